/* Stand-in for the meeting SDK's IPrivateConfState wrapper; the vendor files only build and cache it. */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.common.SdkApi;

public class IPrivateConfState extends SdkApi {
    public IPrivateConfState(long cPointer) {
        super(cPointer);
    }
}
