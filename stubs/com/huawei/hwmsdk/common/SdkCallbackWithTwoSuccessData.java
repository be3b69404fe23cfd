/* Stand-in for the meeting SDK's SdkCallbackWithTwoSuccessData: an asynchronous answer with two results. */
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface SdkCallbackWithTwoSuccessData<A, B> {
    void onSuccess(A first, B second);

    void onFailed(SDKERR error);
}
