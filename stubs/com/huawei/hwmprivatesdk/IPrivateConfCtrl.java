/* Stand-in for the meeting SDK's IPrivateConfCtrl wrapper; the vendor files only build and cache it. */
package com.huawei.hwmprivatesdk;

import com.huawei.hwmsdk.common.SdkApi;

public class IPrivateConfCtrl extends SdkApi {
    public IPrivateConfCtrl(long cPointer) {
        super(cPointer);
    }
}
