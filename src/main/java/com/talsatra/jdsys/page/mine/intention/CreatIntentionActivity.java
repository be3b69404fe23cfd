/*
 * Form for sending an intention to another party. initData shows the receiver's name and uses the
 * "type" extra to decide whether the need field is fixed or editable. The save button collects the
 * fields into a BaseBean and passes it to the presenter. successAddIntention then closes the
 * screen with a toast. No other callback of the shared view does anything here.
 */
package com.talsatra.jdsys.page.mine.intention;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderDetilsBean;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderListBean;
import com.talsatra.jdsys.page.mine.presenter.IntentionOrderPresenter;
import com.talsatra.jdsys.page.mine.presenter.IntentionOrderView;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.CustomEditText;

/**
 * 创建用意界面
 */
public class CreatIntentionActivity extends BaseMvpActivity<IntentionOrderPresenter> implements IntentionOrderView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    /**
     * Bound to tv_send, this shows the receiver's name from the "send" extra, and its text is sent
     * as the ordered name.
     */
    @BindView(R.id.tv_send)
    TextView tvMainBody;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_need)
    EditText etNeed;
    @BindView(R.id.et_ps)
    CustomEditText etPs;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.ll_type)
    LinearLayout llType;
    @BindView(R.id.tv_one)
    TextView tvOne;
    //接收方主体id
    private String bodyId;
    //行业
    private String industrId;

    @Override
    protected IntentionOrderPresenter createPresenter() {
        return new IntentionOrderPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // "type" controls how the need field is shown; "id" and "industry" are kept for the
        // request.
        String type = getIntent().getStringExtra("type");
        String name = getIntent().getStringExtra("name");
        String send = getIntent().getStringExtra("send");
        bodyId = getIntent().getStringExtra("id");
        industrId = getIntent().getStringExtra("industry");
        tvMainBody.setText(send);
        switch (type) {
            // Types "1" and "2" label the entry as a technical demand or a research result and
            // lock the need field to the passed name.
            case "1":
                tvType.setText("技术需求");
                etNeed.setEnabled(false);
                etNeed.setText(name);
                break;
            case "2":
                tvType.setText("科研成果");
                etNeed.setEnabled(false);
                etNeed.setText(name);
                break;
            // Type "3" lets the user type the need and hides the type row; any other value hides
            // the row and locks the field with no text set.
            case "3":
                etNeed.setEnabled(true);
                llType.setVisibility(View.GONE);
                break;
            default:
                etNeed.setEnabled(false);
                llType.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void successAddIntention(BaseResponse baseResponse) {
        // The form closes only after the presenter reports success, which returns the user to the
        // previous screen.
        finish();
        MyToast.show(context, "发送成功");
    }

    @Override
    public void successIntentionOrderList(BaseResponse<IntentionOrderListBean> baseResponse) {

    }

    @Override
    public void successIntentionOrderDetils(BaseResponse<IntentionOrderDetilsBean> baseResponse) {

    }

    @Override
    public void successHandle(BaseResponse baseResponse, String strType) {

    }

    @OnClick(R.id.bt_save)
    public void onClick() {
        BaseBean baseBean = new BaseBean();
        // No field is checked here, so empty text reaches the presenter as it is.
        baseBean.setDemandName(etNeed.getText().toString());
        baseBean.setOrderedId(bodyId);
        baseBean.setDescription(etPs.getText().toString());
        baseBean.setIndustry(industrId);
        baseBean.setOrderedName(tvMainBody.getText().toString());
        presenter.addIntention(baseBean);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_creat_intention;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {

    }
}
