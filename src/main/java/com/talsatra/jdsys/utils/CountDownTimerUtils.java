/*
 * Turns a TextView into a countdown for a resend button. The caller must call start(). Each tick
 * disables the view and shows the seconds left, and onFinish re-enables it. The context argument
 * is not kept.
 */
package com.talsatra.jdsys.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Drives a "get code" label: disabled and showing the seconds left while it runs, enabled again
 * with "重新获取" when it finishes.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView textView;

    public CountDownTimerUtils(Context context, TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setEnabled(false);
        textView.setClickable(false);
        textView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        // The text is set before the view is re-enabled, so the label is never clickable while it
        // still shows a countdown.
        textView.setText("重新获取");
        textView.setEnabled(true);
        textView.setClickable(true);
    }
}
