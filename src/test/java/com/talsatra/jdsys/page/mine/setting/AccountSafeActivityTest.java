/*
 * Logs in a dedicated account and checks the phone shown and the WebActivity Intent from the
 * privacy row. It then deletes the account through the confirmation dialog and checks that both
 * the local session and the server user are gone.
 */
package com.talsatra.jdsys.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.main.WebActivity;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J52: account and security: the phone, the privacy page, deleting the account.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSafeActivityTest {

    @Test
    public void privacyPageThenDeleteAccount() {
        // A separate account is used because it is deleted at the end.
        StandInServer server = TestUser.login("13700000606", "pc606x");
        AccountSafeActivity screen = Robolectric.buildActivity(AccountSafeActivity.class).setup().get();
        assertEquals("13700000606", ((TextView) screen.findViewById(R.id.tv_phone)).getText().toString());
        TestUser.click(screen.findViewById(R.id.ll_privacy));
        Intent web = TestUser.nextStarted(screen);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("3", web.getStringExtra("type"));

        TestUser.click(screen.findViewById(R.id.ll_delete));
        // The confirmation is a dialog fragment in the support fragment manager, and its tv_sure
        // sends the deletion.
        TestUser.click(TestUser.dialogView(screen.getSupportFragmentManager()).findViewById(R.id.tv_sure));
        TestUser.waitForToast("注销成功");
        // After the success toast, the stored token is an empty string, the screen is finishing
        // and user 606 is no longer in the store.
        assertEquals("", SharedPreferenceHelper.getToken());
        assertTrue(screen.isFinishing());
        assertNull(server.store.find("user", "id", "606"));
    }
}
