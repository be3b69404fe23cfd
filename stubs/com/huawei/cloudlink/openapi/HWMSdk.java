/*
 * Stand-in for the Huawei CloudLink meeting SDK entry (com.huawei.cloudlink.openapi.HWMSdk): the
 * meeting service can't be reached here. joinConf checks the conference id and the nickname it is
 * given and answers on the main thread, as the SDK does: onFailed for a missing or malformed
 * conference id or a missing nickname, otherwise onSuccess.
 */
package com.huawei.cloudlink.openapi;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;

public final class HWMSdk {
    public static final int ERROR_CONF_ID = 90000001;
    public static final int ERROR_NICKNAME = 90000002;

    private HWMSdk() {
    }

    public static ICloudLinkOpenApi getOpenApi(Application application) {
        return (param, callBack) -> {
            String confId = param.getConfId() == null ? "" : param.getConfId().trim();
            String nickname = param.getNickname() == null ? "" : param.getNickname().trim();
            Handler main = new Handler(Looper.getMainLooper());
            if (confId.isEmpty()) {
                main.post(() -> callBack.onFailed(ERROR_CONF_ID, "会议ID为空"));
            } else if (!confId.matches("\\d{6,12}")) {
                main.post(() -> callBack.onFailed(ERROR_CONF_ID, "会议ID无效"));
            } else if (nickname.isEmpty()) {
                main.post(() -> callBack.onFailed(ERROR_NICKNAME, "昵称为空"));
            } else {
                main.post(() -> callBack.onSuccess(null));
            }
        };
    }
}
