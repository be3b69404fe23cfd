/*
 * Checks that the settings screen's cache row updates its label and toasts at once. It then logs
 * out and checks that the local token and id are empty and that the token saved at login no longer
 * maps to a user on the server.
 */
package com.talsatra.jdsys.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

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
 * J51: settings: the cache label, and log out (server session ended, stored user cleared, screens
 * closed).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Test
    public void clearCacheThenLogOut() {
        StandInServer server = TestUser.login("13700000610", "pc610x");
        // The token is kept before logout so that the server session can still be looked up after
        // the local copy is cleared.
        String token = SharedPreferenceHelper.getToken();
        SettingActivity screen = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TestUser.click(screen.findViewById(R.id.ll_clean));
        // The label and the toast are checked right after the click, with no wait.
        assertEquals("0.0M", ((TextView) screen.findViewById(R.id.tv_clean)).getText().toString());
        assertEquals("清除成功", TestUser.toast());

        TestUser.click(screen.findViewById(R.id.tv_quit_login));
        // The test waits for the screen to finish after logout before checking the stored values.
        TestUser.waitFor(screen::isFinishing);
        assertEquals("", SharedPreferenceHelper.getToken());
        assertEquals("", SharedPreferenceHelper.getId());
        assertNull(server.store.userByToken(token));
    }
}
