/*
 * Frame container that falls back to a drawable background when the layout gave none and lifts
 * itself with a 3 dp elevation (9 px at density 3), from which the platform casts the shadow.
 */
package com.talsatra.jdsys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.talsatra.jdsys.R;

/**
 * A card-like container: a white rounded background (unless the layout sets one) raised by a shadow.
 */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) {
            setBackgroundResource(R.drawable.shape_white_background_6_dp);
        }
        setElevation(3 * context.getResources().getDisplayMetrics().density);
    }
}
