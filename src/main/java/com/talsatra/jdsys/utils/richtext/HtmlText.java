/*
 * Turns an HTML string into a Spanned with Html.fromHtml, using ImageDrawable for each img when a
 * loader is set. It then overlays TagSpans on images and links so taps reach the listener, and
 * sets the text on the view. ImageDrawable resizes itself when its image arrives and, once
 * rendered is true, re-sets the TextView's text so the new size takes effect.
 */
package com.talsatra.jdsys.utils.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * Renders HTML into a TextView: tags become styled text, each img is loaded through the
 * HtmlImageLoader and shown in place, and taps on images and links go to the OnTagClickListener.
 * Usage: HtmlText.from(html).setImageLoader(loader).setOnTagClickListener(listener).into(textView).
 */
public class HtmlText {
    private final String source;
    private HtmlImageLoader imageLoader;
    private OnTagClickListener onTagClickListener;
    /** Set once the text is in the TextView; images that arrive after that lay it out again. */
    private boolean rendered;

    private HtmlText(String source) {
        // A null source becomes "", so into() always parses a string.
        this.source = source == null ? "" : source;
    }

    public static HtmlText from(String source) {
        return new HtmlText(source);
    }

    public HtmlText setImageLoader(HtmlImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public HtmlText setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
        return this;
    }

    /**
     * Call this last; a loader or listener set afterwards does not affect this text. Without a
     * loader, img tags get no drawable of their own.
     */
    public void into(TextView textView) {
        Spanned spanned = Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY,
                imageLoader == null ? null : url -> new ImageDrawable(textView, url), null);
        // Copied into a builder because the spans are changed below.
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        // Trailing paragraph breaks Html adds after the last block.
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        List<String> imageUrls = new ArrayList<>();
        // The ImageSpans are kept so the pictures still draw; a TagSpan is added over the same
        // range to make them tappable.
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        for (ImageSpan image : images) {
            // Each image gets its index in imageUrls, and all share the one list, which is
            // complete before any tap. With three images, tapping the second passes the list of
            // three URLs and position 1.
            final int position = imageUrls.size();
            imageUrls.add(image.getSource());
            text.setSpan(new TagSpan(() -> onTagClickListener.onImageClick(textView.getContext(), imageUrls, position)),
                    text.getSpanStart(image), text.getSpanEnd(image), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        for (URLSpan link : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(link);
            int end = text.getSpanEnd(link);
            // The URLSpan is removed so a tap goes to the listener rather than to URLSpan's own
            // handling.
            text.removeSpan(link);
            String url = link.getURL();
            text.setSpan(new TagSpan(() -> onTagClickListener.onLinkClick(textView.getContext(), url)),
                    start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Taps on spans need LinkMovementMethod, so it is set only when someone is listening.
        if (onTagClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        // Set after setText so that images finishing during parsing do not re-set text on a view
        // that does not yet hold it.
        rendered = true;
    }

    /** A tap on a tag; does nothing without a listener. */
    private class TagSpan extends ClickableSpan {
        private final Runnable action;

        TagSpan(Runnable action) {
            this.action = action;
        }

        @Override
        public void onClick(@NonNull View widget) {
            if (onTagClickListener != null) {
                // The action is built in into(); the listener is checked again here because the
                // actions call it directly.
                action.run();
            }
        }
    }

    /**
     * The drawable of one img: the loader's default drawable until the image arrives, then the
     * image (or the error drawable), sized to the loader's width rules; the TextView is laid out
     * again each time.
     */
    private class ImageDrawable extends Drawable {
        private final TextView textView;
        private Drawable shown;

        ImageDrawable(TextView textView, String url) {
            this.textView = textView;
            // Sizing the default drawable first gives the span a real size for the first layout.
            show(imageLoader.getDefaultDrawable(), false);
            imageLoader.loadImage(url, new HtmlImageLoader.Callback() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    // The bitmap is wrapped with the TextView's resources so density is taken into
                    // account.
                    show(new BitmapDrawable(textView.getResources(), bitmap), imageLoader.fitWidth());
                }

                @Override
                public void onLoadFailed() {
                    show(imageLoader.getErrorDrawable(), false);
                }
            });
        }

        /**
         * Example with maxWidth 1000: a 2000x500 image becomes 1000x250. With fitWidth, a 400x300
         * image becomes 1000x750. A drawable without an intrinsic size becomes 1000x500, and a
         * null one becomes 0x0.
         */
        private void show(Drawable drawable, boolean fitWidth) {
            shown = drawable;
            int width = 0;
            int height = 0;
            if (drawable != null) {
                int maxWidth = imageLoader.getMaxWidth();
                width = drawable.getIntrinsicWidth();
                height = drawable.getIntrinsicHeight();
                if (width <= 0 || height <= 0) {
                    width = maxWidth;
                    height = maxWidth / 2;
                } else if (maxWidth > 0 && (fitWidth || width > maxWidth)) {
                    // Height is scaled before width changes, because the ratio needs the old
                    // width.
                    height = height * maxWidth / width;
                    width = maxWidth;
                }
                drawable.setBounds(0, 0, width, height);
            }
            // The ImageSpan lays out by this wrapper's bounds, not the inner drawable's, so both
            // are set.
            setBounds(0, 0, width, height);
            if (rendered) {
                // Re-setting the text makes the TextView measure the spans again with the new size.
                textView.setText(textView.getText());
            }
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Draws nothing when there is no error drawable after a failure.
            if (shown != null) {
                shown.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(android.graphics.ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the shown drawable can change and may have
            // transparent parts.
            return android.graphics.PixelFormat.TRANSLUCENT;
        }
    }
}
