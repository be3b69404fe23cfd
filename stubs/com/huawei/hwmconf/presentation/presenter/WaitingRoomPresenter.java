/*
 * Stand-in for the meeting SDK's WaitingRoomPresenter. Its view shows the waiting-room page at the
 * URL the meeting server gave (setWaitingRoomUrl) with the half-time page hidden; a tap shows or
 * hides the meeting toolbar, announced as a sticky ToolbarState.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.os.Bundle;
import android.view.View;

import com.huawei.hwmconf.presentation.eventbus.ToolbarState;
import com.huawei.hwmconf.presentation.view.WaitingRoomView;

import org.greenrobot.eventbus.EventBus;

public class WaitingRoomPresenter {
    private static volatile String waitingRoomUrl = "about:blank";

    private final WaitingRoomView view;
    private boolean toolbarShown;

    public WaitingRoomPresenter(WaitingRoomView view) {
        this.view = view;
    }

    /** The waiting-room page the meeting server sends the waiting attendee to. */
    public static void setWaitingRoomUrl(String url) {
        waitingRoomUrl = url;
    }

    /** A new waiting room starts with the toolbar hidden. */
    public void onCreate(Bundle savedInstanceState) {
        toolbarShown = false;
    }

    public void onCreateView() {
        view.setHalfTimePageVisibility(View.GONE);
        view.setWaitingRoomPageVisibility(View.VISIBLE);
        view.loadWaitingRoomPage(waitingRoomUrl);
    }

    public void onDestroy() {
        EventBus.getDefault().removeStickyEvent(ToolbarState.class);
    }

    public void showOrHideToolbar() {
        toolbarShown = !toolbarShown;
        EventBus.getDefault().postSticky(new ToolbarState(toolbarShown));
    }
}
