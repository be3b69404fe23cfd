/*
 * Compile-time configuration for vendor push channels and crash reporting, grouped by vendor. Each
 * vendor has string app IDs or keys and a long BUZID number.
 */
package com.talsatra.jdsys.page.im;

public class PrivateConstants {
    /// vivo 推送
    public static final String VIVO_PUSH_APPID = "YOUR_VIVO_PUSH_APPID";
    public static final String VIVO_PUSH_APPKEY = "YOUR_VIVO_PUSH_APPKEY";
    /**
     * BUZID fields are long, while the IDs and keys are String, so a numeric business ID must fit
     * a long.
     */
    public static final long VIVO_PUSH_BUZID = 0;

    /// 小米推送需要
    public static final String XM_PUSH_APPID = "YOUR_XM_PUSH_APPID";
    public static final String XM_PUSH_APPKEY = "YOUR_XM_PUSH_APPKEY";
    public static final long XM_PUSH_BUZID = 0;

    /// bugly appid
    public static final String BUGLY_APPID = "";

    /// 魅族推送需要
    public static final String MZ_PUSH_APPID = "";
    public static final String MZ_PUSH_APPKEY = "";
    public static final long MZ_PUSH_BUZID = 0;

    /// 华为推送需要
    public static final String HW_PUSH_APPID = "YOUR_HW_PUSH_APPID";
    public static final long HW_PUSH_BUZID = 0;

    /// OPPO 推送需要
    public static final String OPPO_PUSH_APPID = "";
    public static final String OPPO_PUSH_APPKEY = "";
    public static final String OPPO_PUSH_APPSECRET = "";
    public static final long OPPO_PUSH_BUZID = 0;

    /// Google FCM 推送
    public static final long GOOGLE_FCM_PUSH_BUZID = 0;
}
