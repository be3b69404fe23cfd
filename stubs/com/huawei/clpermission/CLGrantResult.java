/* Stand-in for the meeting SDK's CLGrantResult: the user's answer for one permission. */
package com.huawei.clpermission;

public enum CLGrantResult {
    GRANT, DENIED
}
