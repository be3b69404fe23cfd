/* Stand-in for the meeting SDK's CLPermissionRequestListener: the answer to a runtime-permission request. */
package com.huawei.clpermission;

import java.util.Map;

public interface CLPermissionRequestListener {
    /** The user answered: each permission asked with its result. */
    void onGrant(Map<String, CLGrantResult> results, int requestCode);

    /** The request was dismissed without an answer. */
    void onCancel(String errorMessage);
}
