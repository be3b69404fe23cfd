/*
 * A single shared instance keeps the push token both in memory and in SharedPreferenceHelper;
 * setPushTokenToTIM then hands the in-memory copy to the IM offline push manager.
 */
package com.talsatra.jdsys.page.im;

import android.text.TextUtils;

import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.utils.Logger;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

/**
 * Holds the device's push token: stored where MainActivity reads it for userApi/bindTPNSToken,
 * and handed to IM for offline pushes.
 */
public class ThirdPushTokenMgr {
    private static final String TAG = "ThirdPushTokenMgr";
    private static final ThirdPushTokenMgr INSTANCE = new ThirdPushTokenMgr();
    /**
     * Only setThirdPushToken fills this. After a process restart it stays empty until the token is
     * set again, even though the stored copy survives.
     */
    private String thirdPushToken;

    public static ThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public void setThirdPushToken(String token) {
        thirdPushToken = token;
        SharedPreferenceHelper.setTpsnToken(token);
    }

    public void setPushTokenToTIM() {
        // Without a token there is nothing to register, so the call is skipped silently.
        if (TextUtils.isEmpty(thirdPushToken)) {
            return;
        }
        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(new V2TIMOfflinePushConfig(0, thirdPushToken, true), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "push token set for IM");
            }

            @Override
            public void onError(int code, String desc) {
                Logger.e(TAG, "push token not set for IM: " + code + " " + desc);
            }
        });
    }
}
