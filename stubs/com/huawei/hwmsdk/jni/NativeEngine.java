/*
 * Stand-in infrastructure for the meeting SDK's native engine (com.huawei.hwmsdk.jni): the return
 * codes and the answering rule the IHwm* stand-ins share. An asynchronous call the engine refuses
 * returns its error code at once; one it accepts returns 0 and is answered later, on the main
 * thread, through the callback the wrapper parked in CallbackManager under the method's name.
 */
package com.huawei.hwmsdk.jni;

import com.huawei.hwmfoundation.utils.GsonUtil;
import com.huawei.hwmsdk.common.CallbackManager;
import com.huawei.hwmsdk.enums.SDKERR;

final class NativeEngine {
    static final int OK = SDKERR.SDKERR_SUCCESS.getValue();
    static final int INVALID_PARAM = SDKERR.SDK_INVALID_PARAM.getValue();
    static final int WRONG_STATE = SDKERR.SDK_STATE_ERROR.getValue();

    private NativeEngine() {
    }

    /** Accepts the call and answers it with result (and a second result where the callback takes two). */
    static int answer(String method, Object result, Object second) {
        CallbackManager.getInstance().answer(method, SDKERR.SDKERR_SUCCESS, result, second);
        return OK;
    }

    static int answer(String method, Object result) {
        return answer(method, result, null);
    }

    /** Refuses a call without input at once; otherwise accepts it and answers with result. */
    static int answerInput(String method, Object input, Object result) {
        return input == null ? INVALID_PARAM : answer(method, result);
    }

    /** Accepts the call and answers it with a failure carrying details. */
    static int fail(String method, SDKERR error, Object details) {
        CallbackManager.getInstance().answer(method, error, details, null);
        return OK;
    }

    /** The engine's JSON form of a getter's answer: {"key": value}, or {} when there is none. */
    static String json(String key, Object value) {
        return value == null ? "{}" : "{\"" + key + "\":" + GsonUtil.toJson(value) + "}";
    }
}
