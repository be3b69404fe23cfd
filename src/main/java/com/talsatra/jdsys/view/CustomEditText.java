/*
 * Multi-line EditText that keeps vertical drags for itself while its text can scroll, by asking
 * the parent chain not to intercept the touch.
 */
package com.talsatra.jdsys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A multi-line input whose text starts at the top left and that scrolls inside a scrolling page.
 */
public class CustomEditText extends AppCompatEditText {
    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        setGravity(Gravity.TOP | Gravity.START);
        setOnTouchListener((v, event) -> {
            // Only when the content overflows in either direction; short text lets the parent
            // scroll normally. Returning false still lets the EditText handle the touch itself.
            if (canScrollVertically(1) || canScrollVertically(-1)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            return false;
        });
    }
}
