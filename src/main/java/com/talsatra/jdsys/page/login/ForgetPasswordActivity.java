/*
 * Resets a forgotten password in two steps on one screen. Tapping "get code" starts a one-minute
 * countdown on the button and asks the presenter to send a code of type "3" to the typed phone.
 * Tapping the login-id button sends the new password, the phone and the code to reSetPassWord.
 * When the presenter calls successChangeWord, the screen shows a reset-success message and
 * finishes. Every other RegisterView callback is empty.
 */
package com.talsatra.jdsys.page.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.login.presenter.RegisterPresenter;
import com.talsatra.jdsys.page.login.presenter.RegisterView;
import com.talsatra.jdsys.page.main.bean.VersionBean;
import com.talsatra.jdsys.utils.CountDownTimerUtils;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;

/**
 * Shares RegisterPresenter and RegisterView with the other login screens. Only successChangeWord
 * has a body here.
 */
public class ForgetPasswordActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.tv_error_name)
    TextView tvErrorName;
    @BindView(R.id.tv_get_check)
    TextView tvGetCheck;
    @BindView(R.id.tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.ll_password_login)
    LinearLayout llPasswordLogin;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    public int getLayout() {
        // The @BindView fields, including etNewPassword, are looked up in this layout.
        return R.layout.activity_forget_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // The blue status bar uses light icons here (statusBarDarkFont false), unlike the dark
        // icons on the bind screen.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue)
                .init();
    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        // The base class keeps this as presenter, which startCountDown and onClick call.
        return new RegisterPresenter(this);
    }

    @Override
    public void successAliLogin(BaseResponse baseResponse) {

    }

    @Override
    public void successLogin(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successLoginOut(BaseResponse baseResponse) {

    }

    @Override
    public void successSendSms(BaseResponse baseResponse) {

    }

    @Override
    public void successChangeWord(BaseResponse response) {
        // finish() returns the user to the screen that opened this one once the reset succeeds.
        MyToast.show(context, "重置成功");
        finish();
    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> baseResponse) {

    }

    @Override
    public void successVersion(BaseResponse<VersionBean> response) {

    }

    @Override
    public void successDeleteAccout(BaseResponse baseResponse) {

    }

    /**
     * 倒计时
     */
    private void startCountDown() {
        // 59999 ms at 1000 ms steps gives about sixty one-second ticks on tvGetCheck.
        CountDownTimerUtils down = new CountDownTimerUtils(ForgetPasswordActivity.this, tvGetCheck, 59999, 1000);
        down.start();
        BaseBean baseBean = new BaseBean();
        // The code goes to the number typed in etUsername, the phone whose password is reset.
        baseBean.setPhoneOrEmail(etUsername.getText().toString());
        // Type "3" goes through sendCode, not the sendSmsRegister call that the bind screen uses.
        baseBean.setType("3");
        // The code request is sent after the countdown has already started, so the button counts
        // down even if the request fails.
        presenter.sendCode(baseBean);
    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> baseResponse) {

    }


    @OnClick({R.id.tv_get_check, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_check:
                startCountDown();
                break;
            // The button with id tv_login submits the reset.
            case R.id.tv_login:
                BaseBean baseBean = new BaseBean();
                // The new password, phone and code are sent exactly as typed. This screen does not
                // trim them or check them for emptiness.
                baseBean.setPassword(etNewPassword.getText().toString());
                baseBean.setPhone(etUsername.getText().toString());
                baseBean.setPhoneCode(etCheckNum.getText().toString());
                // On success the presenter calls successChangeWord.
                presenter.reSetPassWord(baseBean);
                break;
        }
    }
}
