/*
 * The contract HtmlText uses for its img tags. Each img asks getDefaultDrawable first, then starts
 * loadImage and swaps in the bitmap or the error drawable when the Callback fires.
 */
package com.talsatra.jdsys.utils.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Loads the images of an HtmlText. The default drawable shows while an image loads, the error
 * drawable (none when null) after a failure; images wider than getMaxWidth() are scaled down to
 * it, and with fitWidth() every image is scaled to that width.
 */
public interface HtmlImageLoader {
    /**
     * Called once per img while the HTML is parsed; the callback may fire then or later.
     */
    void loadImage(String url, Callback callback);

    Drawable getDefaultDrawable();

    Drawable getErrorDrawable();

    /**
     * True scales every loaded bitmap to getMaxWidth(), enlarging small ones too.
     */
    boolean fitWidth();

    /**
     * At 0 or below, no scaling happens. It also sets the size of drawables without an intrinsic
     * size: maxWidth wide and half that tall.
     */
    int getMaxWidth();

    /**
     * Once the text is shown, each callback re-sets the TextView's text, so it should be invoked
     * on the main thread.
     */
    interface Callback {
        void onLoadComplete(Bitmap bitmap);

        void onLoadFailed();
    }
}
