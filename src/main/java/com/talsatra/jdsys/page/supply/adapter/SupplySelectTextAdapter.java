/*
 * Renders a list of ConfigBean choices as cells with exactly one checked, tracked by
 * checkPosition. A tap only reports the position to the listener. The checked cell moves only when
 * the caller then calls onCheckPosition, which rebinds every cell so the old one clears and the
 * new one lights.
 */
package com.talsatra.jdsys.page.supply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;

import java.util.List;

/**
 * A grid of choices of a filter panel; one cell is checked (the first until another is tapped).
 */
public class SupplySelectTextAdapter extends RecyclerView.Adapter<SupplySelectTextAdapter.Holder> {
    private Context context;
    private List<ConfigBean> list;
    /**
     * Starts at 0, so the first cell is checked until onCheckPosition is called.
     */
    private int checkPosition;
    private OnItemClickListener onItemClickListener;

    public SupplySelectTextAdapter(Context context, List<ConfigBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Rebinds all rows because both the previously checked cell and the new one need redrawing.
     * Out-of-range values leave no cell checked.
     */
    public void onCheckPosition(int position) {
        checkPosition = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The itemView is cast to TextView, so item_select_text's root must be a TextView.
        bindCell((TextView) holder.itemView, list.get(position).getItemText(), position == checkPosition);
        // Reads getAdapterPosition at tap time instead of capturing position, so the index stays
        // right after rows shift. It can be NO_POSITION (-1) if the holder is no longer bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    /** Shows a cell's text and whether it is the checked one. */
    public static void bindCell(TextView cell, String text, boolean checked) {
        cell.setText(text);
        cell.setSelected(checked);
        cell.setBackgroundResource(checked ? R.drawable.shape_select_checked : R.drawable.shape_select_normal);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
