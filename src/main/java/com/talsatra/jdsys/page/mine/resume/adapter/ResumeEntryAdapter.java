/*
 * Base for the resume section lists. Binding calls the subclass's texts for the entry and puts
 * elements 0, 1 and 2 into the title, time and details of one shared row layout. Subclasses only
 * pick the texts; inflating, counting, holder lookup and row taps all live here. The listener is
 * read at tap time and receives the holder's current adapter position.
 */
package com.talsatra.jdsys.page.mine.resume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;

import java.util.List;

/**
 * The rows of one resume section: a title, a time span and a line of details per entry. Each
 * section's adapter says which texts of its entry go where.
 */
public abstract class ResumeEntryAdapter<T> extends RecyclerView.Adapter<ResumeEntryAdapter.Holder> {
    private Context context;
    private List<T> list;
    private OnItemClickListener onItemClickListener;

    ResumeEntryAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /** The title, time and details of an entry. */
    abstract String[] texts(T entry);

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_resume_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // texts must return at least three elements; a shorter array throws
        // ArrayIndexOutOfBoundsException here. Extra elements are ignored.
        String[] texts = texts(list.get(position));
        holder.tvTitle.setText(texts[0]);
        holder.tvTime.setText(texts[1]);
        holder.tvInfo.setText(texts[2]);
        // The listener is read at tap time, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.itemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind happens and texts is never called.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void deleteClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTime, tvInfo;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
