/* Stand-in for the meeting SDK's PrivateConfShareNotifyCallback: cast-share notifications, no-ops to override. */
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SharingStopReason;

public class PrivateConfShareNotifyCallback {
    public void onCastShareStarted() {
    }

    public void onCastShareStopped(SharingStopReason reason) {
    }
}
