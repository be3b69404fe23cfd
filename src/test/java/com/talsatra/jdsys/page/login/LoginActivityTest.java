/*
 * Exercises LoginActivity's SMS-code and password logins against the test server, reading each
 * sent code from server.store and checking what ends up in SharedPreferenceHelper and the IM
 * session. sendCode, tap and clickText are shared with the other login-screen tests: sendCode
 * waits for the send toast before reading the code, tap drains the main looper before clicking,
 * and clickText finds a tab or label by its text.
 */
package com.talsatra.jdsys.page.login;

import static com.talsatra.jdsys.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.main.WebActivity;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/**
 * J6 / J7: logging in with an SMS code and with a password from LoginActivity, and the checks and
 * refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** J6: a new phone gets a code, logs in (the server makes the user), IM logs in, the screen closes. */
    @Test
    public void smsCodeLogin() {
        StandInServer server = AppTestSupport.server();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView login = screen.findViewById(R.id.tv_login);
        String code = sendCode(screen, server, "13900000811");
        ((EditText) screen.findViewById(R.id.et_check_num)).setText(code);
        // With a code typed but the agreement box unchecked the login button stays disabled;
        // checking the box enables it.
        assertFalse(login.isEnabled());
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(true);
        assertTrue(login.isEnabled());

        tap(login);
        waitFor(screen::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        JsonObject user;
        synchronized (server.store) {
            // The server created this user on the first SMS login; its id gives the IM id below,
            // for example id 57 gives u57.
            user = server.store.find("user", "phone", "13900000811");
        }
        assertNotNull(user);
        assertEquals(user.get("id").getAsString(), SharedPreferenceHelper.getId());
        assertEquals("13900000811", SharedPreferenceHelper.getPhone());
        assertEquals("u" + user.get("id").getAsString(), SharedPreferenceHelper.getImId());
        // IM is actually logged in as that id, not just stored in preferences.
        assertEquals("u" + user.get("id").getAsString(), V2TIMManager.getInstance().getLoginUser());
        assertFalse(SharedPreferenceHelper.getToken().isEmpty());
    }

    /**
     * J7: the password tab logs in the seeded account and stores its role and name; the agreement's
     * two links open the service agreement and the privacy policy.
     */
    @Test
    public void passwordLogin() {
        AppTestSupport.server();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // tv_detils holds the agreement text with one ClickableSpan at offset 10 and another at
        // offset 20; each is clicked in turn and starts WebActivity.
        TextView terms = screen.findViewById(R.id.tv_detils);
        ((Spanned) terms.getText()).getSpans(10, 10, ClickableSpan.class)[0].onClick(terms); // 《服务协议》
        ((Spanned) terms.getText()).getSpans(20, 20, ClickableSpan.class)[0].onClick(terms); // the privacy policy
        Intent privacy = shadowOf(screen).getNextStartedActivity(); // the latest first
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The privacy policy opens WebActivity with type 2, the service agreement with type 1.
        assertEquals("2", privacy.getStringExtra("type"));
        assertEquals("1", shadowOf(screen).getNextStartedActivity().getStringExtra("type"));

        clickText(screen.findViewById(R.id.xTablayout), "密码登录");
        // The password tab shows ll_password_login, which holds the username and password fields
        // typed below.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_password_login).getVisibility());
        ((EditText) screen.findViewById(R.id.et_username)).setText("13900000801");
        ((EditText) screen.findViewById(R.id.et_password)).setText("pw801x");
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(true);
        tap(screen.findViewById(R.id.tv_login));
        waitFor(screen::isFinishing);
        assertEquals("801", SharedPreferenceHelper.getId());
        // Values of the seeded account 801, stored from the login response.
        assertEquals("company", SharedPreferenceHelper.getBodyKey());
        assertEquals("孙工", SharedPreferenceHelper.getNickname());
        assertEquals("u801", V2TIMManager.getInstance().getLoginUser());
    }

    /** A bad phone is flagged as typed; a wrong code, an expired code and a wrong password are refused. */
    @Test
    public void mistakesAreRefused() {
        StandInServer server = AppTestSupport.server();
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText phone = screen.findViewById(R.id.et_check_username);
        TextView error = screen.findViewById(R.id.tv_check_error_name);
        // A seven-digit phone shows the error as soon as it is typed, without any tap.
        phone.setText("1390000");
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("请输入正确的手机号", error.getText().toString());

        String code = sendCode(screen, server, "13900000812");
        ((CheckBox) screen.findViewById(R.id.cb)).setChecked(true);
        ((EditText) screen.findViewById(R.id.et_check_num)).setText(code.equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        long ttl = server.store.smsCodeTtlMillis;
        try {
            // A negative TTL makes every stored code already expired, so even the correct code is
            // refused; the finally block restores the TTL so a timed-out wait does not leave the
            // store expiring codes.
            server.store.smsCodeTtlMillis = -1;
            ((EditText) screen.findViewById(R.id.et_check_num)).setText(code);
            // Clears the previous refusal toast, which has the same text, so the wait below cannot
            // pass on the old one.
            ShadowToast.reset();
            tap(screen.findViewById(R.id.tv_login));
            waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            server.store.smsCodeTtlMillis = ttl;
        }

        clickText(screen.findViewById(R.id.xTablayout), "密码登录");
        ((EditText) screen.findViewById(R.id.et_username)).setText("13900000801");
        ((EditText) screen.findViewById(R.id.et_password)).setText("wrong");
        tap(screen.findViewById(R.id.tv_login));
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused password leaves the login screen open.
        assertFalse(screen.isFinishing());
    }

    /** Types the phone, taps "get code" and returns the code the server sent to it. */
    static String sendCode(LoginActivity screen, StandInServer server, String phone) {
        ((EditText) screen.findViewById(R.id.et_check_username)).setText(phone);
        // A valid eleven-digit phone keeps the error hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_check_error_name).getVisibility());
        TextView getCode = screen.findViewById(R.id.tv_get_check);
        tap(getCode);
        // Waiting for the send toast ensures the server has stored the code before the store is
        // read.
        waitFor(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The get-code button stays disabled while its countdown runs.
        assertFalse(getCode.isEnabled());
        synchronized (server.store) {
            return server.store.lastSmsCode(phone);
        }
    }

    /** A tap once the screen has settled (ButterKnife ignores a second tap before that). */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /**
     * Depth-first search for the first TextView whose text equals the given text, which it clicks;
     * it returns performClick's result, so a match that does not handle the click lets the search
     * go on, and false means no click happened.
     */
    static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
