// Stand-in for BottomNavigationViewEx (com.github.ittianyu:BottomNavigationViewEx), which no
// registry here serves: material's BottomNavigationView plus setIconSizeAt.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the icon size (in dp) of the item at position. */
    public void setIconSizeAt(int position, float width, float height) {
        ViewGroup menuView = (ViewGroup) getChildAt(0);
        if (menuView == null || position >= menuView.getChildCount()) {
            return;
        }
        View icon = menuView.getChildAt(position).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
        if (icon != null) {
            ViewGroup.LayoutParams lp = icon.getLayoutParams();
            lp.width = dp(width);
            lp.height = dp(height);
            icon.setLayoutParams(lp);
        }
    }

    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
