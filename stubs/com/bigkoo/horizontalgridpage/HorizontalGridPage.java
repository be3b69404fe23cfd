// Stand-in for HorizontalGridPage (com.bigkoo:horizontalgridpage), which no registry here serves.
// A sideways-paged grid: a RecyclerView snapping page by page, with a row of page dots below it.
package com.bigkoo.horizontalgridpage;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class HorizontalGridPage extends LinearLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout dots;
    private PageBuilder builder = new PageBuilder.Builder().build();

    public HorizontalGridPage(Context context) {
        this(context, null);
    }

    public HorizontalGridPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(-1, -2));
        dots = new LinearLayout(context);
        dots.setGravity(Gravity.CENTER);
        addView(dots, new LayoutParams(-1, -2));
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE && rv.getWidth() > 0) {
                    selectDot(Math.round((float) rv.computeHorizontalScrollOffset() / rv.getWidth()));
                }
            }
        });
    }

    public void init(PageBuilder builder) {
        this.builder = builder;
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), builder.rows, GridLayoutManager.HORIZONTAL, false));
    }

    public void setAdapter(PageGridAdapter<?> adapter) {
        recyclerView.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                int pages = adapter.getItemCount() / (builder.rows * builder.columns);
                dots.removeAllViews();
                for (int i = 0; pages > 1 && i < pages; i++) {
                    View dot = new View(getContext());
                    LayoutParams lp = new LayoutParams(12, 12);
                    lp.setMargins(6, 12, 6, 12);
                    dots.addView(dot, lp);
                }
                selectDot(0);
            }
        });
    }

    private void selectDot(int page) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == page ? 0xFF1E6FFF : Color.LTGRAY);
            dots.getChildAt(i).setBackground(d);
        }
    }
}
