/*
 * Shows a grid of dictionary options, each cell's root being a TextView with its item text. The
 * highlighted index is kept here, and setPosition moves it and redraws the grid. A tap only passes
 * its position to the listener. The owner decides whether to call setPosition, so a tap alone does
 * not move the highlight.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * A grid of dictionary options with one of them highlighted (the first until setPosition); taps
 * are reported only while canClick. Base of SevicePickAdapter, MaturityAdapter and
 * CooperationWayAdapter.
 */
public class ConfigChoiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<? extends ConfigBean> list;
    /**
     * The highlighted index starts at 0, and setPosition does no bound check.
     */
    private int position;
    /**
     * When false, taps are dropped but the highlight still shows.
     */
    private boolean canClick = true;
    private IntConsumer listener;

    ConfigChoiceAdapter(Context context, List<? extends ConfigBean> list) {
        this.context = context;
        this.list = list;
    }

    void setListener(IntConsumer listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    public void setCanClick(boolean canClick) {
        // This does not redraw anything; it only affects later taps.
        this.canClick = canClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract. No child
        // views are looked up.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_config_choice, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        TextView text = (TextView) holder.itemView;
        text.setText(list.get(pos).getItemText());
        // Both the selected state and the background are set on every bind, so a recycled cell
        // never keeps the old highlight.
        text.setSelected(pos == position);
        text.setBackgroundResource(pos == position ? R.drawable.shape_select_checked : R.drawable.shape_select_normal);
        text.setOnClickListener(v -> {
            if (canClick && listener != null) {
                // canClick and the listener are checked at tap time, so changing either one takes
                // effect without a rebind.
                listener.accept(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
