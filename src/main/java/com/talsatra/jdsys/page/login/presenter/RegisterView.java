package com.talsatra.jdsys.page.login.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.bean.VersionBean;

/**
 * Callbacks that RegisterPresenter calls on success. Failures go to BaseView's showError.
 */
public interface RegisterView extends BaseView {
    /**
     * Receives login, register, Alipay and WeChat binding, and TPNS token binding results.
     */
    void successLogin(BaseResponse<BaseBean> response);

    void successSendSms(BaseResponse response);

    void successChangePhone(BaseResponse<BaseBean> response);

    void successChangeWord(BaseResponse response);

    void successLoginOut(BaseResponse response);

    void successVersion(BaseResponse<VersionBean> response);

    void successDeleteAccout(BaseResponse response);

    /**
     * Used for both Alipay and WeChat login.
     */
    void successAliLogin(BaseResponse<BaseBean> response);

    void successgetUserSig(BaseResponse<ImBean> response);

    /**
     * A WeChat or Alipay sign-in whose identity has no phone bound yet; code is the auth code to
     * bind with. Only the login screens act on it.
     */
    default void aliNoBind(String code) {
    }
}
