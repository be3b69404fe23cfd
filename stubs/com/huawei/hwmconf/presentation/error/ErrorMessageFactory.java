/* Stand-in for the meeting SDK's ErrorMessageFactory: the text shown for an error code, "" when there is none. */
package com.huawei.hwmconf.presentation.error;

import com.huawei.hwmsdk.enums.SDKERR;

public final class ErrorMessageFactory {
    private ErrorMessageFactory() {
    }

    public static String create(SDKERR error) {
        if (error == null || error == SDKERR.SDKERR_SUCCESS || error == SDKERR.SDKERR_UNKNOWN) {
            return "";
        }
        return error.getDescription();
    }
}
