/*
 * Requests an SMS code for the logged-in account and reads it from the StandInServer store. The
 * form is then submitted three times: with mismatched passwords, with a wrong code, and finally
 * with valid input, checking each toast and the stored password.
 */
package com.talsatra.jdsys.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J53: changing the password with an SMS code sent to the account's phone; a wrong code or two
 * different passwords are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePassWordActivityTest {

    @Test
    public void refusedThenChanged() {
        StandInServer server = TestUser.login("13700000604", "pc604x");
        ChangePassWordActivity screen = Robolectric.buildActivity(ChangePassWordActivity.class).setup().get();
        TestUser.click(screen.findViewById(R.id.tv_get_check));
        TestUser.waitForToast("已发送");
        // The code is the store's last SMS to the account's phone, so it is the one just sent.
        String code = server.store.lastSmsCode("13700000604");

        EditText password = screen.findViewById(R.id.et_new_password);
        EditText confirm = screen.findViewById(R.id.et_confim_password);
        EditText check = screen.findViewById(R.id.et_check_num);
        password.setText("new604x");
        // The confirmation differs from the new password in one letter while the code is right, so
        // the refusal can only come from the mismatch.
        confirm.setText("new604y");
        check.setText(code);
        TestUser.click(screen.findViewById(R.id.tv_save));
        TestUser.waitForToast("两次输入的密码不一致");
        confirm.setText("new604x");
        // The wrong code is chosen so that it never equals the real one: if the sent code is
        // 000000, 111111 is used instead.
        check.setText("000000".equals(code) ? "111111" : "000000");
        TestUser.click(screen.findViewById(R.id.tv_save));
        TestUser.waitForToast("验证码错误或已过期");

        // Saving succeeds only once the right code is restored. The screen then finishes and the
        // user's password in the store is the new one.
        check.setText(code);
        TestUser.click(screen.findViewById(R.id.tv_save));
        TestUser.waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        assertEquals("new604x", server.store.find("user", "id", "604").get("password").getAsString());
    }
}
