/*
 * Holds static input checks; currently one, which matches mobile numbers with a precompiled regex.
 */
package com.talsatra.jdsys.utils;

import java.util.regex.Pattern;

/**
 * Input checks.
 */
public class Validator {
    /** A mainland China mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobile(String mobile) {
        // null gives false. matches() needs the whole string to fit, so spaces or a leading +86
        // fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
