/* Stand-in for the meeting SDK's IPrivateUtils wrapper: user-tracking reports and timed events, logged through HCLog. */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkApi;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;

public class IPrivateUtils extends SdkApi {
    private static final String TAG = "IPrivateUtils";

    public IPrivateUtils(long cPointer) {
        super(cPointer);
    }

    public void addUserTrack(UtilSpecialParam param) {
        HCLog.i(TAG, "user track: " + param);
    }

    public void startEvent(String eventName) {
        HCLog.i(TAG, "start event " + eventName + " at " + System.currentTimeMillis());
    }
}
