/*
 * Stand-in for the Huawei meeting SDK's cancelable callback
 * (com.huawei.hwmfoundation.callback.HwmCancelableCallBack): the SDK is not available here.
 * It carries exactly what ActivityDetilsActivity implements.
 */
package com.huawei.hwmfoundation.callback;

public interface HwmCancelableCallBack<T> {
    void onSuccess(T result);

    void onFailed(int code, String reason);

    void onCancel();
}
