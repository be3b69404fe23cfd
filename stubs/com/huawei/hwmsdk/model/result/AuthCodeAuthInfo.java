/* Stand-in for the meeting SDK's AuthCodeAuthInfo class (a model the callers only pass through). */
package com.huawei.hwmsdk.model.result;

public class AuthCodeAuthInfo {
}
