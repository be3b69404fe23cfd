/*
 * Stand-in for the meeting SDK's CallbackManager. The API wrappers park the callback of each
 * asynchronous call under the method name before calling the engine, and take it back out when the
 * engine refuses the call at once. The engine stand-in (com.huawei.hwmsdk.jni) answers an accepted
 * call through answer(): the oldest callback parked under that name is taken at once and called on
 * the main thread, as the native engine's answers are.
 */
package com.huawei.hwmsdk.common;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hwmsdk.enums.SDKERR;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class CallbackManager {
    private static final CallbackManager INSTANCE = new CallbackManager();

    private final Map<String, Deque<Object>> parked = new HashMap<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    public synchronized void putCallback(String key, Object callback) {
        if (callback != null) {
            parked.computeIfAbsent(key, k -> new ArrayDeque<>()).add(callback);
        }
    }

    public synchronized void removeCallback(Object callback, String key) {
        Deque<Object> callbacks = parked.get(key);
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    private synchronized Object take(String key) {
        Deque<Object> callbacks = parked.get(key);
        return callbacks == null ? null : callbacks.poll();
    }

    /**
     * Answers the call parked under key: SDKERR_SUCCESS calls onSuccess(data) (onSuccess(data, data2)
     * for two results), any other code onFailed(error) (onFailed(error, data) where the callback
     * takes failure details).
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void answer(String key, SDKERR error, Object data, Object data2) {
        Object callback = take(key);
        if (callback == null) {
            return;
        }
        boolean ok = error == SDKERR.SDKERR_SUCCESS;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback instanceof SdkCallback) {
                if (ok) {
                    ((SdkCallback) callback).onSuccess(data);
                } else {
                    ((SdkCallback) callback).onFailed(error);
                }
            } else if (callback instanceof SdkCallbackWithErrorData) {
                if (ok) {
                    ((SdkCallbackWithErrorData) callback).onSuccess(data);
                } else {
                    ((SdkCallbackWithErrorData) callback).onFailed(error, data);
                }
            } else if (callback instanceof SdkCallbackWithTwoSuccessData) {
                if (ok) {
                    ((SdkCallbackWithTwoSuccessData) callback).onSuccess(data, data2);
                } else {
                    ((SdkCallbackWithTwoSuccessData) callback).onFailed(error);
                }
            }
        });
    }
}
