/*
 * Walks the forgot-password and register screens from LoginActivity against the test server,
 * reading sent SMS codes straight from server.store. The reset test types a phone that differs
 * from the stored one, submits a code chosen to be wrong, then the real one, and checks the new
 * password in the store. The register test checks the tab hints and the countdown on the code
 * button, and that no code reaches the server and the screen stays open.
 */
package com.talsatra.jdsys.page.login;

import static com.talsatra.jdsys.AppTestSupport.waitFor;
import static com.talsatra.jdsys.page.login.LoginActivityTest.clickText;
import static com.talsatra.jdsys.page.login.LoginActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.SharedPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/**
 * J11: resetting a forgotten password from LoginActivity; J12: the register screen it links to.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordAndRegisterTest {

    /** J11: the code goes to the phone typed (not a stale stored one); a wrong code is refused. */
    @Test
    public void resetForgottenPassword() {
        StandInServer server = AppTestSupport.server();
        SharedPreferenceHelper.setToken("");
        // A different phone is stored beforehand so the assertion below can tell the typed number
        // from the stored one.
        SharedPreferenceHelper.setPhone("13900000899");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.tv_forget_password));
        Intent opened = shadowOf(login).getNextStartedActivity();
        ForgetPasswordActivity screen = Robolectric.buildActivity(ForgetPasswordActivity.class, opened).setup().get();

        ((EditText) screen.findViewById(R.id.et_username)).setText("13900000804");
        tap(screen.findViewById(R.id.tv_get_check));
        String[] code = new String[1];
        // The code is captured in an array because the lambda cannot assign a local variable.
        waitFor(() -> {
            synchronized (server.store) {
                return (code[0] = server.store.lastSmsCode("13900000804")) != null;
            }
        });
        synchronized (server.store) {
            // Nothing may have been sent to the stored phone, only to the typed one.
            assertNull(server.store.lastSmsCode("13900000899"));
        }
        ((EditText) screen.findViewById(R.id.et_new_password)).setText("new804x");
        ((EditText) screen.findViewById(R.id.et_check_num)).setText(code[0].equals("000000") ? "111111" : "000000");
        tap(screen.findViewById(R.id.tv_login));
        waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) screen.findViewById(R.id.et_check_num)).setText(code[0]);
        // Resubmits with the real code on the same screen, which the refusal left open.
        tap(screen.findViewById(R.id.tv_login));
        waitFor(screen::isFinishing);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.store) {
            // The store now holds the new password for user 804, the account the typed phone
            // belongs to.
            assertEquals("new804x", server.store.find("user", "id", "804").get("password").getAsString());
        }
    }

    /** J12: LoginActivity opens it; the tabs switch the hint; "get code" only counts down. */
    @Test
    public void registerScreen() {
        StandInServer server = AppTestSupport.server();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clicked directly rather than through tap, so no queued main-looper tasks run first.
        login.findViewById(R.id.tv_register).performClick();
        Intent opened = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), opened.getComponent().getClassName());
        RegisterActivity screen = Robolectric.buildActivity(RegisterActivity.class, opened).setup().get();

        EditText name = screen.findViewById(R.id.et_username);
        clickText(screen.findViewById(R.id.tab_id), "邮箱注册");
        assertEquals("请输入邮箱", name.getHint().toString());
        clickText(screen.findViewById(R.id.tab_id), "手机号注册");
        assertEquals("请输入手机号", name.getHint().toString());

        name.setText("13900000898");
        TextView getCode = screen.findViewById(R.id.tv_get_check);
        tap(getCode);
        // Lets the posted countdown update reach the button before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(getCode.isEnabled());
        assertEquals("60秒后重新获取", getCode.getText().toString());
        tap(screen.findViewById(R.id.tv_login));
        synchronized (server.store) {
            // The get-code tap above sent nothing: the store has no code for the number even after
            // the submit.
            assertNull(server.store.lastSmsCode("13900000898"));
        }
        assertFalse(screen.isFinishing());
    }
}
