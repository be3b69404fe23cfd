/*
 * Turns off the grid's own vertical scrolling so that a surrounding scroll view receives the drag
 * gestures; all other layout behaviour is left to GridLayoutManager.
 */
package com.talsatra.jdsys.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A GridLayoutManager for grids inside a scrolling page: it measures every row (wrap_content)
 * and leaves scrolling to the page.
 */
public class FullyGridLayoutManager extends GridLayoutManager {
    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
