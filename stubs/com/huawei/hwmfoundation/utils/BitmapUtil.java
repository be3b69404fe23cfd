/* Stand-in for the meeting SDK's BitmapUtil: a bitmap's pixels as ARGB ints. */
package com.huawei.hwmfoundation.utils;

import android.graphics.Bitmap;

public final class BitmapUtil {
    private BitmapUtil() {
    }

    public static int[] getPixelsBytes(Bitmap bitmap) {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return pixels;
    }
}
