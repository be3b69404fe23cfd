/*
 * Collects a star rating and a text note for one order and submits them. The order id, a display
 * name and a "position" extra come from the launching intent. The rating bar listener keeps score
 * current, and the save button sends description, id and score to presenter.updateOrderStatus.
 * successElectronicCertificate returns RESULT_OK with the position extra and closes the screen.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.ordermanage.bean.MainBodySearchBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderDetilsBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderListBean;
import com.talsatra.jdsys.page.mine.presenter.OrderManageView;
import com.talsatra.jdsys.page.mine.presenter.OrderManagerPresenter;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;
import com.talsatra.jdsys.view.RatingBar;

import java.util.List;

public class OrderDiscussActivity extends BaseMvpActivity<OrderManagerPresenter> implements OrderManageView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_ps)
    CustomEditText etPs;
    @BindView(R.id.Pingjia_description)
    RatingBar ratingBar;
    @BindView(R.id.bt_save)
    Button btSave;
    private String id;
    /**
     * Whole-star score; stays 0 if the user never touches the rating bar, and 0 is then sent.
     */
    private int score;
    private String name;

    @Override
    public int getLayout() {
        return R.layout.activity_order_discuss;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        name = getIntent().getStringExtra("name");
        tvName.setText("主体名称: " + name);
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                // The cast truncates, so a rating of 3.5 is stored as 3.
                score = (int) ratingCount;
            }
        });
    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(this);
    }


    @Override
    public void successSearchBody(BaseResponse<List<MainBodySearchBean>> o) {

    }

    @Override
    public void successOrderList(BaseResponse<OrderListBean> o) {

    }

    @Override
    public void successOrderDetils(BaseResponse<OrderDetilsBean> o) {

    }

    @Override
    public void successElectronicCertificate(BaseResponse o) {


        Intent intent = getIntent();
        // Re-puts the position extra on the same intent it came from, so the caller gets back the
        // value it passed in, which is "" when opened from OrderDetilsActivity.
        intent.putExtra("position", intent.getStringExtra("position"));
        setResult(RESULT_OK, intent);
        finish();

        MyToast.show(context, "评论成功");
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {

    }

    @OnClick(R.id.bt_save)
    public void onClick() {
        // Nothing is validated: an empty note and score "0" are submitted as they are.
        BaseBean baseBean = new BaseBean();
        baseBean.setDescription(etPs.getText().toString());
        baseBean.setId(id);
        // score + "" turns the int into decimal text, so 4 becomes "4".
        baseBean.setScore(score + "");
        presenter.updateOrderStatus(baseBean);
    }
}
