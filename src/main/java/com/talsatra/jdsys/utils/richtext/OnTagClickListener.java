/*
 * Callback contract a rich-text view calls when the user taps an image or a link; the implementer
 * decides how to open it.
 */
package com.talsatra.jdsys.utils.richtext;

import android.content.Context;

import java.util.List;

/**
 * Taps on an HtmlText: an image (with every image url of the text, in order, and the tapped
 * one's position) or a link.
 */
public interface OnTagClickListener {
    void onImageClick(Context context, List<String> imageUrlList, int position);

    void onLinkClick(Context context, String url);
}
