/*
 * Lets the user attach a process entry to an order. The order id arrives as the "orderId" extra,
 * and a body is chosen on SearchMainBodyActivity and returned through onActivityResult. The save
 * button then sends body id, body name, typed text and order id to presenter.addProcessByBody.
 * successElectronicCertificate is the only view callback with a body here: it hands RESULT_OK back
 * to the launching screen and closes this one. Saving depends on onActivityResult having filled
 * bodyId first.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

import java.util.List;

public class AddProcessActivity extends BaseMvpActivity<OrderManagerPresenter> implements OrderManageView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_need_deitls)
    CustomEditText etNeedDeitls;
    @BindView(R.id.et_name)
    TextView etName;
    @BindView(R.id.bt_save)
    Button btSave;
    /**
     * Set in initData from the launching intent; stays null if the extra is absent.
     */
    private String orderId;
    /**
     * bodyId and name are filled only by a successful search result, so bodyId stays null until
     * then, and that blocks saving.
     */
    private String bodyId;
    private String name;
    /**
     * Request code for the body search; onActivityResult matches on it, so it must differ from any
     * other code this activity starts with.
     */
    private static final int CODE_REQUEST_SEARCH_MAINBODY = 17;

    @Override
    public int getLayout() {
        return R.layout.activity_add_process;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        orderId = getIntent().getStringExtra("orderId");

    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected OrderManagerPresenter createPresenter() {
        return new OrderManagerPresenter(this);
    }


    @OnClick({R.id.et_name, R.id.bt_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_name:
                startActivityForResult(new Intent(context, SearchMainBodyActivity.class), CODE_REQUEST_SEARCH_MAINBODY);
                break;
            case R.id.bt_save:
                BaseBean baseBean = new BaseBean();
                baseBean.setBodyId(bodyId);
                baseBean.setBodyName(name);
                baseBean.setInfo(etNeedDeitls.getText().toString());
                baseBean.setOrderId(orderId);
                // TextUtils.isEmpty is true for both null and "", so saving is refused with a
                // toast until a body has been picked; the description text is not checked and may
                // be empty.
                if (TextUtils.isEmpty(baseBean.getBodyId())) {
                    MyToast.show(context, "请选择主体");
                    return;
                }
                presenter.addProcessByBody(baseBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches, or results without an intent, leave bodyId, name and the shown text
        // untouched.
        if (Activity.RESULT_OK == resultCode) {
            if (data == null) return;
            switch (requestCode) {
                case CODE_REQUEST_SEARCH_MAINBODY:
                    bodyId = data.getStringExtra("id");
                    name = data.getStringExtra("name");
                    etName.setText(name);
                    break;
            }
        }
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
        // Reusing the launching intent returns a non-null data intent, which the caller's
        // onActivityResult needs, since it returns early on null data before reloading.
        Intent intent=getIntent();
        intent.putExtra("success","success");
        setResult(RESULT_OK,intent);
        finish();
        MyToast.show(context,"添加成功");
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {

    }
}
