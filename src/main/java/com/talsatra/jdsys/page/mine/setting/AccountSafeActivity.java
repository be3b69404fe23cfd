/*
 * Account-and-security screen opened from settings. onResume refreshes the shown phone number from
 * shared preferences, and a single click handler sends five rows to password change, phone change,
 * two web pages and account deletion. Deletion takes two steps: a confirmation dialog asks the
 * presenter to delete the account, and the presenter's success callback then clears the stored
 * session and calls ActivityManager's exit. Of the RegisterView callbacks only successDeleteAccout
 * does any work; the rest are left empty.
 */
package com.talsatra.jdsys.page.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.dialog.DeleteAccountDialog;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.login.presenter.RegisterPresenter;
import com.talsatra.jdsys.page.login.presenter.RegisterView;
import com.talsatra.jdsys.page.main.WebActivity;
import com.talsatra.jdsys.page.main.bean.VersionBean;
import com.talsatra.jdsys.utils.ActivityManager;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;

public class AccountSafeActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView{

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.ll_change_phone)
    LinearLayout llChangePhone;
    @BindView(R.id.ll_change_password)
    LinearLayout llChangePassword;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @Override
    public int getLayout() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> baseResponse) {

    }

    /**
     * This runs each time the screen comes back into view. ChangePhoneActivity writes the new
     * number to preferences before it finishes, so the new number shows here without a reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A stored phone that is null or empty is shown as "--", because TextUtils.isEmpty treats
        // both cases the same way.
        tvPhone.setText(TextUtils.isEmpty(SharedPreferenceHelper.getPhone())?"--":SharedPreferenceHelper.getPhone());

    }

    /**
     * The ids listed here must match the cases below. A clicked view whose id has no case falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.ll_change_password, R.id.ll_change_phone, R.id.ll_delete, R.id.ll_privacy, R.id.ll_test})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_change_password:
                startActivity(new Intent(context, ChangePassWordActivity.class));
                break;
            case R.id.ll_change_phone:
                startActivity(new Intent(context, ChangePhoneActivity.class));

                break;
            // The privacy row and the test row open the same WebActivity. They differ only in the
            // "type" extra, "3" here and "4" below.
            case R.id.ll_privacy:
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);

                break;
            case R.id.ll_delete:
                DeleteAccountDialog deleteAccountDialog = DeleteAccountDialog.newInstance();
                deleteAccountDialog.show(getSupportFragmentManager(), "");
                // Cancel only dismisses the dialog. Confirm only sends the delete request through
                // the presenter, so the local session is cleared later, in successDeleteAccout,
                // after the server reports success.
                deleteAccountDialog.setOnClickListener(new DeleteAccountDialog.onClickListener() {
                    @Override
                    public void clickCancel() {
                        deleteAccountDialog.dismiss();
                    }

                    @Override
                    public void enterClick() {
                        presenter.deleteAccout();
                    }
                });
                break;
            case R.id.ll_test:
                Intent intent2 = new Intent(context, WebActivity.class);
                intent2.putExtra("type", "4");
                startActivity(intent2);
                break;
        }
    }

    @Override
    public void successLogin(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successAliLogin(BaseResponse baseResponse) {

    }

    @Override
    public void successVersion(BaseResponse<VersionBean> o) {
    }

    /**
     * The presenter is built with this activity as its view, so its results come back through the
     * RegisterView methods in this class.
     */
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void successSendSms(BaseResponse baseResponse) {

    }

    @Override
    public void successLoginOut(BaseResponse baseResponse) {

    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> baseResponse) {

    }

    /**
     * Runs only after the delete request succeeds. It overwrites the stored token, avatar and user
     * id with empty strings before calling ActivityManager's exit, so any screen read afterwards
     * finds no session in preferences.
     */
    @Override
    public void successDeleteAccout(BaseResponse baseResponse) {
        MyToast.show(context, "注销成功");
        SharedPreferenceHelper.setToken("");
        SharedPreferenceHelper.setIvHead("");
        SharedPreferenceHelper.setId("");
        ActivityManager.getInstance().exit();

    }

    @Override
    public void successChangeWord(BaseResponse o) {

    }
}
