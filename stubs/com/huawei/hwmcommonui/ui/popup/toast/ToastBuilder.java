/* Stand-in for the meeting SDK's ToastBuilder: a toast; durations of 3.5 s or more are long ones. */
package com.huawei.hwmcommonui.ui.popup.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastBuilder {
    private static final int LONG_MILLIS = 3500;

    private Context context;
    private String text;
    private int durationMillis;

    public static ToastBuilder getInstance() {
        return new ToastBuilder();
    }

    public ToastBuilder setmContextReference(Context context) {
        this.context = context;
        return this;
    }

    public ToastBuilder setmText(String text) {
        this.text = text;
        return this;
    }

    public ToastBuilder setmDuration(int durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    /** Whether the toast may show while the app is in the background; Android decides here. */
    public ToastBuilder setBackgroundShow(boolean backgroundShow) {
        return this;
    }

    public void showToast() {
        if (context != null) {
            Toast.makeText(context, text, durationMillis >= LONG_MILLIS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }
}
