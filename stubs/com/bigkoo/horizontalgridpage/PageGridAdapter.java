// Stand-in for HorizontalGridPage (com.bigkoo:horizontalgridpage), which no registry here serves.
// Lays the data out page by page, row by row in each page; the last page's empty cells stay blank.
package com.bigkoo.horizontalgridpage;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class PageGridAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final PageCallBack callBack;
    private List<T> data = new ArrayList<>();
    private int rows = 1, columns = 1;

    public PageGridAdapter(PageCallBack callBack) {
        this.callBack = callBack;
    }

    public void init(PageBuilder builder) {
        rows = builder.rows;
        columns = builder.columns;
    }

    public void setData(List<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        int perPage = rows * columns;
        return (data.size() + perPage - 1) / perPage * perPage;
    }

    /** Adapter cells run column by column (a horizontal grid); data runs row by row. */
    private int dataIndex(int adapterPosition) {
        int perPage = rows * columns, inPage = adapterPosition % perPage;
        return adapterPosition / perPage * perPage + inPage % rows * columns + inPage / rows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = callBack.onCreateViewHolder(parent, viewType);
        int width = parent.getWidth() > 0 ? parent.getWidth() : parent.getResources().getDisplayMetrics().widthPixels;
        holder.itemView.getLayoutParams().width = width / columns;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int index = dataIndex(position);
        if (index >= data.size()) {
            holder.itemView.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        holder.itemView.setVisibility(View.VISIBLE);
        callBack.onBindViewHolder(holder, index);
        holder.itemView.setOnClickListener(v -> callBack.onItemClickListener(v, index));
        holder.itemView.setOnLongClickListener(v -> {
            callBack.onItemLongClickListener(v, index);
            return true;
        });
    }
}
