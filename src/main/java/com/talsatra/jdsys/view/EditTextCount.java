/*
 * Composes a CustomEditText and a right-aligned counter TextView in a vertical layout; the maximum
 * is read once from the attributes and drives both the length filter and the counter text. A
 * watcher on the edit text refreshes the counter after every change, and the constructor refreshes
 * it once so an empty field starts at 0/max. getText, setText and setEnabled forward to the inner
 * edit text.
 */
package com.talsatra.jdsys.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talsatra.jdsys.R;

/**
 * A multi-line input limited to a number of characters, with a "n/max" counter below it.
 * <p>
 * Layout attributes (app:): etcMaxCount (integer, default 500), etcHint (string).
 */
public class EditTextCount extends LinearLayout {
    private final EditText editText;
    private final TextView tvCount;
    private final int maxCount;

    public EditTextCount(Context context) {
        this(context, null);
    }

    public EditTextCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextCount);
        // Read before the TypedArray is recycled; without the attribute the limit is 500.
        maxCount = a.getInt(R.styleable.EditTextCount_etcMaxCount, 500);
        String hint = a.getString(R.styleable.EditTextCount_etcHint);
        a.recycle();

        editText = new CustomEditText(context);
        editText.setHint(hint);
        editText.setTextSize(14);
        editText.setMinLines(4);
        // Replaces any filters the field had. Typed, pasted or setText input past maxCount is cut
        // off, so pasting 520 characters into an empty field with a limit of 500 keeps 500 and
        // shows 500/500.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        tvCount = new TextView(context);
        tvCount.setGravity(Gravity.END);
        tvCount.setTextSize(12);
        addView(tvCount, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs once the text is final, so the length reflects the filtered result.
                updateCount();
            }
        });
        updateCount();
    }

    private void updateCount() {
        // Counts UTF-16 chars, the same unit the LengthFilter limits.
        tvCount.setText(editText.getText().length() + "/" + maxCount);
    }

    public Editable getText() {
        return editText.getText();
    }

    public void setText(String text) {
        editText.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabling only the container would leave the inner field editable.
        editText.setEnabled(enabled);
    }
}
