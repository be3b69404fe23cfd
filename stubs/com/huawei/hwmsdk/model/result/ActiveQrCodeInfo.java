/* Stand-in for the meeting SDK's ActiveQrCodeInfo class (a model the callers only pass through). */
package com.huawei.hwmsdk.model.result;

public class ActiveQrCodeInfo {
}
