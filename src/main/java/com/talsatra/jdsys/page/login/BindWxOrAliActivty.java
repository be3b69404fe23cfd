/*
 * Binds a WeChat or Alipay login to a phone number and then signs the user in. Tapping "get code"
 * starts a one-minute countdown on the button and asks the presenter for an SMS code for the typed
 * number. Tapping the login button sends device details, the typed phone and code, and the "code"
 * intent extra to bindAli or bindwx, chosen by the "type" extra. When the presenter reports
 * successLogin, the account data goes into SharedPreferenceHelper and an IM signature is
 * requested. The signature reply logs into IM and closes every activity.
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
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.im.utils.TUIUtils;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.login.presenter.RegisterPresenter;
import com.talsatra.jdsys.page.login.presenter.RegisterView;
import com.talsatra.jdsys.page.main.bean.VersionBean;
import com.talsatra.jdsys.utils.ActivityManager;
import com.talsatra.jdsys.utils.AppInfoUtils;
import com.talsatra.jdsys.utils.CountDownTimerUtils;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * Acts as the RegisterView for its own RegisterPresenter. Callbacks this screen does not need are
 * left empty.
 */
public class BindWxOrAliActivty extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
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
        // Inflated by the base activity. The @BindView fields refer to ids in this layout.
        return R.layout.activity_bind_wx_ali;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        // Gives a blue status bar with dark icons, and pads the content so it is not drawn under
        // the bar.
        ImmersionBar
                .with(this)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.blue)
                .init();
    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected RegisterPresenter createPresenter() {
        // The base class keeps this instance as presenter, which the click handlers and the
        // success callbacks use.
        return new RegisterPresenter(this);
    }

    @Override
    public void successAliLogin(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successLogin(BaseResponse<BaseBean> baseResponse) {
        // The account returned by the presenter is saved before anything else runs.
        saveUserInfo(baseResponse.getDatas());

    }

    /**
     * Stores the session token, user id, phone and body-auth flag. It then starts the IM signature
     * request, which continues in successgetUserSig.
     */
    private void saveUserInfo(BaseBean datas) {
        SharedPreferenceHelper.setToken(datas.getToken());
        SharedPreferenceHelper.setId(datas.getId());
        SharedPreferenceHelper.setPhone(datas.getPhone());
        SharedPreferenceHelper.setisBody(datas.isUserBodyAuth());
        V2TIMUserFullInfo userFullInfo = new V2TIMUserFullInfo();
        userFullInfo.setNickname(datas.getUserName());

        // The reply arrives in successgetUserSig, which completes the login.
        presenter.getImUserSig();

    }

    @Override
    public void successLoginOut(BaseResponse baseResponse) {

    }

    @Override
    public void successSendSms(BaseResponse baseResponse) {

    }

    @Override
    public void successChangeWord(BaseResponse response) {
        // Shows a reset-success message and closes this screen.
        MyToast.show(context, "重置成功");
        finish();
    }

    @Override
    public void successVersion(BaseResponse<VersionBean> response) {

    }

    @Override
    public void successDeleteAccout(BaseResponse baseResponse) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> baseResponse) {
        // The signature and the IM id are saved before the IM login call, so they are stored even
        // if that login later fails.
        ImBean datas = baseResponse.getDatas();
        SharedPreferenceHelper.setRYToken(datas.getUserSig());
        SharedPreferenceHelper.setImId(datas.getSigId());

        // The IM login result is not awaited. Both callbacks are empty, so the toast and the exit
        // below run straight after the call.
        TUIUtils.login(datas.getSigId(), datas.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(final int code, final String desc) {
            }
        });

        MyToast.show(context, "登录成功");
        // Closes every tracked activity, including this one.
        ActivityManager.getInstance().exit();
    }



    private void startCountDown() {
        // Counts down from 59999 ms in 1000 ms steps on tvGetCheck, which gives about sixty
        // one-second ticks.
        CountDownTimerUtils down = new CountDownTimerUtils(BindWxOrAliActivty.this, tvGetCheck, 59999, 1000);
        down.start();
        BaseBean baseBean = new BaseBean();
        baseBean.setPhoneOrEmail(etUsername.getText().toString());
        // This screen sends type "5" through sendSmsRegister. ForgetPasswordActivity sends "3"
        // through sendCode instead.
        baseBean.setType("5");
        presenter.sendSmsRegister(baseBean);
    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> baseResponse) {

    }


    @OnClick({R.id.tv_get_check, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_check:
                // The countdown starts at once, whether or not the SMS request succeeds.
                startCountDown();
                break;
            case R.id.tv_login:
                BaseBean baseBean = new BaseBean();
                baseBean.setAppName(AppInfoUtils.getAppName(context));
                baseBean.setAppVersion(AppInfoUtils.getVersionName(context));
                baseBean.setDeviceModel(AppInfoUtils.getDeviceBrand() + AppInfoUtils.getSystemModel());
                baseBean.setDevicePlatform("android");
                baseBean.setDeviceUuid(AppInfoUtils.getUUID(getContentResolver()));
                baseBean.setDeviceVersion(AppInfoUtils.getSystemVersion());
                // The device token goes out empty from this screen.
                baseBean.setDeviceToken("");
                baseBean.setLoginType("1");
                // The same "code" extra fills both payId and openId, so either binding request
                // carries it.
                baseBean.setPayId(getIntent().getStringExtra("code"));
                baseBean.setOpenId(getIntent().getStringExtra("code"));
                baseBean.setPhoneOrEmail(etUsername.getText().toString());
                baseBean.setSmsOrEmailCode(etCheckNum.getText().toString());
                // With no "type" extra, no request is sent and the button does nothing.
                if(getIntent().getStringExtra("type")!=null){
                    // "0" selects the Alipay binding. Any other non-null value selects the WeChat
                    // binding.
                    if(getIntent().getStringExtra("type").equals("0")){
                        presenter.bindAli(baseBean);
                    }else{
                        presenter.bindwx(baseBean);
                    }
                }

                break;
        }
    }
}
