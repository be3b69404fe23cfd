/*
 * Plays the WeChat and Alipay apps answering LoginActivity's sign-in requests with an auth code,
 * and checks who ends up logged in, or that an unbound identity goes to BindWxOrAliActivty.
 * WeChat's answer travels through MMessageActV2 to WXEntryActivity, which restarts LoginActivity
 * with the code. Alipay's answer goes to AlipayResultActivity with the session read from the SDK's
 * outgoing intent. Every started intent is taken from the activity's or application's record, so
 * each wait consumes the intent it checks.
 */
package com.talsatra.jdsys.page.login;

import static com.talsatra.jdsys.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.util.Base64;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.alipay.sdk.app.AlipayResultActivity;
import com.alipay.sdk.app.OpenAuthTask;
import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.BaseApplication;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.wxapi.WXEntryActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.StandInServer;

/**
 * J8 / J9 / J10: WeChat and Alipay sign-in from LoginActivity through the served SDKs, and binding
 * a phone to an identity that has none. The test plays WeChat and Alipay answering with an auth code.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    /** J8: without WeChat the code's toast shows; WeChat's answer logs in the user bound to it. */
    @Test
    public void weChatSignIn() {
        AppTestSupport.server();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        // No WeChat app is installed at this point, so the click only shows the toast.
        login.get().findViewById(R.id.iv_wechat).performClick();
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // The code wx-auth-802 must end in a login as user 802.
        weChatAnswers(login, "wx-auth-802");
        waitFor(login.get()::isFinishing);
        assertEquals("802", SharedPreferenceHelper.getId());
        assertEquals("u802", V2TIMManager.getInstance().getLoginUser());
    }

    /** J10: an unbound WeChat identity goes to BindWxOrAliActivty, which binds the phone and logs in. */
    @Test
    public void bindPhoneToWeChat() {
        StandInServer server = AppTestSupport.server();
        BaseApplication.instance().init(); // as at launch (SplashActivity / MainActivity)
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        login.get().findViewById(R.id.iv_wechat).performClick();
        weChatAnswers(login, "wx-auth-new");
        // wx-auth-new has no bound user, so LoginActivity opens the bind screen with type 1
        // instead of finishing.
        Intent bind = waitForStarted(login.get());
        assertEquals(BindWxOrAliActivty.class.getName(), bind.getComponent().getClassName());
        assertEquals("1", bind.getStringExtra("type"));

        BindWxOrAliActivty screen = Robolectric.buildActivity(BindWxOrAliActivty.class, bind).setup().get();
        ((EditText) screen.findViewById(R.id.et_username)).setText("13900000813");
        LoginActivityTest.tap(screen.findViewById(R.id.tv_get_check));
        String code = waitForCode(server, "13900000813");
        ((EditText) screen.findViewById(R.id.et_check_num)).setText(code.equals("000000") ? "111111" : "000000");
        LoginActivityTest.tap(screen.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_check_num)).setText(code);
        LoginActivityTest.tap(screen.findViewById(R.id.tv_login));
        waitFor(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.store) {
            // The user with the bound phone now records wx-openid-new as its WeChat open id.
            assertEquals("wx-openid-new", server.store.find("user", "phone", "13900000813").get("wxOpenId").getAsString());
        }
        assertEquals("13900000813", SharedPreferenceHelper.getPhone());
        // Polled because the IM login may finish after the screen has closed.
        waitFor(() -> ("u" + SharedPreferenceHelper.getId()).equals(V2TIMManager.getInstance().getLoginUser()));
    }

    /**
     * J9: without Alipay the SDK opens its web page; with Alipay, a second tap within 3 s is refused,
     * Alipay's answer logs in the bound user, and an unbound identity is sent to bind a phone (type "0").
     */
    @Test
    public void alipaySignIn() {
        AppTestSupport.server();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        tapAlipay(login.get());
        Intent page = waitForStarted(login.get()); // without Alipay: the SDK's web page to get it
        assertEquals("com.alipay.sdk.app.H5OpenAuthActivity", page.getComponent().getClassName());

        installAlipay();
        // The first tap goes through tapAlipay; the second comes at once, without moving the
        // clock, so it falls inside the 3 s window and is refused.
        tapAlipay(login.get());
        LoginActivityTest.tap(login.get().findViewById(R.id.iv_alipay));
        waitFor(() -> "3s 内重复支付".equals(ShadowToast.getTextOfLatestToast()));
        // Answers the first tap's request; ali-auth-new is unbound, so the bind screen opens with
        // type 0 and the auth code passed on as code.
        alipayAnswers(login.get(), "ali-auth-new");
        Intent bind = waitForStarted(login.get());
        assertEquals(BindWxOrAliActivty.class.getName(), bind.getComponent().getClassName());
        assertEquals("0", bind.getStringExtra("type"));
        assertEquals("ali-auth-new", bind.getStringExtra("code"));

        // A fresh tap outside the window starts a new request, which ali-auth-803 answers for the
        // bound user 803.
        tapAlipay(login.get());
        alipayAnswers(login.get(), "ali-auth-803");
        waitFor(login.get()::isFinishing);
        assertEquals("803", SharedPreferenceHelper.getId());
    }

    /** WeChat hands the auth code to WXEntryActivity, which brings LoginActivity back with it. */
    private static void weChatAnswers(ActivityController<LoginActivity> login, String code) {
        Application app = RuntimeEnvironment.getApplication();
        // A successful SendAuth response carrying the auth code and a state string.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        MMessageActV2.Args args = new MMessageActV2.Args();
        // Addressed to this app's package, as WeChat's answer would be.
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        // MMessageActV2.send starts the activity that receives the answer; that intent is taken
        // from the application's record and given the wx_token_key extra before WXEntryActivity is
        // built from it.
        MMessageActV2.send(app, args);
        Intent fromWeChat = shadowOf(app).getNextStartedActivity().putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, fromWeChat).setup().get();
        // WXEntryActivity passes the result on by starting LoginActivity.
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        // Delivered to the existing login screen through newIntent, as when a finished WeChat
        // brings the app back, instead of building a second LoginActivity.
        login.newIntent(back);
    }

    /**
     * Taps the Alipay button more than 3 s after the last tap, as the SDK requires (its static clock
     * of the last tap outlives a test; on a phone the process is new).
     */
    private static void tapAlipay(LoginActivity login) {
        OpenAuthTask.f = 0;
        // Advances the main looper clock by 4 s, more than the 3 s the SDK requires between taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        login.findViewById(R.id.iv_alipay).performClick();
    }


    /** An Alipay app on the device (the SDK checks that it is there and signed). */
    private static void installAlipay() {
        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        alipay.versionCode = 999;
        // Gives the package a signature so the SDK's signed-app check finds one.
        alipay.signatures = new Signature[]{new Signature("0102")};
        alipay.applicationInfo = new ApplicationInfo();
        alipay.applicationInfo.packageName = alipay.packageName;
        // Registers the package with Robolectric's package manager, so later taps find Alipay
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
    }

    /** Alipay, opened by the SDK with a session, returns the user's consent with an auth code. */
    private static void alipayAnswers(LoginActivity login, String authCode) {
        // The SDK's outgoing request; its data URI carries a payload query parameter holding
        // Base64 of a JSON object with the session.
        Intent toAlipay = waitForStarted(login);
        String session;
        try {
            session = new JSONObject(new String(Base64.decode(toAlipay.getData().getQueryParameter("payload"), 0)))
                    .getString("session");
        } catch (JSONException e) {
            // A payload without a parseable session fails the test instead of going on without
            // one.
            throw new AssertionError(e);
        }
        Bundle result = new Bundle();
        result.putString("auth_code", authCode);
        // The same session goes in both the session and scene extras, and the auth code in the
        // result bundle under auth_code.
        Robolectric.buildActivity(AlipayResultActivity.class, new Intent(login, AlipayResultActivity.class)
                .putExtra("session", session).putExtra("scene", session).putExtra("result", result)).setup();
    }

    /**
     * Polls without idling the looper and consumes the intent it returns.
     */
    private static Intent waitForStarted(LoginActivity login) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    private static String waitForCode(StandInServer server, String phone) {
        String[] code = new String[1];
        // Holds the store lock only for the read, so the server can write between polls.
        waitFor(() -> {
            synchronized (server.store) {
                code[0] = server.store.lastSmsCode(phone);
            }
            return code[0] != null;
        });
        assertNotNull(code[0]);
        return code[0];
    }
}
