/*
 * Stand-in for the meeting SDK's HwmPrivateNativeSDK, the native engine's entry points (JNI in the
 * SDK). It keeps the app info it was initialised with and the JSON callback bridge it was given;
 * the API "pointers" are fixed handles of the engine's API objects, constant for the process. A
 * JSON request is acknowledged through the JSON callback, on the main thread, with the same id.
 */
package com.huawei.hwmsdk.jni;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hwmsdk.callback.IPrivateJsonCallback;
import com.huawei.hwmsdk.callback.NativeBridge;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;

import org.json.JSONException;
import org.json.JSONObject;

public final class HwmPrivateNativeSDK {
    private static AndroidAppInfoParamPrivate appInfo;
    private static IPrivateJsonCallback jsonCallback;

    private HwmPrivateNativeSDK() {
    }

    public static synchronized void setPrivateJsonCallback(long cPointer) {
        NativeBridge<?> bridge = NativeBridge.of(cPointer);
        jsonCallback = bridge instanceof IPrivateJsonCallback ? (IPrivateJsonCallback) bridge : null;
    }

    public static synchronized int initPrivate(AndroidAppInfoParamPrivate param) {
        if (param == null || param.getClientType() == null) {
            return NativeEngine.INVALID_PARAM;
        }
        appInfo = param;
        return NativeEngine.OK;
    }

    public static int setLog(LogParam param) {
        return param == null ? NativeEngine.INVALID_PARAM : NativeEngine.OK;
    }

    /** Answers {"result":0,"request":<the request>} under requestId; the request must be a JSON object. */
    public static synchronized int sendPrivateJsonMsg(int requestId, String jsonMsg) {
        if (appInfo == null || jsonCallback == null) {
            return NativeEngine.WRONG_STATE;
        }
        JSONObject reply = new JSONObject();
        try {
            reply.put("result", NativeEngine.OK).put("request", new JSONObject(jsonMsg));
        } catch (JSONException | NullPointerException e) {
            return NativeEngine.INVALID_PARAM;
        }
        IPrivateJsonCallback callback = jsonCallback;
        new Handler(Looper.getMainLooper()).post(() -> callback.onPrivateJsonMsg(requestId, reply.toString()));
        return NativeEngine.OK;
    }

    public static long getPrivateLoginApi() {
        return 1;
    }

    public static long getPrivateConfMgrApi() {
        return 2;
    }

    public static long getPrivateDeviceMgrApi() {
        return 3;
    }

    public static long getPrivateConfStateApi() {
        return 4;
    }

    public static long getPrivateConfCtrlApi() {
        return 5;
    }

    public static long getPrivateNetworkApi() {
        return 6;
    }

    public static long getPrivateCallApi() {
        return 7;
    }

    public static long getPrivateUtilsApi() {
        return 8;
    }
}
