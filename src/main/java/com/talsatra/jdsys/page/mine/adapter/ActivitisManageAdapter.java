/*
 * Lists activity records as rows showing a cover image, name, time, category with mode, and a
 * status badge. The mode and status codes are turned into fixed Chinese labels while binding. A
 * tap only reports the row's current position, and the owner looks the record up in its own list.
 * A null list is shown as an empty list.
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
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;

import java.util.List;

/**
 * Activity rows: cover, name, time, category and status; a tap reports the position.
 */
public class ActivitisManageAdapter extends RecyclerView.Adapter<ActivitisManageAdapter.Holder> {
    private final Context context;
    /**
     * The list is held rather than copied. Changes made to the caller's list appear after a notify
     * call.
     */
    private final List<ActivityListBean.RecordsBean> list;
    private OnItemClickListener onItemClickListener;

    public ActivitisManageAdapter(Context context, List<ActivityListBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_activity_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ActivityListBean.RecordsBean bean = list.get(position);
        // Glide loads the cover from its url and shows the loading placeholder until the image
        // arrives. Loading into the same view on rebind replaces any earlier request for that
        // view.
        Glide.with(context).load(bean.getUrl()).placeholder(R.drawable.image_placeholder_loading).into(holder.ivCover);
        holder.tvTitle.setText(bean.getActivityName());
        holder.tvTime.setText(bean.getActivityTime());
        // An activityType of "1" shows 线上 (online); any other value, null included, shows 线下
        // (offline). For example, category "Lecture" with type "1" reads "Lecture · 线上".
        holder.tvType.setText(bean.getCategoryName() + " · " + ("1".equals(bean.getActivityType()) ? "线上" : "线下"));
        String status = bean.getStatus();
        // Status "3" reads 已结束 (ended) and "2" reads 进行中 (in progress). Anything else, null
        // included, reads 报名中 (registering).
        holder.tvStatus.setText("3".equals(status) ? "已结束" : "2".equals(status) ? "进行中" : "报名中");
        // Only ended rows get the un-login grey background; the other two states share one style.
        holder.tvStatus.setBackgroundResource("3".equals(status) ? R.drawable.shape_text_un_login_button_gray_background_5_dp
                : R.drawable.shape_text_login_button_gray_background_5_dp);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, so the index stays right after the list moves.
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be set up before any data arrives.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView ivCover;
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvType;
        final TextView tvStatus;

        Holder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvType = itemView.findViewById(R.id.tv_type);
            tvStatus = itemView.findViewById(R.id.tv_status);
        }
    }
}
