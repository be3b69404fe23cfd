/* Stand-in for the meeting SDK's PickerWithTextDialogBuilder: sets up and shows a PickerWithTextDialog. */
package com.huawei.hwmcommonui.ui.popup.picker.singledatapicker;

import android.content.Context;

import java.util.List;

public class PickerWithTextDialogBuilder {
    private final Context context;
    private final List<String> values;
    private final int index;
    private final PickerWithTextDialog.Callback callback;
    private String title;
    private String leftText;
    private String rightText;

    /** index: the value selected at first. */
    public PickerWithTextDialogBuilder(Context context, List<String> values, int index,
        PickerWithTextDialog.Callback callback) {
        this.context = context;
        this.values = values;
        this.index = index;
        this.callback = callback;
    }

    public PickerWithTextDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public PickerWithTextDialogBuilder setPickerLeftText(String text) {
        leftText = text;
        return this;
    }

    public PickerWithTextDialogBuilder setPickerRightText(String text) {
        rightText = text;
        return this;
    }

    public PickerWithTextDialog show() {
        PickerWithTextDialog dialog = new PickerWithTextDialog(context, values, index, title, leftText, rightText, callback);
        dialog.show();
        return dialog;
    }
}
