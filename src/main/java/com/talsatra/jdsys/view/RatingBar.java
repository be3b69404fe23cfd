/*
 * Builds five star TextViews in the constructor and colours them from a single rating value. Each
 * star's click handler captures its own 1-based count, repaints the row and then notifies the
 * listener. The rating is not stored anywhere, only reflected in the colours, and it starts at 0
 * with every star grey.
 */
package com.talsatra.jdsys.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talsatra.jdsys.R;

/**
 * A row of five tappable stars; tapping star n sets the rating to n and reports it.
 */
public class RatingBar extends LinearLayout {
    private static final int STARS = 5;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(26);
            star.setGravity(Gravity.CENTER);
            star.setPadding(6, 0, 6, 0);
            // Read out by accessibility services, e.g. "3星" for the third star.
            star.setContentDescription((i + 1) + "星");
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable; index 2 yields count 3.
            final int count = i + 1;
            star.setOnClickListener(v -> {
                setRating(count);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(count);
                }
            });
            addView(star);
        }
        setRating(0);
    }

    /**
     * Stars with an index below the rating turn orange: 3 colours indices 0–2 and greys 3–4, and
     * 2.5 would also colour three stars.
     */
    private void setRating(float rating) {
        for (int i = 0; i < STARS; i++) {
            ((TextView) getChildAt(i)).setTextColor(ContextCompat.getColor(getContext(),
                    i < rating ? R.color.orange : R.color.grayD8D8D8));
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        /**
         * Receives the whole number of the tapped star, 1 to 5, as a float.
         */
        void onRatingChange(float ratingCount);
    }
}
