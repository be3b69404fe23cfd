/*
 * Adapter for a list of strings shown as rows inflated from item_intention_order_manage.
 * getItemViewType returns VIEW_TYPE_TEXT for every position, so only that branch of
 * onCreateViewHolder runs. Binding leaves each row as inflated, and the row count follows the list
 * size. A click listener can be registered and is held in a field.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talsatra.jdsys.R;

import java.util.List;

public class IntentionOrderManageAdapter extends RecyclerView.Adapter {

    /**
     * Only VIEW_TYPE_TEXT is ever returned by getItemViewType; the other two constants create no
     * holder here.
     */
    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    public static final int VIEW_TYPE_BANNER = 2;
    private Context context;
    private IntentionOrderManageAdapter.OnItemClickListener onItemClickListener;
    private List<String> list;

    public IntentionOrderManageAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_TEXT would return null here, which RecyclerView does
        // not accept.
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                holder = new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_intention_order_manage, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof IntentionOrderManageAdapter.TextViewHolder) {
            IntentionOrderManageAdapter.TextViewHolder viewHolder = (IntentionOrderManageAdapter.TextViewHolder) holder;

        }
    }


    class TextViewHolder extends RecyclerView.ViewHolder {

        TextViewHolder(View itemView) {
            super(itemView);
            // Binds any ButterKnife-annotated fields of this holder to views in itemView.
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(IntentionOrderManageAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, giving zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_TEXT;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }


}
