/*
 * Holds static wrappers around Glide requests. It currently has one, for head images, which uses a
 * single placeholder for both the loading and the error state, cropped to fill the view.
 */
package com.talsatra.jdsys.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.talsatra.jdsys.R;

/**
 * Glide shortcuts.
 */
public class GlideUtil {
    /** Loads a head image; the placeholder stays while it loads and when the url is empty or fails. */
    public static void loadHeadImage(String url, ImageView imageView, Context context) {
        // Null context or view makes this a no-op instead of a Glide error.
        if (context == null || imageView == null) {
            return;
        }
        // centerCrop fills the view and cuts off overflow, keeping the aspect ratio.
        RequestOptions options = new RequestOptions().placeholder(R.drawable.image_placeholder_loading)
                .error(R.drawable.image_placeholder_loading).centerCrop();
        // Glide.with(context) ties the request to that context's lifecycle, so it is dropped when
        // the screen goes away.
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
