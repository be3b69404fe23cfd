/*
 * Feeds a RecyclerView from a list of strings and shows a single placeholder row when the list is
 * empty. For an empty list, getItemCount reports one row and getItemViewType returns the empty
 * type. onCreateViewHolder then inflates item_empty_view into an anonymous holder. Otherwise each
 * entry gets a TextViewHolder built from item_trends. Binding only recognizes text holders, so the
 * placeholder row stays as inflated.
 */
package com.talsatra.jdsys.page.news.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.talsatra.jdsys.R;

import java.util.List;

public class TrendsAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    public static final int VIEW_TYPE_BANNER = 2;

    private Context context;
    private List<String> list;


    public TrendsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        if (list.size() == 0) {
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass wrapping
                // the placeholder view.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view, parent, false)) {
                };
            case VIEW_TYPE_TEXT:
                return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_trends, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // This must agree with getItemViewType: an empty list still yields one row so the
        // placeholder can appear. For example, zero strings give one row and four strings give
        // four.
        if (this.list.size() == 0) {
            return 1;
        }
        return list == null ? 0 : list.size();
    }


    public interface OnItemClickListener {
        void itemClick(int position);
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        public TextViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
