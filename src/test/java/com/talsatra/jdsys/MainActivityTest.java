/*
 * Robolectric tests of MainActivity's shell. They cover bottom-tab switching and the login gate,
 * the release menu shaped by the stored bodyKey, and EventBus events that move the ViewPager. They
 * also cover the double back press that quits, the forced-update dialog fed from the server's
 * appVersion table, and the privacy-consent dialogs. Each test first resets state with
 * MainTestSupport.loggedOut, which also marks consent as given, may log a user in through the real
 * endpoints, and then starts the activity with start(), whose controller tearDown later destroys.
 */
package com.talsatra.jdsys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.EventBus.LoginOutEvent;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.dialog.FirstPrivacyPolicyDialog;
import com.talsatra.jdsys.dialog.NeedAgreeDialog;
import com.talsatra.jdsys.dialog.ReleaseDialog;
import com.talsatra.jdsys.dialog.UpdateVersionShowDialog;
import com.talsatra.jdsys.page.activity.PersonEvent;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.mine.newsmanage.CreatNewsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** J2 main shell, J3 version check, J4 privacy consent. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the most recently started activity so tearDown can take it through pause, stop and
     * destroy; each start() overwrites it.
     */
    private ActivityController<MainActivity> controller;

    private MainActivity start() {
        // setup() runs create, start and resume; idling afterwards runs anything onCreate posted,
        // such as dialogs.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        // Null when a test never started the activity.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private static void tap(MainActivity activity, int id) {
        MainTestSupport.click(activity.findViewById(id));
    }

    /**
     * Pops the next started intent from the application's queue, so each call consumes one launch;
     * returns the target class name, or null when nothing was started.
     */
    private static String nextStarted() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void tabsLoginGatingReleaseMenuEventsAndBackTwice() {
        MainTestSupport.loggedOut();
        MainActivity activity = start();
        ViewPager vp = activity.findViewById(R.id.vp);
        // Classify selects page 1 and the cart selects page 2. While logged out, the personal tab
        // launches LoginActivity instead and leaves the pager on page 2.
        tap(activity, R.id.navigation_classify);
        assertEquals(1, vp.getCurrentItem());
        tap(activity, R.id.navigation_shoppingcart);
        assertEquals(2, vp.getCurrentItem());
        tap(activity, R.id.navigation_persion);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals(2, vp.getCurrentItem());
        tap(activity, R.id.navigation_add);
        assertEquals(LoginActivity.class.getName(), nextStarted());
        // With no newer row in appVersion, the update dialog never appears.
        assertNull(MainTestSupport.shown(activity, UpdateVersionShowDialog.class));

        // The login happens while the activity is already running; the test relies on the add tab
        // reading the stored token and bodyKey at click time.
        MainTestSupport.login("13900000201", "government");
        tap(activity, R.id.navigation_add);
        ReleaseDialog release = MainTestSupport.shown(activity, ReleaseDialog.class);
        View menu = release.getView();
        // With bodyKey "government" the menu shows news and service and hides need.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_news).getVisibility());
        assertEquals(View.VISIBLE, menu.findViewById(R.id.tv_service).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.tv_need).getVisibility());
        MainTestSupport.click(menu.findViewById(R.id.tv_news));
        assertEquals(CreatNewsActivity.class.getName(), nextStarted());
        MainTestSupport.click(menu.findViewById(R.id.rl_background));
        // Tapping the background dismisses the dialog asynchronously, so the test waits until the
        // fragment is no longer added.
        AppTestSupport.waitFor(() -> MainTestSupport.shown(activity, ReleaseDialog.class) == null);
        tap(activity, R.id.navigation_persion);
        assertEquals(3, vp.getCurrentItem());

        // The assertions right after each post rely on delivery on the posting thread: logout
        // moves the pager to tab 0, PersonEvent to tab 3.
        EventBus.getDefault().post(new LoginOutEvent());
        assertEquals(0, vp.getCurrentItem());
        EventBus.getDefault().post(new PersonEvent());
        assertEquals(3, vp.getCurrentItem());

        // The same event is sent twice in a row: the first press only shows a toast and keeps the
        // activity, the second finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void releaseNeedsABody() {
        MainTestSupport.loggedOut();
        // An empty bodyKey means the user has no body, so the add tab shows a toast and no menu.
        MainTestSupport.login("13900000202", "");
        MainActivity activity = start();
        tap(activity, R.id.navigation_add);
        assertEquals("请先创建主体", ShadowToast.getTextOfLatestToast());
        assertNull(MainTestSupport.shown(activity, ReleaseDialog.class));
    }

    @Test
    public void newerServerVersionShowsForcedUpdate() {
        MainTestSupport.loggedOut();
        // Adds a newer version row directly to the server's table, locking on the store as the
        // other helpers do. The finally block removes the row again, so later tests in the same
        // JVM see no update.
        List<JsonObject> versions = AppTestSupport.server().store.table("appVersion");
        JsonObject newer = new JsonObject();
        newer.addProperty("versionCode", "3.1.0");
        newer.addProperty("androidUrl", "http://127.0.0.1/jdsys-3.1.0.apk");
        newer.addProperty("isForce", "1");
        newer.addProperty("versionDesc", "新增首页资讯");
        synchronized (AppTestSupport.server().store) {
            versions.add(newer);
        }
        try {
            MainActivity activity = start();
            AppTestSupport.waitFor(() -> MainTestSupport.shown(activity, UpdateVersionShowDialog.class) != null);
            View dialog = MainTestSupport.shown(activity, UpdateVersionShowDialog.class).getView();
            assertEquals("新增首页资讯", ((android.widget.TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
            // isForce "1" hides the cancel button; tapping sure starts a view intent whose data is
            // the androidUrl.
            assertEquals(View.GONE, dialog.findViewById(R.id.tv_cancel).getVisibility());
            MainTestSupport.click(dialog.findViewById(R.id.tv_sure));
            Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("http://127.0.0.1/jdsys-3.1.0.apk", view.getDataString());
        } finally {
            synchronized (AppTestSupport.server().store) {
                versions.remove(newer);
            }
        }
    }

    @Test
    public void privacyConsentIsAskedUntilAgreed() {
        MainTestSupport.loggedOut();
        // An empty isLoading value means consent has not been given, so the first-launch privacy
        // dialog appears.
        SharedPreferenceHelper.setIsLoading("");
        MainActivity activity = start();
        FirstPrivacyPolicyDialog first = MainTestSupport.shown(activity, FirstPrivacyPolicyDialog.class);
        // Declining swaps in NeedAgreeDialog; its sure button brings the first dialog back, and
        // the flag stays empty.
        MainTestSupport.click(first.getView().findViewById(R.id.tv_cancel));
        AppTestSupport.waitFor(() -> MainTestSupport.shown(activity, NeedAgreeDialog.class) != null);
        assertNull(MainTestSupport.shown(activity, FirstPrivacyPolicyDialog.class));
        MainTestSupport.click(MainTestSupport.shown(activity, NeedAgreeDialog.class).getView().findViewById(R.id.tv_sure));
        AppTestSupport.waitFor(() -> MainTestSupport.shown(activity, FirstPrivacyPolicyDialog.class) != null);
        assertEquals("", SharedPreferenceHelper.getIsLoading());

        // Agreeing stores "isLoading", dismisses the dialog and requests permissions that include
        // CAMERA.
        MainTestSupport.click(MainTestSupport.shown(activity, FirstPrivacyPolicyDialog.class).getView().findViewById(R.id.tv_sure));
        AppTestSupport.waitFor(() -> MainTestSupport.shown(activity, FirstPrivacyPolicyDialog.class) == null);
        assertEquals("isLoading", SharedPreferenceHelper.getIsLoading());
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.contains(Manifest.permission.CAMERA));

        // After consent a fresh start shows no dialog; start() replaces controller, so tearDown
        // destroys the second activity.
        controller.pause().stop().destroy();
        assertNull(MainTestSupport.shown(start(), FirstPrivacyPolicyDialog.class));
    }

    @Test
    public void refusingConsentTwiceQuits() {
        MainTestSupport.loggedOut();
        SharedPreferenceHelper.setIsLoading("");
        MainActivity activity = start();
        MainTestSupport.click(MainTestSupport.shown(activity, FirstPrivacyPolicyDialog.class).getView().findViewById(R.id.tv_cancel));
        AppTestSupport.waitFor(() -> MainTestSupport.shown(activity, NeedAgreeDialog.class) != null);
        // Refusing from the second dialog finishes the activity without storing consent.
        MainTestSupport.click(MainTestSupport.shown(activity, NeedAgreeDialog.class).getView().findViewById(R.id.tv_cancel));
        assertTrue(activity.isFinishing());
        assertEquals("", SharedPreferenceHelper.getIsLoading());
    }
}
