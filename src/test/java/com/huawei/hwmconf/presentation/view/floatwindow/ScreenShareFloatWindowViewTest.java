/*
 * Drives the floating screen-share toolbar that FloatWindowsManager opens over a meeting whose
 * state is set through NativeSDK. Setup fixes the meeting type, mic state and audio-share flag
 * that the buttons read. The test taps and drags views with synthetic touch events and watches the
 * window's LayoutParams, which are the object the window moves. The looper clock is advanced so
 * that the click guard and the auto-hide timer run. The manager and SDK state are shared
 * singletons, so teardown removes the window and clears the meeting.
 */
package com.huawei.hwmconf.presentation.view.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.LayoutUtil;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** V7: the floating screen-share toolbar: its buttons, auto-hide and drag. */
@RunWith(RobolectricTestRunner.class)
public class ScreenShareFloatWindowViewTest {
    private Application app;
    private ScreenShareFloatWindowView window;
    /**
     * This is the window's own LayoutParams object, so later moves show up here without fetching
     * it again.
     */
    private WindowManager.LayoutParams params;

    @Before
    public void shareTheScreenInAMeeting() {
        app = RuntimeEnvironment.getApplication();
        Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        NativeSDK.getConfStateApi().setMeetingInfo(new MeetingInfo("123456789", ConfServerType.MMR));
        NativeSDK.getDeviceMgrApi().setMicState(true);
        FloatWindowsManager.getInstance().setEnableAudioShare(false);
        window = FloatWindowsManager.getInstance().showScreenShareFloatWindow(app);
        params = (WindowManager.LayoutParams) window.getLayoutParams();
        // A short idle runs the layout and any work the window posted when it was shown.
        idle(Duration.ofMillis(50));
    }

    @After
    public void leaveTheMeeting() {
        FloatWindowsManager.getInstance().removeScreenShareFloatWindow(app);
        NativeSDK.getConfStateApi().setMeetingInfo(null);
    }

    private static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    private void touch(int id, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The event is sent straight to the view with no parent offset, so its raw and local
        // coordinates are the same x and y.
        window.findViewById(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    /** A tap, then a pause longer than the toolbar's repeated-click guard. */
    private void tap(int id) {
        touch(id, MotionEvent.ACTION_DOWN, 10, 10);
        touch(id, MotionEvent.ACTION_UP, 10, 10);
        idle(Duration.ofMillis(1100));
    }

    private int visibility(int id) {
        return window.findViewById(id).getVisibility();
    }

    private String audioText() {
        return ((TextView) window.findViewById(R.id.hwmconf_screen_share_audio)).getText().toString();
    }

    @Test
    public void buttonsAutoHideDragAndStop() {
        float density = app.getResources().getDisplayMetrics().density;
        // The window is 264 dp wide.
        assertEquals(Math.round(264 * density), window.getmViewWidth());
        // The number of device callbacks is saved so the end of the test can check that closing
        // the window removes exactly one.
        int callbacks = NativeSDK.getDeviceMgrApi().mConfDeviceNotifyCallbacks.size();

        tap(R.id.hwmconf_inmeeting_share_audio);
        assertTrue(FloatWindowsManager.getInstance().isEnableAudioShare());
        assertEquals("Sound on", audioText());
        assertEquals("Your device's sound is now shared.", ShadowToast.getTextOfLatestToast());

        // Hiding docks the window at x 0 with START | TOP gravity and leaves only the show button.
        tap(R.id.hwmconf_inmeeting_hide);
        assertEquals(View.VISIBLE, visibility(R.id.hwmconf_inmeeting_show));
        assertEquals(View.GONE, visibility(R.id.hwmconf_inmeeting_share_screen_stop));
        assertEquals(0, params.x);
        assertEquals(Gravity.START | Gravity.TOP, params.gravity);
        tap(R.id.hwmconf_inmeeting_show);
        assertEquals(View.VISIBLE, visibility(R.id.hwmconf_inmeeting_data_anno));
        // Showing again puts the window back 15 dp from the edge.
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.hwmconf_dp_15), params.x);

        View annotate = window.findViewById(R.id.hwmconf_inmeeting_data_anno);
        View audio = window.findViewById(R.id.hwmconf_inmeeting_share_audio);
        assertEquals(Math.round(72 * density), annotate.getWidth());
        touch(R.id.hwmconf_inmeeting_share_screen_stop, MotionEvent.ACTION_DOWN, 30, 20);
        touch(R.id.hwmconf_inmeeting_share_screen_stop, MotionEvent.ACTION_MOVE, 400, 300);
        touch(R.id.hwmconf_inmeeting_share_screen_stop, MotionEvent.ACTION_UP, 400, 300);
        // The window follows the finger less the grab offset: 400 - 30 gives the stop button's
        // left edge, and the annotate and audio buttons to its left are then subtracted.
        assertEquals(400 - 30 - annotate.getWidth() - audio.getWidth(), params.x);
        // On y, the grab offset of 20 and the status-bar height are subtracted from the raw 300.
        assertEquals(300 - LayoutUtil.getStatusBarHeight(app) - 20, params.y);

        // After 3 s without input the toolbar hides itself again, so it must be shown before stop
        // can be tapped.
        idle(Duration.ofSeconds(3));
        assertTrue(window.isShowBtnVisible());
        tap(R.id.hwmconf_inmeeting_show);
        tap(R.id.hwmconf_inmeeting_share_screen_stop);
        assertFalse(window.isAttachedToWindow());
        assertEquals(callbacks - 1, NativeSDK.getDeviceMgrApi().mConfDeviceNotifyCallbacks.size());
    }

    @Test
    public void mutedMcuMeetingNoDataConferenceAndTheMeetingScreen() {
        NativeSDK.getConfStateApi().setMeetingInfo(new MeetingInfo("123456789", ConfServerType.MCU));
        NativeSDK.getDeviceMgrApi().setMicState(false);
        // With an MCU meeting and the mic off, the share-audio tap is refused and the flag stays
        // false.
        tap(R.id.hwmconf_inmeeting_share_audio);
        assertEquals("Unmute your microphone to share sound.", ShadowToast.getTextOfLatestToast());
        assertFalse(FloatWindowsManager.getInstance().isEnableAudioShare());

        FloatWindowsManager.getInstance().setEnableAudioShare(true);
        NativeSDK.getDeviceMgrApi().setMicState(true);
        // With sharing on, the label follows the mic state through the device callback with no
        // tap: "Sound on" when it is unmuted and "Sound off" when it is muted.
        assertEquals("Sound on", audioText());
        NativeSDK.getDeviceMgrApi().setMicState(false);
        assertEquals("Sound off", audioText());

        Utils.init(app);
        Robolectric.buildActivity(InMeetingActivity.class).setup();
        // The in-meeting screen is up with its toolbar hidden before the next drag.
        EventBus.getDefault().post(new ToolbarState(false));
        touch(R.id.hwmconf_inmeeting_data_anno, MotionEvent.ACTION_DOWN, 5, 20);
        touch(R.id.hwmconf_inmeeting_data_anno, MotionEvent.ACTION_MOVE, 200, 300);
        // The window moves on MOVE, before UP; in this state y is 300 - 20 with no status-bar
        // term, unlike the earlier drag.
        assertEquals(300 - 20, params.y);
        touch(R.id.hwmconf_inmeeting_data_anno, MotionEvent.ACTION_UP, 200, 300);

        NativeSDK.getConfStateApi().setMeetingInfo(null);
        tap(R.id.hwmconf_inmeeting_data_anno);
        // Without meeting info, annotate only shows a timeout toast and the toolbar stays.
        assertEquals("Annotate timed out. Try again.", ShadowToast.getTextOfLatestToast());
        assertTrue(window.isAttachedToWindow());
        NativeSDK.getConfStateApi().setMeetingInfo(new MeetingInfo("123456789", ConfServerType.MCU));
        tap(R.id.hwmconf_inmeeting_data_anno);
        // With the meeting restored, annotate closes the toolbar window.
        assertFalse(window.isAttachedToWindow());
    }
}
