/* Stand-in for the meeting SDK's SdkCallbackWithErrorData: an asynchronous answer whose failure carries details. */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface SdkCallbackWithErrorData<T, E> {
    void onSuccess(T result);

    void onFailed(SDKERR error, E data);
}
