/*
 * Builds the title bar by inflating a fixed layout and then applying the styled attributes, so the
 * four child views must exist in that layout under the ids looked up here. The right text and
 * right image share one click handler, and only one of them is visible at a time: a non-empty
 * right text hides the image, and the image is shown only when no text was set. Click behaviour is
 * decided at tap time from the listener fields, so listeners may be set after construction.
 */
package com.talsatra.jdsys.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talsatra.jdsys.R;

/**
 * The screens' title bar: a back button on the left (finishes the activity unless a left listener
 * is set), a centred title and an optional right view (a text or an image, whichever is set).
 * Dark blue with white text unless the layout sets android:background / the code recolours it.
 * <p>
 * Layout attributes (xmlns:app="http://schemas.android.com/apk/res-auto"):
 * <ul>
 * <li>app:ctTitle (string): the title;</li>
 * <li>app:ctRightText (string): a right text button, e.g. "保存";</li>
 * <li>app:ctRightImage (reference): a right image button (used when there is no right text);</li>
 * <li>app:ctShowLeft (boolean, default true): show the back button.</li>
 * </ul>
 * setRightViewType(t): t = View.GONE or a negative value hides the right view, any other value shows it.
 */
public class CommonToolbar extends RelativeLayout {
    private final TextView tvLeft;
    private final TextView tvTitle;
    private final TextView tvRight;
    private final ImageView ivRight;
    private OnLeftClickListener onLeftClickListener;
    private OnRightClickListener onRightClickListener;

    public CommonToolbar(Context context) {
        this(context, null);
    }

    public CommonToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_common_toolbar, this, true);
        tvLeft = findViewById(R.id.ct_left);
        tvTitle = findViewById(R.id.ct_title);
        tvRight = findViewById(R.id.ct_right_text);
        ivRight = findViewById(R.id.ct_right_img);
        // A background given in XML is already applied by the View constructor, so this dark blue
        // default only fills the gap.
        if (getBackground() == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.darkblue));
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonToolbar);
        tvTitle.setText(a.getString(R.styleable.CommonToolbar_ctTitle));
        // Goes through setRightText so a missing or empty value leaves the text view gone.
        setRightText(a.getString(R.styleable.CommonToolbar_ctRightText));
        Drawable rightImage = a.getDrawable(R.styleable.CommonToolbar_ctRightImage);
        // Text wins over image: the image shows only when the line above set no right text.
        if (rightImage != null && TextUtils.isEmpty(tvRight.getText())) {
            ivRight.setImageDrawable(rightImage);
            ivRight.setVisibility(VISIBLE);
        }
        tvLeft.setVisibility(a.getBoolean(R.styleable.CommonToolbar_ctShowLeft, true) ? VISIBLE : GONE);
        // Must come after every attribute read, since the recycled array may be reused.
        a.recycle();

        // With a left listener set, tapping back never finishes the activity; if the context is
        // not an Activity and no listener is set, the tap does nothing.
        tvLeft.setOnClickListener(v -> {
            if (onLeftClickListener != null) {
                onLeftClickListener.onLeftClick(v);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        // A tap with no right listener set is ignored.
        OnClickListener right = v -> {
            if (onRightClickListener != null) {
                onRightClickListener.onRightClick(v);
            }
        };
        tvRight.setOnClickListener(right);
        ivRight.setOnClickListener(right);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /** colorRes: a colour resource id; recolours the title and the back label. */
    public void setTitleColor(int colorRes) {
        // colorRes must be a colour resource id, not a colour value, or the lookup fails; the same
        // colour also goes to the right text button.
        int color = ContextCompat.getColor(getContext(), colorRes);
        tvTitle.setTextColor(color);
        tvLeft.setTextColor(color);
        tvRight.setTextColor(color);
    }

    /** colorRes: a colour resource id. */
    public void setBackgroundRes(int colorRes) {
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /** Shows the drawable before the back label. */
    public void setLeftImg(int drawableRes) {
        tvLeft.setCompoundDrawablesWithIntrinsicBounds(drawableRes, 0, 0, 0);
    }

    /** An empty text hides the right text button. */
    public void setRightText(String text) {
        tvRight.setText(text);
        tvRight.setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);
        // An empty text leaves the image's visibility as it was.
        if (!TextUtils.isEmpty(text)) {
            ivRight.setVisibility(GONE);
        }
    }

    public void setRightViewType(int type) {
        // VISIBLE is 0, INVISIBLE 4 and GONE 8, so negatives, 4 and 8 hide and every other value
        // shows. The text is toggled if it has any, otherwise the image if it has a drawable; with
        // neither, nothing changes.
        boolean show = type >= 0 && type != GONE && type != INVISIBLE;
        if (!TextUtils.isEmpty(tvRight.getText())) {
            tvRight.setVisibility(show ? VISIBLE : GONE);
        } else if (ivRight.getDrawable() != null) {
            ivRight.setVisibility(show ? VISIBLE : GONE);
        }
    }

    /**
     * Passing null brings back the default of finishing the activity.
     */
    public void setOnLeftClickListener(OnLeftClickListener listener) {
        this.onLeftClickListener = listener;
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.onRightClickListener = listener;
    }

    public interface OnLeftClickListener {
        void onLeftClick(View v);
    }

    public interface OnRightClickListener {
        void onRightClick(View v);
    }
}
