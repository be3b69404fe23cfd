/*
 * Feeds a RecyclerView from a list of strings, one row per entry, each built from the
 * item_main_news_rcv layout. getItemViewType reports the text type for every position, so
 * onCreateViewHolder takes its text branch and returns a TextViewHolder. That holder's constructor
 * binds its annotated views through ButterKnife. A click listener can be stored through
 * setOnItemClickListener.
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

public class NewsAdapter extends RecyclerView.Adapter {

    private OnItemClickListener onItemClickListener;

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    public static final int VIEW_TYPE_BANNER = 2;

    private Context context;
    private List<String> list;


    public NewsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the text type has a layout. It is inflated with attachToRoot false because the
        // RecyclerView attaches the row itself.
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_news_rcv, parent, false));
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
        // A null list counts as empty and gives zero rows instead of throwing. For example, three
        // strings give three rows.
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
