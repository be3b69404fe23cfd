/*
 * Phone-change screen. It shows the current number from preferences and sends a type "4" SMS code
 * to the newly typed number. It then submits the old number, the new number and the code through
 * presenter.changePhone. On success the new number is written to preferences before the screen
 * closes, which is how AccountSafeActivity shows it on its next resume. The remaining RegisterView
 * callbacks are empty.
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

public class ChangePhoneActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView{



    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_check_num)
    EditText etCheckNum;
    @BindView(R.id.tv_get_check)
    TextView tvGetCheck;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;

    @Override
    public int getLayout() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This label is set only once, at creation, from the number stored in preferences.
        tvPhone.setText(SharedPreferenceHelper.getPhone());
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

    @OnClick({2131298925, 2131298866, 2131298897})
    public void onClick(View view) {
        // Only the change button and the code button have cases here; any other clicked id does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_change_phone:
                BaseBean bean = new BaseBean();
                bean.setPhone(SharedPreferenceHelper.getPhone());
                // The old number comes from preferences and the new one from the edit text. Both
                // are read when the button is tapped and are not checked first.
                bean.setNewPhone(etPhone.getText().toString());
                bean.setPhoneCode(etCheckNum.getText().toString());
                presenter.changePhone(bean);
                break;
            case R.id.tv_get_check:
                startCountDown();

                break;
        }
    }
    /**
     * Unlike the password screen, this sends the code to the number typed in etPhone, read at tap
     * time. An empty field still starts the 59999 ms countdown, about 60 one-second ticks, and
     * still sends the request.
     */
    private void startCountDown() {
        new CountDownTimerUtils(this, tvGetCheck, 59999L, 1000L).start();
        BaseBean bean = new BaseBean();
        bean.setPhoneOrEmail(etPhone.getText().toString());
        bean.setType("4");
        presenter.sendCode(bean);
    }

    @Override
    public void successSendSms(BaseResponse baseResponse) {
        MyToast.show(context, "发送成功");
    }

    @Override
    public void successLoginOut(BaseResponse baseResponse) {

    }

    /**
     * The number is written before finish() so that preferences hold the new number, and later
     * screens and code requests then use it.
     */
    @Override
    public void successChangePhone(BaseResponse<BaseBean> baseResponse) {
        SharedPreferenceHelper.setPhone(etPhone.getText().toString());
        MyToast.show(context,"修改成功");
        finish();
    }

    @Override
    public void successDeleteAccout(BaseResponse baseResponse) {

    }

    @Override
    public void successChangeWord(BaseResponse o) {

    }
}
