/*
 * Shows a list of LabelListBean as item_tag_delete chips and hands taps to one listener, which
 * does the removal. The screen can swap in a new list with setData and toggle editing with
 * setCanClick. Both redraw every row, and bind reads canClick to add the "×" and to let taps
 * through.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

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
 * The labels chosen for a record, as chips; while editable each shows "×" and a tap asks the
 * listener to delete it.
 */
public class TagDeleteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Not final, because setData replaces it; a null list shows nothing.
     */
    private List<LabelListBean> list;
    /**
     * Starts editable; setCanClick(false) turns the chips into plain names.
     */
    private boolean canClick = true;
    private OnItemClickListener onItemClickListener;

    public TagDeleteAdapter(Context context, List<LabelListBean> list) {
        this.context = context;
        this.list = list;
    }

    /** Shows this list (kept, not copied). */
    public void setData(List<LabelListBean> list) {
        this.list = list;
        // Full redraw, since the new list may differ in both size and content.
        notifyDataSetChanged();
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tag_delete, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LabelListBean bean = list.get(position);
        // labbelName wins when non-empty; otherwise labelName is shown, even when it is null.
        String name = TextUtils.isEmpty(bean.getLabbelName()) ? bean.getLabelName() : bean.getLabbelName();
        ((TextView) holder.itemView).setText(canClick ? name + " ×" : name);
        holder.itemView.setOnClickListener(v -> {
            // canClick is read at tap time, so taps stop as soon as setCanClick(false) runs,
            // before the redraw. The position is passed without a NO_POSITION check.
            if (canClick && onItemClickListener != null) {
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
