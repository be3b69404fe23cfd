/* Stand-in for the meeting SDK's StringUtil: a meeting id shown in groups of three digits ("123 456 789"). */
package com.huawei.hwmfoundation.utils;

public final class StringUtil {
    private static final int GROUP = 3;

    private StringUtil() {
    }

    public static String formatConfId(String confId) {
        if (confId == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < confId.length(); i++) {
            if (i > 0 && i % GROUP == 0) {
                out.append(' ');
            }
            out.append(confId.charAt(i));
        }
        return out.toString();
    }

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
