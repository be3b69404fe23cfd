/*
 * Binds news items into item_main_news_rcv rows showing a title, a source-and-time line and an
 * optional cover image. Tapping a row starts NewsDetilsActivity with the item's id. The list is
 * held by reference, so callers change it and then notify the adapter.
 */
package com.talsatra.jdsys.page.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.news.NewsDetilsActivity;

import java.util.List;

/**
 * News rows: title, source and date, and the cover image when showImage; a tap opens the article.
 */
public class MainNewsAdapter extends RecyclerView.Adapter<MainNewsAdapter.ViewHolder> {
    private final Context context;
    private final List<NewAppDtoListBean> list;
    /**
     * Set once at construction; when false, no row shows an image even if its item has one.
     */
    private final boolean showImage;

    public MainNewsAdapter(Context context, List<NewAppDtoListBean> list, boolean showImage) {
        this.context = context;
        this.list = list;
        this.showImage = showImage;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_news_rcv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final NewAppDtoListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        // Source and time share one line, joined by two spaces.
        holder.tvTime.setText(bean.getSource() + "  " + bean.getCreateTime());
        boolean image = showImage && !TextUtils.isEmpty(bean.getImage());
        // Visibility is set on every bind because holders are recycled: a row without an image
        // must hide the view that a previous item filled.
        holder.ivImg.setVisibility(image ? View.VISIBLE : View.GONE);
        if (image) {
            Glide.with(context).load(bean.getImage()).placeholder(R.drawable.image_placeholder_loading).into(holder.ivImg);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started from the adapter's context with the id of the bean bound to this row.
                context.startActivity(new Intent(context, NewsDetilsActivity.class).putExtra("id", bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final ImageView ivImg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }
}
