/* Stand-in for the meeting SDK's Base64Utils: Base64 text decoded to a UTF-8 string. */
package com.huawei.hwmfoundation.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class Base64Utils {
    private Base64Utils() {
    }

    public static String decodeString(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
