/*
 * Keeps the clear icon in the end compound-drawable slot in step with focus and text: the text
 * watcher and the focus listener both call updateClear, and onTouchEvent treats a lifted touch
 * over that icon as a request to empty the field. The start, top and bottom drawables are read
 * back and passed through unchanged, so drawables set elsewhere survive.
 */
package com.talsatra.jdsys.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.talsatra.jdsys.R;

/**
 * A single-line EditText with a clear button at its end, shown while it has focus and text;
 * tapping the button empties the field.
 */
public class CleanableEditText extends AppCompatEditText {
    /**
     * Bounds are set once in the constructor because setCompoundDrawables, unlike the
     * WithIntrinsicBounds variant, draws a drawable with the bounds it already has.
     */
    private final Drawable clear;

    public CleanableEditText(Context context) {
        this(context, null);
    }

    public CleanableEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CleanableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        clear = ContextCompat.getDrawable(context, R.drawable.shape_cleanable_edit_clear);
        clear.setBounds(0, 0, clear.getIntrinsicWidth(), clear.getIntrinsicHeight());
        setSingleLine();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClear();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setOnFocusChangeListener((v, hasFocus) -> updateClear());
    }

    private void updateClear() {
        Drawable[] d = getCompoundDrawables();
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        setCompoundDrawables(d[0], d[1], show ? clear : null, d[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A non-null end slot means the icon is showing. The hit area is the icon's width in from
        // the right padding: with width 400, padding 10 and a 40 px icon, an up event at x ≥ 350
        // clears.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clear.getIntrinsicWidth()) {
            // Setting empty text fires onTextChanged, which hides the icon again; returning true
            // consumes the event so no click or cursor move follows.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
