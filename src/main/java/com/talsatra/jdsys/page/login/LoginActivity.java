/*
 * Runs the login screen. A tab switches between an SMS-code form and a password form, and
 * listeners keep the login button enabled only while the visible form is complete. WeChat and
 * Alipay buttons start third-party authorization. Requests go through RegisterPresenter, whose
 * results come back to the success methods here. A successful login stores the user's token and
 * profile through SharedPreferenceHelper and then asks for an IM user signature; when the IM SDK
 * login succeeds, the screen finishes. The fields type and aliOrWx carry the chosen tab and the
 * third-party path from the click handlers to the later callbacks.
 */
package com.talsatra.jdsys.page.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.OpenAuthTask;
import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.BaseApplication;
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
import com.talsatra.jdsys.utils.AppInfoUtils;
import com.talsatra.jdsys.utils.CountDownTimerUtils;
import com.talsatra.jdsys.utils.MyClickText;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.utils.Validator;
import com.talsatra.jdsys.view.CommonToolbar;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the RegisterView for its own presenter. Only the send-code, login, user-sig, third-party
 * login and no-bind results do work here.
 */
public class LoginActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {


    /**
     * WeChat API handle. regToWx creates it during initView, so it is set before openAuthWx can
     * run.
     */
    private IWXAPI api;
    /**
     * Third-party path flag. The WeChat button and the Alipay success callback set it to "1", and
     * the Alipay button sets it to "0". It is passed to wxLogin and alipayLogin and checked in
     * successAliLogin. It stays null until a third-party button is tapped.
     */
    private String aliOrWx;
    private String[] mTitlesArrays = {"密码登录", "验证码登录"};
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_error_name)
    TextView tvErrorName;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_error_password)
    TextView tvErrorPassword;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_password_login)
    LinearLayout llPasswordLogin;
    @BindView(R.id.et_check_username)
    EditText etCheckUsername;
    @BindView(R.id.tv_check_error_name)
    TextView tvCheckErrorName;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.tv_get_check)
    TextView tvGetCheck;
    @BindView(R.id.ll_checknum_login)
    LinearLayout llChecknumLogin;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;
    @BindView(R.id.tv_detils)
    TextView tvDetils;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.xTablayout)
    XTabLayout tabId;
    private String loginType = "1";

    private String type = "1";//"1": verification-code tab, "2": password tab
    /** The last WeChat auth code WXEntryActivity handed back. */
    private String wxCode;


    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initViewIds() {

    }

    /**
     * The tabs are added before initListener registers the selection listener, so adding them
     * cannot run onTabSelected. The initial type of "1" matches tab 0, the code tab.
     */
    @Override
    public void initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).fitsSystemWindows(true).statusBarColor(R.color.blue).init();
//        初始化选中状态
        tabId.addTab(tabId.newTab().setText("验证码登录"));
        tabId.addTab(tabId.newTab().setText("密码登录"));

        // openAuthWx uses api without a null check, so regToWx has to run here, before any button
        // can be tapped.
        regToWx();
        setTextView();
        initListener();
        // Register is wired here rather than in the @OnClick list on onClick.
        tvRegister.setOnClickListener(v -> startActivity(new Intent(context, RegisterActivity.class)));
    }

    /**
     * Wraps the agreement text in a SpannableString and adds two MyClickText spans with tags "1"
     * and "2". They cover characters 8–13 and 15–26, since span ends are exclusive. The text in
     * tvDetils must be at least 27 characters long, because setSpan throws when an end passes the
     * length.
     */
    private void setTextView() {
        SpannableString placements = new SpannableString(tvDetils.getText().toString());
        placements.setSpan(new MyClickText(context, "1"), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        placements.setSpan(new MyClickText(context, "2"), 15, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDetils.setText(placements);
        // Without LinkMovementMethod the clickable spans are drawn but never receive taps.
        tvDetils.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Every input that affects the login button calls setLoginClick after it changes: the tab, the
     * phone and code fields, the checkbox, and the username and password fields. The button state
     * is therefore recomputed from all current inputs each time.
     */
    private void initListener() {
        tabId.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Position 0 is the first tab added in initView and position 1 the second. Any
                // other position changes nothing.
                switch (tab.getPosition()) {
                    case 0:
                        type = "1";
                        llPasswordLogin.setVisibility(View.GONE);
                        llChecknumLogin.setVisibility(View.VISIBLE);
                        // The enabled rule differs per tab, so it is recomputed here. For example,
                        // moving from a filled code form to an empty password form must disable
                        // the button.
                        setLoginClick();
                        break;
                    case 1:
                        type = "2";
                        llPasswordLogin.setVisibility(View.VISIBLE);
                        llChecknumLogin.setVisibility(View.GONE);
                        setLoginClick();
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        etCheckUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The inline error shows while the typed number fails Validator.isMobile and hides
                // as soon as it passes.
                if (!(Validator.isMobile(etCheckUsername.getText().toString()))) {
                    tvCheckErrorName.setVisibility(View.VISIBLE);
                    tvCheckErrorName.setText("请输入正确的手机号");
                } else {
                    tvCheckErrorName.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginClick();
            }
        });
        etCheckNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginClick();
            }
        });
        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setLoginClick();
            }
        });
        etUsername.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginClick();
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setLoginClick();
            }
        });
    }

    /**
     * Runs only from successSendSms, so no countdown starts until the server confirms the send.
     * CountDownTimerUtils gets tvGetCheck, a total of 59 999 ms (60 * 1000 - 1) and a 1000 ms
     * step.
     */
    private void startCountDown() {
        CountDownTimerUtils countDownTimerUtils = new CountDownTimerUtils(this, tvGetCheck, 60 * 1000 - 1, 1000);
        countDownTimerUtils.start();
    }


    /**
     * Enables and recolors tvLogin from the current inputs, using the rule for the current type.
     * On the code tab ("1") it needs an 11-character phone number that passes Validator.isMobile,
     * a 6-character code and the checkbox checked. For example, a valid number with a 5-digit code
     * stays disabled until the sixth digit is typed. On the password tab it needs a non-empty
     * username, a non-empty password and the checkbox. The background and the enabled state always
     * change together.
     */
    private void setLoginClick() {
        if (type.equals("1")) {
            if (etCheckUsername.getText().length() == 11 &&
                    etCheckNum.getText().length() == 6 && cb.isChecked() &&
                    Validator.isMobile(etCheckUsername.getText().toString())) {
                tvLogin.setBackgroundResource(R.drawable.shape_text_login_button_gray_background_5_dp);
                tvLogin.setEnabled(true);

            } else {
                tvLogin.setBackgroundResource(R.drawable.shape_text_un_login_button_gray_background_5_dp);
                tvLogin.setEnabled(false);
            }
        } else {
            if (!TextUtils.isEmpty(etUsername.getText().toString()) &&
                    etPassword.getText().length() > 0 && cb.isChecked()) {
                tvLogin.setBackgroundResource(R.drawable.shape_text_login_button_gray_background_5_dp);
                tvLogin.setEnabled(true);
            } else {
                tvLogin.setBackgroundResource(R.drawable.shape_text_un_login_button_gray_background_5_dp);
                tvLogin.setEnabled(false);
            }
        }

    }


    /**
     * Passes this activity as the view, so the presenter's results come back through the
     * RegisterView methods below.
     */
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @OnClick({R.id.tv_login, R.id.tv_forget_password, R.id.iv_wechat, R.id.iv_alipay, R.id.tv_get_check})
    public void onClick(View view) {
        // A fresh BaseBean is built on each click, and only the fields set in the matching case
        // are sent.
        BaseBean bean = new BaseBean();
        switch (view.getId()) {
            // Requests a code for the number in the code tab with type "1". The countdown does not
            // start here; it starts later in successSendSms.
            case R.id.tv_get_check:
                bean.setPhoneOrEmail(etCheckUsername.getText().toString());
                bean.setType("1");
                presenter.sendCode(bean);
                break;
            case R.id.iv_wechat:
                // aliOrWx is set before the auth request, so onNewIntent can pass it to wxLogin
                // when WeChat returns.
                this.aliOrWx = "1";
                openAuthWx();
                break;
            case R.id.iv_alipay:
                // The Alipay success callback overwrites this "0" with "1" before it calls
                // alipayLogin.
                this.aliOrWx = "0";
                openAuthScheme();
                break;
            // Sends the device details together with both the password and the SMS code, whatever
            // the tab. type tells which credential applies. It also picks the phone field:
            // etCheckUsername on the code tab, etUsername on the password tab. loginType is always
            // "1" on this path.
            case R.id.tv_login:
                bean.setAppName(AppInfoUtils.getAppName(context));
                bean.setAppVersion(AppInfoUtils.getVersionName(context));
                bean.setDeviceModel(AppInfoUtils.getDeviceBrand() + AppInfoUtils.getSystemModel());
                bean.setDevicePlatform("android");
                bean.setDeviceUuid(AppInfoUtils.getUUID(this.getContentResolver()));
                bean.setDeviceVersion(AppInfoUtils.getSystemVersion());
                bean.setDeviceToken("");
                bean.setType(type);
                bean.setPassword(etPassword.getText().toString());
                bean.setLoginType("1");
                bean.setPhoneOrEmail(type.equals("1") ? etCheckUsername.getText().toString() : etUsername.getText().toString());
                bean.setSmsOrEmailCode(etCheckNum.getText().toString());
                presenter.login(bean);
                break;
            case R.id.tv_forget_password:
                Intent intent = new Intent(context, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Shows a toast and stops when WeChat is not installed; otherwise it sends a SendAuth request
     * with the snsapi_userinfo scope. The reply does not come back to this method. WXEntryActivity
     * brings this screen back with the code, and onNewIntent handles it.
     */
    private void openAuthWx() {
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您的设备未安装微信客户端", Toast.LENGTH_SHORT).show();
        } else {
            // send oauth request
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }


    /**
     * The toast and countdown run only after a successful send.
     */
    @Override
    public void successSendSms(BaseResponse baseResponse) {
        MyToast.show(context, "发送成功");
        startCountDown();
    }

    /**
     * This screen does not use the account-deletion, logout, version, password-change and
     * phone-change results, so their callbacks are empty.
     */
    @Override
    public void successDeleteAccout(BaseResponse baseResponse) {

    }

    @Override
    public void successLoginOut(BaseResponse baseResponse) {

    }

    @Override
    public void successVersion(BaseResponse<VersionBean> o) {

    }

    @Override
    public void successChangeWord(BaseResponse o) {

    }

    /**
     * Starts Alipay account authorization through OpenAuthTask, with the auth URL under the "url"
     * key. The result arrives later in onResult, not as a return value here.
     */
    public void openAuthScheme() {
        Map<String, String> wxAuthReqMap = new HashMap<>();
        wxAuthReqMap.put("url",
                "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init");

        // The toast context is read through a weak reference. If it has been cleared when the
        // result arrives, neither branch runs and the result is dropped.
        WeakReference<Context> ctxRef = new WeakReference<Context>(LoginActivity.this);
        OpenAuthTask task = new OpenAuthTask(LoginActivity.this);
        task.execute("__alipaysdkdemo__", OpenAuthTask.BizType.AccountAuth,
                wxAuthReqMap, new OpenAuthTask.Callback() {
                    @Override
                    public void onResult(int i, String s, Bundle bundle) {
                        Context context = ctxRef.get();
                        // A refused or cancelled request (e.g. a second tap within 3 s) comes
                        // with no auth code: show the SDK's message instead of logging in.
                        if (context != null && (i != OpenAuthTask.OK || bundle == null)) {
                            MyToast.show(context, s);
                        } else if (context != null) {
                            // On OK with a bundle, the auth_code entry is sent to alipayLogin.
                            // aliOrWx is set to "1" first, which successAliLogin requires before
                            // it saves the user.
                            String authcode = bundle.getString("auth_code");
                            LoginActivity.this.aliOrWx = "1";
                            presenter.alipayLogin(authcode,LoginActivity.this.aliOrWx);
                        }
                    }
                }, true);
    }

    /**
     * Formats a bundle as one key=>value line per entry. For example, a bundle holding only
     * auth_code "x" gives "auth_code=>x\n". A null bundle gives the text "null", and an empty
     * bundle gives an empty string.
     */
    private static String bundleToString(Bundle bundle) {

        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            sb.append(key).append("=>").append(bundle.get(key)).append("\n");
        }
        return sb.toString();
    }

    /**
     * Both code login and password login end here, and the server's user data goes straight into
     * saveUserInfo.
     */
    @Override
    public void successLogin(BaseResponse<BaseBean> baseResponse) {
        BaseBean baseBean = baseResponse.getDatas();
        saveUserInfo(baseBean);
    }

    /**
     * Stores the token, id, phone, isUserBodyAuth flag, nickname and bodyKey, and pushes the logo
     * and name to the IM profile. The user-sig request comes last, after those values are written.
     * The screen stays open until successgetUserSig completes the IM login.
     */
    private void saveUserInfo(BaseBean baseBean) {
        SharedPreferenceHelper.setToken(baseBean.getToken());
        SharedPreferenceHelper.setId(baseBean.getId());
        SharedPreferenceHelper.setPhone(baseBean.getPhone());
        SharedPreferenceHelper.setisBody(baseBean.isUserBodyAuth());
        SharedPreferenceHelper.setNickname(baseBean.getUserName());
        SharedPreferenceHelper.setBodyKey(baseBean.getBodyKey());
        TUIUtils.updateImProfile(baseBean.getUserLogo(), baseBean.getUserName());

        presenter.getImUserSig();
    }

    /**
     * Saves the signature through setRYToken and the sig id through setImId, runs
     * BaseApplication's init, then logs in to IM with that id and signature. Only IM success
     * closes the screen. On error, a toast shows the SDK's description and the screen stays open.
     */
    @Override
    public void successgetUserSig(BaseResponse<ImBean> baseResponse) {
        ImBean imBean = baseResponse.getDatas();
        SharedPreferenceHelper.setRYToken(imBean.getUserSig());
        SharedPreferenceHelper.setImId(imBean.getSigId());
        BaseApplication.instance().init();
        TUIUtils.login(imBean.getSigId(), imBean.getUserSig(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                MyToast.show(context, "登录成功");
                finish();
            }

            @Override
            public void onError(final int code, final String desc) {
                MyToast.show(context, "登录失败" + desc);
            }
        });
    }


    /**
     * Saves the user only when aliOrWx is "1"; with "0" or null the response is ignored. The
     * WeChat button and the Alipay success callback both set "1" before their requests.
     */
    @Override
    public void successAliLogin(BaseResponse<BaseBean> baseBeanBaseResponse) {
        BaseBean baseBean = baseBeanBaseResponse.getDatas();
        if (this.aliOrWx != null && this.aliOrWx.equals("1")) {
            saveUserInfo(baseBean);
        }
    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> objectBaseResponse) {

    }


    /**
     * Creates the WeChat API handle and registers the app id, using the same id in both calls.
     * initView calls this first, so registration precedes any sendReq in openAuthWx.
     */
    private void regToWx() {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * WXEntryActivity hands back WeChat's auth code here (this screen is brought back to the top).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        // Intents without a wxCode extra are ignored. Otherwise the code is kept in wxCode so
        // aliNoBind can later tell a WeChat code from an Alipay one. It is then sent to wxLogin
        // with the current aliOrWx.
        super.onNewIntent(intent);
        if (intent.getStringExtra("wxCode") != null) {
            wxCode = intent.getStringExtra("wxCode");
            presenter.wxLogin(wxCode, aliOrWx);
        }
    }

    @Override
    public void aliNoBind(String code) {
        // Hands the received code to BindWxOrAliActivty with type "1" for the WeChat code, "0"
        // (Alipay) otherwise.
        Intent intent = new Intent(context, BindWxOrAliActivty.class);
        // equals returns false while wxCode is still null, so any code that arrives before a
        // WeChat return is marked "0".
        intent.putExtra("type", code.equals(wxCode) ? "1" : "0");
        intent.putExtra("code", code);
        startActivity(intent);
    }
}
