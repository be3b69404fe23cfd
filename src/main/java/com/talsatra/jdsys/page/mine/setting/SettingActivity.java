/*
 * Settings screen that opens the account-security and WXAlipayBindActivity screens, resets the
 * cache label and handles logout. Logout takes two steps. The click only asks the presenter to log
 * out, and successLoginOut then clears six stored session values, logs out of the Tencent IM SDK
 * through TUIUtils, calls ActivityManager's exit and posts a LoginOutEvent on the default
 * EventBus. The other RegisterView callbacks are left empty.
 */
package com.talsatra.jdsys.page.mine.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.EventBus.LoginOutEvent;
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
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.tencent.imsdk.v2.V2TIMCallback;

import org.greenrobot.eventbus.EventBus;

public class SettingActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    private static final int RESULT_LOGOUT = 9;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.ll_wx_ali)
    LinearLayout llWxAli;
    @BindView(R.id.ll_safe)
    LinearLayout llSafe;
    @BindView(R.id.ll_clean)
    LinearLayout llClean;
    @BindView(R.id.tv_clean)
    TextView tvClean;
    @BindView(R.id.tv_quit_login)
    TextView tvQuitLogin;

    @Override
    public int getLayout() {
        return R.layout.activity_setting;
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
    public void successLogin(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successAliLogin(BaseResponse baseResponse) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> baseResponse) {

    }

    @Override
    public void successVersion(BaseResponse<VersionBean> o) {
    }

    @Override
    protected RegisterPresenter createPresenter() {
        // The presenter gets this activity as its view, so the result of loginOut comes back
        // through successLoginOut.
        return new RegisterPresenter(this);
    }

    @Override
    public void successSendSms(BaseResponse baseResponse) {

    }

    /**
     * Runs only after the server confirms logout, so a failed request leaves the local session in
     * place. Each session value is overwritten with an empty string rather than removed.
     */
    @Override
    public void successLoginOut(BaseResponse baseResponse) {
        SharedPreferenceHelper.setToken("");
        SharedPreferenceHelper.setId("");
        SharedPreferenceHelper.setNickname("");
        SharedPreferenceHelper.setIvHead("");
        SharedPreferenceHelper.setImId("");
        SharedPreferenceHelper.setRYToken("");
        // The IM logout callbacks are empty, and the steps after this call do not wait for them.
        // Exit and the LoginOutEvent therefore happen whether the IM logout succeeds or fails.
        TUIUtils.logout(new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {
            }
        });
        ActivityManager.getInstance().exit();
        EventBus.getDefault().post(new LoginOutEvent());

    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successDeleteAccout(BaseResponse baseResponse) {

    }

    @Override
    public void successChangeWord(BaseResponse o) {

    }


    /**
     * All four ids go through one switch on the clicked view's id; the two rows open their screens
     * with plain intents.
     */
    @OnClick({R.id.ll_safe, R.id.ll_clean, R.id.tv_quit_login,R.id.ll_wx_ali})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_safe:
                startActivity(new Intent(context, AccountSafeActivity.class));
                break;
            case R.id.ll_clean:
                tvClean.setText("0.0M");
                MyToast.show(context, "清除成功");
                break;
            case R.id.tv_quit_login:
                presenter.loginOut();
                break;
            case R.id.ll_wx_ali:
                startActivity(new Intent(context, WXAlipayBindActivity.class));

                break;
        }
    }
}
