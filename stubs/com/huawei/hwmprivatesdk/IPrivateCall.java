/* Stand-in for the meeting SDK's IPrivateCall wrapper; the vendor files only build and cache it. */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.common.SdkApi;

public class IPrivateCall extends SdkApi {
    public IPrivateCall(long cPointer) {
        super(cPointer);
    }
}
