/*
 * Sets a wrap-content size and makes the popup focusable and outside-touchable, so it takes the
 * back key and an outside tap dismisses it.
 */
package com.talsatra.jdsys.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A focusable popup that wraps its content and closes on an outside touch.
 */
public class BasePopupWindow extends PopupWindow {

    public BasePopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }
}
