/*
 * Checks that WaitingRoomFragment loads the waiting-room URL, set beforehand on
 * WaitingRoomPresenter, into a WebView. Clicks on the backdrop and taps on the page change the
 * sticky ToolbarState on the default EventBus. The test also covers the page-visibility setters,
 * the page-finished callback, clearData, reuse of the view, and removal of the sticky state when
 * the fragment goes away. commitNow builds the view at once, so every check runs without idling.
 */
package com.huawei.hwmconf.presentation.view.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.presenter.WaitingRoomPresenter;
import com.huawei.hwmmobileconfui.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** V6: WaitingRoomFragment shows the waiting-room page; taps on it or the backdrop toggle the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class WaitingRoomFragmentTest {
    private static boolean toolbarShown() {
        // This throws if no ToolbarState has been posted yet, so it is only called after an action
        // that posts one.
        return EventBus.getDefault().getStickyEvent(ToolbarState.class).isShow();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void showsThePageAndTogglesTheToolbar() {
        // The URL must be set before the fragment is created, since the fragment is expected to
        // load this exact address.
        WaitingRoomPresenter.setWaitingRoomUrl("https://meeting.example.com/waiting?conf=123456789");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaitingRoomFragment fragment = WaitingRoomFragment.newInstance();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        View root = fragment.getView();
        FrameLayout container = root.findViewById(R.id.waiting_room_container);
        // The WebView is the container's first child rather than a view from the layout.
        WebView page = (WebView) container.getChildAt(0);
        assertEquals("https://meeting.example.com/waiting?conf=123456789", shadowOf(page).getLastLoadedUrl());
        assertEquals(View.VISIBLE, container.getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.half_time_container).getVisibility());

        root.findViewById(R.id.main_container).performClick();
        assertTrue(toolbarShown());
        touch(page, MotionEvent.ACTION_DOWN, 100, 200);
        // A small 8 by 5 pixel shift still counts as a tap, so it toggles the toolbar from shown
        // to hidden.
        touch(page, MotionEvent.ACTION_UP, 108, 195);
        assertFalse(toolbarShown());
        touch(page, MotionEvent.ACTION_DOWN, 100, 200);
        // A 60 pixel vertical move is not taken as a tap, so the toolbar stays hidden.
        touch(page, MotionEvent.ACTION_UP, 100, 260);
        assertFalse(toolbarShown());

        fragment.setHalfTimePageVisibility(View.VISIBLE);
        fragment.setWaitingRoomPageVisibility(View.GONE);
        assertEquals(View.VISIBLE, root.findViewById(R.id.half_time_container).getVisibility());
        assertEquals(View.GONE, container.getVisibility());
        // The page is made invisible first so the check below proves that onPageFinished makes it
        // visible.
        page.setVisibility(View.INVISIBLE);
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://meeting.example.com/waiting?conf=123456789");
        assertEquals(View.VISIBLE, page.getVisibility());

        fragment.clearData();
        // After clearData the backdrop click no longer shows the toolbar.
        root.findViewById(R.id.main_container).performClick();
        assertFalse(toolbarShown());
        // A second onCreateView returns the view already built instead of inflating a new one.
        assertSame(root, fragment.onCreateView(activity.getLayoutInflater(), null, null));
        activity.getFragmentManager().beginTransaction().remove(fragment).commitNow();
        // Removing the fragment also removes the sticky ToolbarState.
        assertNull(EventBus.getDefault().getStickyEvent(ToolbarState.class));
    }
}
