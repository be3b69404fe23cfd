/*
 * Shows team types as text cells and marks one of them as checked by its index. The cell look is
 * shared with the supply filter through SupplySelectTextAdapter.bindCell. A tap only reports its
 * position to the listener. The owner must call onCheckPosition to move the mark, and that call
 * redraws every cell.
 */
package com.talsatra.jdsys.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.bean.SysListBean;
import com.talsatra.jdsys.page.supply.adapter.SupplySelectTextAdapter;

import java.util.List;

/**
 * The team-type grid of the team filter panel; one cell is checked (the first until another is tapped).
 */
public class TeamSelectAdapter extends RecyclerView.Adapter<TeamSelectAdapter.Holder> {
    private Context context;
    private List<SysListBean> list;
    /**
     * Index of the marked cell. It starts at 0, so the first type is marked until onCheckPosition
     * runs. There is no bound check, so an index past the end marks no cell.
     */
    private int checkPosition;
    private OnItemClickListener onItemClickListener;

    public TeamSelectAdapter(Context context, List<SysListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void onCheckPosition(int position) {
        checkPosition = position;
        // Only the index is kept, so the old and new marked cells are both unknown here and the
        // whole grid is redrawn.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_select_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // The cast needs item_select_text's root to be a TextView.
        SupplySelectTextAdapter.bindCell((TextView) holder.itemView, list.get(position).getRoleName(), position == checkPosition);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, not when the cell is bound. This
                // keeps it right after the list moves.
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is no null guard, so the list must be non-null from construction.
        return list.size();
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
