/*
 * A RecyclerView adapter over a list of strings that inflates item_main_tech_rcv rows for the text
 * view type. The host can cap how many rows show through setShowOnlyCount, which stores the cap
 * and refreshes the whole list, and getItemCount applies that cap. Every position reports
 * VIEW_TYPE_TEXT, so rows are always built through the TextViewHolder path.
 */
package com.talsatra.jdsys.page.supply.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talsatra.jdsys.R;

import java.util.List;

public class SupplyHallAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_EMPTY = 0x00;
    public static final int VIEW_TYPE_TEXT = 0x01;
    public static final int VIEW_TYPE_BANNER = 0x02;
    private boolean mIsShowOnlyCount;
    private Context context;
    private List<String> list;
    private int mCount = 3;

    /**
     * Passes both arguments straight to setShowOnlyCount, so the cap is whatever count is given,
     * not a fixed three.
     */
    public void setShowOnlyThree(boolean isShowOnlyThree, int mCount) {
        setShowOnlyCount(isShowOnlyThree, mCount);
    }

    /**
     * notifyDataSetChanged makes the RecyclerView read getItemCount again. For a list of 5
     * strings, passing true and 3 shows 3 rows, while passing true and 10 shows all 5.
     */
    public void setShowOnlyCount(boolean isShowOnlyThree, int count) {
        mIsShowOnlyCount = isShowOnlyThree;
        mCount = count;
        notifyDataSetChanged();
    }

    public SupplyHallAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only VIEW_TYPE_TEXT produces a holder here. The row layout is inflated against parent
        // but not attached to it, because the RecyclerView adds the row itself.
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_tech_rcv, parent, false));
            case VIEW_TYPE_BANNER:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;


        }
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {

        // The row count is the list's size, capped at mCount (3 unless changed) when the
        // show-only-count flag is set. A null list gives zero rows.
        return list == null ? 0 : (mIsShowOnlyCount ? Math.min(mCount, list.size()) : list.size());
    }

    @Override
    public int getItemViewType(int position) {

        return VIEW_TYPE_TEXT;

    }

    /**
     * ButterKnife.bind attaches any view-annotated members of this holder to the matching children
     * of itemView.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


    /**
     * item点击事件
     */
    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
