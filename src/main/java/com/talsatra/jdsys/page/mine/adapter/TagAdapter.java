/*
 * Fills item_tag_search rows from a list of LabelListBean and reports the tapped row's position to
 * one listener. One adapter serves labels, schools and roles because bind picks whichever name
 * field is filled.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;

import java.util.List;

/**
 * The results of a label or school search, one name per row.
 */
public class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<LabelListBean> list;
    private OnItemClickListener onItemClickListener;

    public TagAdapter(Context context, List<LabelListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; the layout's root must be a
        // TextView, since bind casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_search, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelListBean bean = list.get(position);
        // Takes the first non-empty of labbelName, schoolName and name: a bean with labbelName ""
        // and schoolName "X" shows "X", and if the first two are empty, name is shown even when
        // null.
        String name = !TextUtils.isEmpty(bean.getLabbelName()) ? bean.getLabbelName()
                : !TextUtils.isEmpty(bean.getSchoolName()) ? bean.getSchoolName() : bean.getName();
        ((TextView) holder.itemView).setText(name);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time and is not checked against NO_POSITION.
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
