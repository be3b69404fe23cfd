/*
 * Stand-in for the meeting SDK's PickerWithTextDialog: a dialog with a title and one wheel of
 * values between a text on its left and one on its right ("Every [2] weeks"); confirming hands
 * the chosen index to the callback.
 */
package com.huawei.hwmcommonui.ui.popup.picker.singledatapicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.List;

public class PickerWithTextDialog extends AlertDialog {
    /** Told the index of the value chosen. */
    public interface Callback {
        void onSelected(int index);
    }

    private final NumberPicker picker;

    PickerWithTextDialog(Context context, List<String> values, int index, String title, String leftText,
        String rightText, Callback callback) {
        super(context);
        picker = new NumberPicker(context);
        picker.setMaxValue(Math.max(0, values.size() - 1));
        if (!values.isEmpty()) {
            picker.setDisplayedValues(values.toArray(new String[0]));
        }
        picker.setValue(index);
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        row.addView(label(context, leftText));
        row.addView(picker);
        row.addView(label(context, rightText));
        setTitle(title);
        setView(row);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), (dialog, which) -> { });
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> {
            if (callback != null) {
                callback.onSelected(picker.getValue());
            }
        });
    }

    private static TextView label(Context context, String text) {
        TextView label = new TextView(context);
        label.setText(text);
        return label;
    }

    public NumberPicker getPicker() {
        return picker;
    }
}
