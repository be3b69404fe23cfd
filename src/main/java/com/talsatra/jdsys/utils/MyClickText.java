/*
 * A ClickableSpan that colours its text blue without an underline and opens WebActivity with the
 * stored type on tap. The TextView holding it needs a LinkMovementMethod for taps to reach
 * onClick.
 */
package com.talsatra.jdsys.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.WebActivity;

/**
 * A link span that opens WebActivity with the given type ("1" service agreement, "2" privacy policy).
 */
public class MyClickText extends ClickableSpan {
    private final Context context;
    private final String type;

    public MyClickText(Context context, String type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Runs whenever the span's text is drawn and replaces the default link look.
        ds.setColor(ContextCompat.getColor(context, R.color.blue));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("type", type);
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
