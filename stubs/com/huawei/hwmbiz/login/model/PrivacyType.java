/* Stand-in for the meeting SDK's PrivacyType enum: which privacy statement; getValue is its id on the server. */
package com.huawei.hwmbiz.login.model;

public enum PrivacyType {
    MOBILE_PRIVACY_STATEMENT(0), TV_PRIVACY_STATEMENT(1);

    private final int value;

    PrivacyType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
