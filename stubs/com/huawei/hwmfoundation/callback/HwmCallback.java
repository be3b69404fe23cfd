/* Stand-in for the meeting SDK's HwmCallback: the answer to an asynchronous foundation-level call. */
package com.huawei.hwmfoundation.callback;

public interface HwmCallback<T> {
    void onSuccess(T result);

    void onFailed(int error, String reason);
}
