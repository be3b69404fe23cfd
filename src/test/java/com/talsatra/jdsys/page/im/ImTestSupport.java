/*
 * Logs a test user into the app and into IM through the app's own API client, and makes another IM
 * user send a chat message. login blocks on the account call and then the signature call, writes
 * both answers to SharedPreferenceHelper, then runs BaseApplication init and the IM login.
 * messageFrom briefly switches the single V2TIMManager session to the sender and back.
 */
package com.talsatra.jdsys.page.im;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.BaseApplication;
import com.talsatra.jdsys.api.ApiServer;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.im.utils.TUIUtils;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.tencent.imsdk.v2.V2TIMManager;

/** Users of the message tests: a seeded user logged in through the real endpoints, then IM. */
final class ImTestSupport {
    private ImTestSupport() {
    }

    /** Logs in through homeApi/login/account and homeApi/getUserSig, storing what LoginActivity stores. */
    static void login(String phone, String password) {
        AppTestSupport.server();
        ApiServer api = RetrofitClient.getApiServer();
        BaseBean bean = new BaseBean();
        bean.setPhoneOrEmail(phone);
        bean.setPassword(password);
        // blockingFirst holds the test thread until the login call answers; the token, id, body
        // key and body-auth flag all come from this one response.
        BaseBean user = api.loginUserPassWord(bean).blockingFirst().getDatas();
        SharedPreferenceHelper.setToken(user.getToken());
        SharedPreferenceHelper.setId(user.getId());
        SharedPreferenceHelper.setBodyKey(user.getBodyKey());
        SharedPreferenceHelper.setisBody(user.isUserBodyAuth());
        ImBean im = api.getUserSig().blockingFirst().getDatas();
        SharedPreferenceHelper.setImId(im.getSigId());
        SharedPreferenceHelper.setRYToken(im.getUserSig());
        SharedPreferenceHelper.setIsLoading("isLoading");
        // Runs only after the token, ids and IM credentials are stored; the IM login after it
        // reuses the signature fetched above.
        BaseApplication.instance().init();
        // No callback is passed, so nothing here waits for or checks the IM login result.
        TUIUtils.login(im.getSigId(), im.getUserSig(), null);
    }

    /** Another user, on their own phone, sends a chat message to imId. */
    static void messageFrom(String fromImId, String toImId, String text) {
        V2TIMManager im = V2TIMManager.getInstance();
        // The current IM user is remembered so the session can be switched back after sending.
        String self = im.getLoginUser();
        im.login(fromImId, V2TIMManager.userSigOf(fromImId), null);
        im.sendC2CTextMessage(text, toImId, null);
        // If no user was logged in before, the sender stays logged in afterwards.
        if (self != null) {
            im.login(self, V2TIMManager.userSigOf(self), null);
        }
    }
}
