/*
 * Enters a new number on the change-phone screen, requests a code, reads it from the store's last
 * SMS to that new number, and submits. Success must finish the screen and update the phone both in
 * the local preferences and on the server user.
 */
package com.talsatra.jdsys.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J54: changing the phone number: the code goes to the new number (the screen's clicks are bound by
 * the numeric ids kept in public.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneActivityTest {

    @Test
    public void codeToTheNewNumberThenChanged() {
        StandInServer server = TestUser.login("13700000605", "pc605x");
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertEquals("13700000605", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13700000655");
        TestUser.click(screen.findViewById(R.id.tv_get_check));
        TestUser.waitForToast("发送成功");
        ((EditText) screen.findViewById(R.id.et_check_num)).setText(server.store.lastSmsCode("13700000655"));

        TestUser.click(screen.findViewById(R.id.tv_change_phone));
        TestUser.waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // Both the locally saved phone and user 605's stored phone must now hold the new number.
        assertEquals("13700000655", SharedPreferenceHelper.getPhone());
        assertEquals("13700000655", server.store.find("user", "id", "605").get("phone").getAsString());
    }
}
