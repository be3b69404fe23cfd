/* Stand-in for the meeting SDK's DataConfConstant: share events of the data conference. */
package com.huawei.hwmconf.sdk.constant;

public final class DataConfConstant {
    private DataConfConstant() {
    }

    public enum ShareEvent {
        TYPE_START, TYPE_STOP, TYPE_NETWORK_ERROR
    }
}
