/*
 * Stand-in for the meeting SDK's UsgDefaultConstant: built-in defaults for the server-pushed (USG)
 * configuration (placeholder addresses until the server sends its own).
 */
package com.huawei.hwmbiz.login;

public final class UsgDefaultConstant {
    public static final String DEFAULT_CAST_HELP_URL = "https://meeting.example.com/help/cast";
    public static final String DEFAULT_IDEAHUB_ACTIVATION_ADDRESS_CN = "https://meeting.example.com/cn/activation/ideahub";
    public static final String DEFAULT_IDEAHUB_ACTIVATION_ADDRESS_INT = "https://meeting.example.com/intl/activation/ideahub";
    public static final String DEFAULT_PRICE_ADDRESS_CN = "https://meeting.example.com/cn/pricing";
    public static final String DEFAULT_PRICE_ADDRESS_EN = "https://meeting.example.com/intl/pricing";
    public static final String DEFAULT_SMARTROOMS_ACTIVATION_ADDRESS_CN = "https://meeting.example.com/cn/activation/smartrooms";
    public static final String DEFAULT_SMARTROOMS_ACTIVATION_ADDRESS_INT = "https://meeting.example.com/intl/activation/smartrooms";
    public static final String DEFAULT_THIRD_PARTY_DATA_SHARE = "https://meeting.example.com/privacy/third-party";
    /** Pad models allowed 16 video windows, comma-separated; none by default. */
    public static final String USE_16_VIDEO_PAD_HARDWARE_WHITE_LIST = "";

    private UsgDefaultConstant() {
    }
}
