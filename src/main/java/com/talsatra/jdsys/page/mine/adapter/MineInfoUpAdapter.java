/*
 * Shows the person centre's top menu as cells, each with an icon loaded from its address and a
 * name below it. A tap only reports the cell's current position, and the owner maps that position
 * back to its own menu list. A null list shows no cells, so the grid can exist before the menu
 * arrives.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;

import java.util.List;

/**
 * The person centre's top menu grid: an icon over a name per cell; a tap reports the position.
 */
public class MineInfoUpAdapter extends RecyclerView.Adapter<MineInfoUpAdapter.Holder> {
    private final Context context;
    /**
     * The menu list is held rather than copied. New entries in the caller's list appear only after
     * a notify call.
     */
    private final List<BaseBean.AppUpMenuBean> list;
    private OnItemClickListener onItemClickListener;

    public MineInfoUpAdapter(Context context, List<BaseBean.AppUpMenuBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_mine_info_up, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        BaseBean.AppUpMenuBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // The default menu icon shows while the icon loads, and stays if the address is null or
        // fails to load.
        Glide.with(context).load(bean.getIcon()).placeholder(R.drawable.icon_mine_menu).into(holder.ivIcon);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, not bind time, so it stays right after the
                // list changes.
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero cells, which avoids a crash before the menu data arrives.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvName;

        Holder(View itemView) {
            super(itemView);
            // The views are looked up once per holder and reused on every rebind.
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
