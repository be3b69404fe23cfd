/*
 * Stand-in for the Huawei CloudLink open API that HWMSdk.getOpenApi hands out: the SDK is not
 * available here. Only joining a meeting by its id is offered.
 */
package com.huawei.cloudlink.openapi.api;

import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;

public interface ICloudLinkOpenApi {
    void joinConf(PasswordJoinConfParam param, HwmCancelableCallBack<Void> callBack);
}
