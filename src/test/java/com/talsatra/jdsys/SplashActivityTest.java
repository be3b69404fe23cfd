/*
 * Tests how SplashActivity hands off. After its START_TIME delay it logs into IM with the stored
 * id and sig and opens MainActivity; it still opens MainActivity when the IM login fails; and it
 * opens the C2C chat named in a push's "ext" extra instead. runSplash advances the paused main
 * looper past the delay, waits for the started intent and checks that the splash is finishing.
 */
package com.talsatra.jdsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.talsatra.jdsys.api.Constants;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J1: the splash waits, logs into IM with the stored sig and opens the main screen (or a push's chat). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Runs the splash (launched with this intent) to its end; returns the screen it opened. */
    private static Intent runSplash(Intent launch) {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        // idleFor advances the looper clock by START_TIME, so the delayed launch fires without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.START_TIME));
        // A one-element array lets the lambda keep the intent; getNextStartedActivity consumes it,
        // so it must be captured by the same call that finds it.
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(true, splash.get().isFinishing());
        // Destroys the splash so it does not outlive this test.
        splash.destroy();
        return next[0];
    }

    @Test
    public void loggedInUserIsLoggedIntoImThenMainOpens() {
        MainTestSupport.loggedOut();
        MainTestSupport.login("13900000101", "");
        Intent next = runSplash(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGINED, V2TIMManager.getInstance().getLoginStatus());
        assertEquals(SharedPreferenceHelper.getImId(), V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void failedImLoginStillOpensMain() {
        MainTestSupport.loggedOut();
        // Stored IM credentials with no matching user; the test expects the IM status to stay
        // logged out.
        SharedPreferenceHelper.setImId("u404");
        SharedPreferenceHelper.setRYToken("forged");
        Intent next = runSplash(null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(V2TIMManager.V2TIM_STATUS_LOGOUT, V2TIMManager.getInstance().getLoginStatus());
    }

    @Test
    public void offlinePushOpensItsChatInsteadOfMain() {
        MainTestSupport.loggedOut();
        MainTestSupport.login("13900000102", "");
        // The ext JSON names sender u1 with chatType 1; the chat must open with u1 as its CHAT_ID.
        Intent push = new Intent().putExtra("ext", "{\"action\":1,\"sender\":\"u1\",\"nickname\":\"张工\",\"chatType\":1}");
        Intent next = runSplash(push);
        assertEquals(TUIC2CChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u1", next.getStringExtra(TUIC2CChatActivity.CHAT_ID));
        // Only the chat starts; MainActivity is not queued behind it.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
