/* Stand-in for the meeting SDK's WaitingRoomView: what WaitingRoomPresenter drives on the waiting-room screen. */
package com.huawei.hwmconf.presentation.view;

public interface WaitingRoomView {
    void loadWaitingRoomPage(String url);

    void setWaitingRoomPageVisibility(int visibility);

    void setHalfTimePageVisibility(int visibility);

    void restoreView();

    void startMultiStreamScanRequest();
}
