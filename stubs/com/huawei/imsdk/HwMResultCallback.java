/* Stand-in for the meeting SDK's IM HwMResultCallback: the answer to an IM request. */
package com.huawei.imsdk;

public interface HwMResultCallback<T> {
    void onSuccess(T result);

    void onFailed(int error, String reason);
}
