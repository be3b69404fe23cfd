/*
 * Collects a technical customization request. A tap on save copies four inputs into a BaseBean and
 * checks them in a fixed order, showing a prompt for the first empty one, then hands the bean to
 * presenter.skillCustom. Success comes back through successEdit, which closes the screen and
 * confirms; the other MineInfoView callbacks do nothing here.
 */
package com.talsatra.jdsys.page.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;
import com.talsatra.jdsys.page.mine.presenter.MineInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.MineInfoView;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.talsatra.jdsys.view.EditTextCount;

import java.util.List;

public class TechCustomActivity extends BaseMvpActivity<MineInfoPresenter> implements MineInfoView {


    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_need_deitls)
    EditTextCount etNeedDeitls;
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;

    @OnClick(R.id.bt_save)
    public void onClick() {
        // All four values are read before any check. The order of checks decides which prompt
        // appears: with name and phone both empty, only the name prompt shows.
        BaseBean baseBean = new BaseBean();
        baseBean.setCompany(etCompanyName.getText().toString());
        baseBean.setName(etName.getText().toString());
        baseBean.setDescription(etNeedDeitls.getText().toString());
        baseBean.setPhone(etPhone.getText().toString());
        // TextUtils.isEmpty is true only for null or zero length, so input made only of spaces
        // passes these checks.
        if (TextUtils.isEmpty(baseBean.getName())){
            MyToast.show(context, "请输入联系人姓名");
            return;
        }
        if (TextUtils.isEmpty(baseBean.getPhone())){
            MyToast.show(context, "请输入联系人电话");
            return;
        }
        if (TextUtils.isEmpty(baseBean.getCompany())){
            MyToast.show(context, "请输入企业或机构名称");
            return;
        }
        if (TextUtils.isEmpty(baseBean.getDescription())){
            MyToast.show(context, "请输入定制描述");
            return;
        }
        // Reached only when all four fields are non-empty; the result arrives in successEdit.
        presenter.skillCustom(baseBean);
    }

    @Override
    public void successMineInfo(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successMineCollect(BaseResponse<MyCollectBean> response) {

    }

    @Override
    public void successMineFollow(BaseResponse<List<UserBodyAppDtoListBean>> response) {

    }

    @Override
    public void successEdit(BaseResponse baseResponse) {
        // This is the only callback this screen acts on. It closes the form and then shows the
        // confirmation through the activity's context.
        finish();
        MyToast.show(context, "发送成功");
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tech_custom;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected MineInfoPresenter createPresenter() {
        // The presenter receives this activity as its view, so skillCustom reports back through
        // successEdit.
        return new MineInfoPresenter(this);
    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> response) {

    }

    @Override
    public void initView() {

    }
}
