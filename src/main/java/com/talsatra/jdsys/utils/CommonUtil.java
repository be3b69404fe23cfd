/*
 * Stateless static helpers that share nothing. Login state is read from the stored token each
 * time. compareVersion splits both strings on dots and compares numeric parts in turn, with
 * number() reducing each part to its digits.
 */
package com.talsatra.jdsys.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.talsatra.jdsys.base.SharedPreferenceHelper;

/**
 * Small shared helpers: login state, keyboard, colour alpha and version comparison.
 */
public class CommonUtil {

    /** Logged in when a session token is stored. */
    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharedPreferenceHelper.getToken());
    }

    public static void closeSoftKeyboard(Activity activity, View view) {
        // Quietly does nothing when either argument is null.
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Also drops focus, so the field shows no cursor once the keyboard is gone.
        view.clearFocus();
    }

    /** The colour with its alpha set to alpha (0..1, clamped). */
    public static int changeAlpha(int color, float alpha) {
        // Example: alpha 0.5 gives round(127.5) = 128; 1.5 clamps to 255 and -0.2 clamps to 0. The
        // RGB channels are kept.
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255);
        return Color.argb(a, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Compares dotted versions part by part as numbers ("1.10" > "1.9"; a missing part counts as 0).
     * Returns -1 when a is older than b, 1 when newer, 0 when equal or either is empty.
     */
    public static int compareVersion(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) {
            return 0;
        }
        // split takes a regex, so the dot is escaped. Trailing empty parts are dropped, so "1."
        // behaves like "1".
        String[] pa = a.trim().split("\\.");
        String[] pb = b.trim().split("\\.");
        // Example: "2.0" against "2" compares 2 with 2, then 0 with the missing part, which is 0,
        // giving 0. "1.10" against "1.9" compares 10 with 9 and gives 1.
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            long x = i < pa.length ? number(pa[i]) : 0;
            long y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        // Keeps only the digits of a part, so "3rc1" becomes 31 and "beta" becomes 0. More than 18
        // or so digits can overflow long, and parseLong then throws NumberFormatException.
        String digits = part.replaceAll("\\D", "");
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
