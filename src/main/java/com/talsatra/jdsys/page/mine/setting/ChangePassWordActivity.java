/*
 * Password-change screen that collects a new password, its confirmation and an SMS code sent to
 * the stored phone number. Tapping the code button starts a countdown on it and asks the presenter
 * to send a type "3" code. Tapping save packs all four values into a BaseBean and calls
 * updatePassWord. The presenter answers through RegisterView: successSendSms shows a toast,
 * successChangeWord shows a toast and closes the screen, and the other callbacks do nothing.
 */
package com.talsatra.jdsys.page.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.login.presenter.RegisterPresenter;
import com.talsatra.jdsys.page.login.presenter.RegisterView;
import com.talsatra.jdsys.page.main.bean.VersionBean;
import com.talsatra.jdsys.utils.CountDownTimerUtils;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;

public class ChangePassWordActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView{

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_confim_password)
    EditText etConfimPassword;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_get_check)
    TextView tvGetCheck;

    @Override
    public int getLayout() {
        return R.layout.activity_change_password;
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
        return new RegisterPresenter(this);
    }

    @Override
    public void successSendSms(BaseResponse baseResponse) {
        MyToast.show(context,"已发送");
    }

    @Override
    public void successLoginOut(BaseResponse baseResponse) {

    }

    @Override
    public void successChangePhone(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successDeleteAccout(BaseResponse baseResponse) {

    }

    @Override
    public void successChangeWord(BaseResponse o) {
        MyToast.show(context,"修改成功");
        finish();
    }

    @OnClick({R.id.tv_save, R.id.tv_get_check})
    public void onClick(View view) {
        // The fields are sent as they are: empty input becomes an empty string, and the two
        // passwords are not compared here.
        switch (view.getId()) {
            case R.id.tv_save:
                BaseBean bean = new BaseBean();
                bean.setNewPassword(etNewPassword.getText().toString());
                bean.setNewPasswords(etConfimPassword.getText().toString());
                // The code is tied to the number saved in preferences, the same number
                // startCountDown sends to, not to anything typed on this screen.
                bean.setPhone(SharedPreferenceHelper.getPhone());
                bean.setPhoneCode(etCheckNum.getText().toString());
                presenter.updatePassWord(bean);
                break;
            case R.id.tv_get_check:
                startCountDown();

                break;
        }
    }

    /**
     * The countdown of 59999 ms with 1000 ms ticks gives about 60 one-second steps. It starts
     * before the request is made, so it runs whether or not the send succeeds.
     */
    private void startCountDown() {
        new CountDownTimerUtils(this, tvGetCheck, 59999L, 1000L).start();
        BaseBean bean = new BaseBean();
        bean.setPhoneOrEmail(SharedPreferenceHelper.getPhone());
        // Type "3" separates this request from the one in ChangePhoneActivity, which sends type
        // "4".
        bean.setType("3");
        presenter.sendCode(bean);
    }
}
