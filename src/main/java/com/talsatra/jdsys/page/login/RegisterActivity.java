/*
 * Registration screen: ButterKnife binds the views, initView sets a status bar, adds a phone tab
 * and an email tab, colours parts of the terms text and attaches the tab listener, and a click on
 * the code button starts a countdown on it. Tab selection switches the username hint between phone
 * number and email. The activity implements RegisterView, and createPresenter hands itself to
 * RegisterPresenter, so every presenter result comes back through the success callbacks below.
 * Those callbacks have no bodies here.
 */
package com.talsatra.jdsys.page.login;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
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
import com.talsatra.jdsys.view.CommonToolbar;

/**
 * Fields are injected by ButterKnife from activity_register by view id and are null until binding
 * has run.
 */
public class RegisterActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.tab_id)
    XTabLayout tabId;
    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.tv_get_check)
    TextView tvGetCheck;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_confim_password)
    EditText etConfimPassword;
    @BindView(R.id.tv_detils)
    TextView tvDetils;
    @BindView(R.id.tv_check_error_name)
    TextView tvCheckErrorName;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.cb)
    CheckBox cb;

    /**
     * Passing this activity as the presenter's view means presenter results arrive in the
     * RegisterView methods of this class.
     */
    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_register;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)//true：状态栏字体为深色
                .fitsSystemWindows(true)//状态栏单独占用空间，不与内容重叠
                .statusBarColor(R.color.blue)
                .init();
        // Tab order matters: the listener maps position 0 to the phone hint and position 1 to the
        // email hint, so reordering these tabs means changing that switch too.
        tabId.addTab(tabId.newTab().setText("手机号注册"));
        tabId.addTab(tabId.newTab().setText("邮箱注册"));
        // The spans use fixed character offsets into the layout text. Indices 8 to 13 and 16 to
        // the end are coloured blue, because span ends are exclusive. The text must have at least
        // 16 characters or setSpan throws IndexOutOfBoundsException. For example, a 20-character
        // text gets blue at indices 8–13 and 16–19. Editing that string shifts which words are
        // coloured.
        SpannableString ss = new SpannableString(tvDetils.getText().toString());
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 8, 14, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue)), 16, tvDetils.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDetils.setText(ss);
        // The listener is attached only after both tabs have been added.
        initListener();
    }

    private void initListener() {
        tabId.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Only positions 0 and 1 exist. Selecting a tab changes only the hint, so any text
                // already typed in etUsername stays.
                switch (tab.getPosition()) {
                    case 0:
                        etUsername.setHint("请输入手机号");
                        break;
                    case 1:
                        etUsername.setHint("请输入邮箱");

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
    }

    /**
     * The timer gets tvGetCheck, a total of 60 * 1000 - 1 = 59999 ms and a 1000 ms interval.
     */
    private void startCountDown() {
        CountDownTimerUtils timerUtils = new CountDownTimerUtils(this, tvGetCheck, (60 * 1000 - 1), 1000);
        timerUtils.start();
    }


    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }


    @Override
    public void successLogin(BaseResponse<BaseBean> response) {

    }

    @Override
    public void successSendSms(BaseResponse response) {

    }

    /**
     * One handler serves both ids. Only tv_get_check acts here, by starting the countdown on that
     * same view.
     */
    @OnClick({R.id.tv_get_check, R.id.tv_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_get_check:
                startCountDown();
                break;
            case R.id.tv_login:
                break;
        }
    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> response) {

    }

    @Override
    public void successChangeWord(BaseResponse response) {

    }

    @Override
    public void successLoginOut(BaseResponse response) {

    }

    @Override
    public void successVersion(BaseResponse<VersionBean> response) {

    }

    @Override
    public void successDeleteAccout(BaseResponse response) {

    }

    @Override
    public void successAliLogin(BaseResponse<BaseBean> response) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> response) {

    }
}
