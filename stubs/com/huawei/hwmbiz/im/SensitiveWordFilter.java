/* Stand-in for the meeting SDK's SensitiveWordFilter: the stand-in has no word list, so chat text passes unchanged. */
package com.huawei.hwmbiz.im;

public final class SensitiveWordFilter {
    private static final SensitiveWordFilter INSTANCE = new SensitiveWordFilter();

    public static SensitiveWordFilter ins() {
        return INSTANCE;
    }

    public String doFilter(String text) {
        return text;
    }
}
