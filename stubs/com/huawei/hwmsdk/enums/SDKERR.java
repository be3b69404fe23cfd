/*
 * Stand-in for the meeting SDK's error-code enum SDKERR: the codes the callers and the engine
 * stand-in use. enumOf never returns null; a code it does not know maps to SDKERR_UNKNOWN.
 */
package com.huawei.hwmsdk.enums;

public enum SDKERR {
    SDKERR_SUCCESS(0, "success"),
    SDKERR_UNKNOWN(1, "unknown error"),
    SDK_INVALID_PARAM(2, "invalid parameter"),
    SDK_STATE_ERROR(3, "operation not allowed in the current state"),
    SDK_SVN_DETECT_FAILED(1003, "SVN gateway detection failed"),
    CMS_ONLINE_CONF_IN_COMMUNAL(90000201, "the meeting room is in use by another meeting");

    private final int value;
    private final String description;

    SDKERR(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }

    public static SDKERR enumOf(int value) {
        for (SDKERR err : values()) {
            if (err.value == value) {
                return err;
            }
        }
        return SDKERR_UNKNOWN;
    }
}
