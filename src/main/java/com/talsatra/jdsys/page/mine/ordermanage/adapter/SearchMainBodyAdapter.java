/*
 * Lists main bodies found by name, one name per row, and reports the adapter position of a tapped
 * row to a listener that is set later. Picking the body from that position is left to the caller,
 * which owns the same list.
 */
package com.talsatra.jdsys.page.mine.ordermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.ordermanage.bean.MainBodySearchBean;

import java.util.List;

/**
 * Main bodies found by name; a tap picks one.
 */
public class SearchMainBodyAdapter extends RecyclerView.Adapter<SearchMainBodyAdapter.Holder> {
    private Context context;
    private List<MainBodySearchBean> list;
    private OnItemClickListener onItemClickListener;

    public SearchMainBodyAdapter(Context context, List<MainBodySearchBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the process-step row layout; only its tv_name view is filled here, and its
        // other views keep what the layout holds.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvName.setText(list.get(position).getName());
        // The listener is checked at tap time, so it may be set after binding; the position is
        // read from the holder at that moment.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.itemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
