/*
 * Stand-in for the meeting SDK's public NativeSDK facade, reduced to what the vendor files reach:
 * the device API's list of device listeners, to which SdkPreInit forwards audio-route changes.
 */
package com.huawei.hwmsdk;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.jni.callback.IHwmConfDeviceNotifyCallback;
import com.huawei.hwmsdk.model.result.MeetingInfo;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NativeSDK {
    private static final DeviceMgr DEVICE_MGR = new DeviceMgr();
    private static final ConfStateApi CONF_STATE = new ConfStateApi();
    private static final ConfShareApi CONF_SHARE = new ConfShareApi();

    private NativeSDK() {
    }

    public static DeviceMgr getDeviceMgrApi() {
        return DEVICE_MGR;
    }

    public static ConfStateApi getConfStateApi() {
        return CONF_STATE;
    }

    public static ConfShareApi getConfShareApi() {
        return CONF_SHARE;
    }

    /** The public device API. */
    public static final class DeviceMgr {
        public final CopyOnWriteArrayList<IHwmConfDeviceNotifyCallback> mConfDeviceNotifyCallbacks =
            new CopyOnWriteArrayList<>();
        private volatile boolean micOn;

        public void addConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback callback) {
            mConfDeviceNotifyCallbacks.addIfAbsent(callback);
        }

        public void removeConfDeviceNotifyCallback(IHwmConfDeviceNotifyCallback callback) {
            mConfDeviceNotifyCallbacks.remove(callback);
        }

        public boolean getMicState() {
            return micOn;
        }

        /** The engine reports the local microphone switched on or off; device listeners are told. */
        public void setMicState(boolean isOn) {
            micOn = isOn;
            for (IHwmConfDeviceNotifyCallback callback : mConfDeviceNotifyCallbacks) {
                callback.onMicStateChanged(isOn);
            }
        }
    }

    /** The public conference-state API: the meeting the engine is in, null outside a meeting. */
    public static final class ConfStateApi {
        private volatile MeetingInfo meetingInfo;

        public MeetingInfo getMeetingInfo() {
            return meetingInfo;
        }

        public void setMeetingInfo(MeetingInfo info) {
            meetingInfo = info;
        }
    }

    /** The public sharing API. */
    public static final class ConfShareApi {
        public void stopShare() {
            HCLog.i("NativeSDK", "stopShare");
        }
    }
}
