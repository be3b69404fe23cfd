package com.talsatra.jdsys.page.mine.intention;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

public class IntentionOrderDetilsActivity extends BaseMvpActivity<IntentionOrderPresenter> implements IntentionOrderView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_need)
    TextView orderNeed;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_detils)
    TextView orderDetils;
    @BindView(R.id.main_name)
    TextView mainName;
    @BindView(R.id.main_type)
    TextView mainType;
    @BindView(R.id.main_contact_name)
    TextView mainContactName;
    @BindView(R.id.main_phone)
    TextView mainPhone;
    @BindView(R.id.main_address)
    TextView mainAddress;
    @BindView(R.id.need_name)
    TextView needName;
    @BindView(R.id.need_type)
    TextView needType;
    @BindView(R.id.need_contact_name)
    TextView needContactName;
    @BindView(R.id.need_phone)
    TextView needPhone;
    @BindView(R.id.need_address)
    TextView needAddress;
    @BindView(R.id.bt_save)
    Button btSave;

    private String id;

    @Override
    public int getLayout() {
        return R.layout.activity_intention_order_detils;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        presenter.intentionOrderDetils(id);
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void successAddIntention(BaseResponse response) {

    }

    @Override
    public void successIntentionOrderDetils(BaseResponse<IntentionOrderDetilsBean> response) {
        IntentionOrderDetilsBean bean = response.getDatas();
        orderNo.setText(bean.getIntentNo());
        orderNeed.setText(bean.getDemandName());
        orderDetils.setText(bean.getDescription());
        orderType.setText(bean.getIsAcceptText());
        mainName.setText(bean.getSupplyName());
        mainAddress.setText(bean.getSupplyAddress());
        mainContactName.setText(bean.getSupplyUser());
        mainPhone.setText(bean.getSupplyPhone());
        mainType.setText(bean.getSupplyType());
        needName.setText(bean.getNeedName());
        needAddress.setText(bean.getNeedAddress());
        needContactName.setText(bean.getNeedUser());
        needPhone.setText(bean.getNeedPhone());
        needType.setText(bean.getNeedType());
        btSave.setVisibility(bean.isFlag()&&bean.getIsAccept().equals("0")? View.VISIBLE:View.GONE);
    }

    @Override
    public void successIntentionOrderList(BaseResponse<IntentionOrderListBean> response) {

    }

    @Override
    protected IntentionOrderPresenter createPresenter() {
        return new IntentionOrderPresenter(this);
    }

    @Override
    public void successHandle(BaseResponse response, String handleType) {
        MyToast.show(context,"已同意");
        btSave.setVisibility(View.GONE);
    }

    @OnClick(R.id.bt_save)
    public void onClick() {
        BaseBean baseBean = new BaseBean();
        baseBean.setId(id);
        baseBean.setStatus("1");
        presenter.handleOrder(baseBean, "1");
    }
}
