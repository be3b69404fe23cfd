/* Stand-in for the meeting SDK's SdkCallback: the answer to an asynchronous engine call. */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface SdkCallback<T> {
    void onSuccess(T result);

    void onFailed(SDKERR error);
}
