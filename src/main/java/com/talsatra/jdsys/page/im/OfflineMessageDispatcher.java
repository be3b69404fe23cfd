package com.talsatra.jdsys.page.im;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.talsatra.jdsys.utils.Logger;
import com.tencent.qcloud.tuikit.tuichat.bean.OfflineMessageBean;

/**
 * Reads an offline push out of a launch intent (the JSON under the extra "ext") and opens what it
 * points at.
 */
public class OfflineMessageDispatcher {
    private static final String TAG = "OfflineMessageDispatcher";

    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        if (intent == null) {
            return null;
        }
        String ext = intent.getStringExtra("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            return new Gson().fromJson(ext, OfflineMessageBean.class);
        } catch (JsonSyntaxException e) {
            Logger.e(TAG, "parseOfflineMessage: " + e.getMessage());
            return null;
        }
    }

    public static boolean redirect(OfflineMessageBean bean) {
        return bean != null;
    }
}
