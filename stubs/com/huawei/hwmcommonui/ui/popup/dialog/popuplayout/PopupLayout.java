/* Stand-in for the meeting SDK's PopupLayout: a popup showing a content view, dismissed by a tap outside or dismiss(). */
package com.huawei.hwmcommonui.ui.popup.dialog.popuplayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopupLayout extends PopupWindow {
    public PopupLayout(View content) {
        super(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }
}
