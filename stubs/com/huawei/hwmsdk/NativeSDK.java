/*
 * Stand-in for the meeting SDK's public NativeSDK facade, reduced to what the vendor files reach:
 * the device API's list of device listeners, to which SdkPreInit forwards audio-route changes.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeSDK {
    private static final DeviceMgr DEVICE_MGR = new DeviceMgr();

    private NativeSDK() {
    }

    public static DeviceMgr getDeviceMgrApi() {
        return DEVICE_MGR;
    }

    /** The public device API. */
    public static final class DeviceMgr {
        public final CopyOnWriteArrayList<IHwmConfDeviceNotifyCallback> mConfDeviceNotifyCallbacks =
            new CopyOnWriteArrayList<>();
    }
}
