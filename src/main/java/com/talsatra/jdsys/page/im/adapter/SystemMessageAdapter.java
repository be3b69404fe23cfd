/*
 * Binds each SysMessageListBean record to an item_system_message row and reports taps by position
 * to a listener. Rows are redrawn from the bean alone. To show a message as read, call setIsRead
 * on it and then notify the adapter.
 */
package com.talsatra.jdsys.page.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.im.bean.SysMessageListBean;

import java.util.List;

/**
 * System message rows: title, time and content; an unread row shows a red dot.
 */
public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.ViewHolder> {
    private final Context context;
    /**
     * Kept by reference: the caller adds or removes records and must then notify the adapter. It
     * must not be null, since getItemCount reads its size.
     */
    private final List<SysMessageListBean.RecordsBean> list;
    private OnItemClickListener onItemClickListener;

    public SystemMessageAdapter(Context context, List<SysMessageListBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        SysMessageListBean.RecordsBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTime.setText(bean.getMessageSendTime());
        holder.tvContent.setText(bean.getMessageContent());
        // Only "1" counts as read; null or any other value shows the red dot.
        holder.viewUnread.setVisibility("1".equals(bean.getIsRead()) ? View.GONE : View.VISIBLE);
        // A new listener replaces the old one each time a recycled row is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Read at tap time, so it tracks moved rows; during a removal animation it can
                    // be RecyclerView.NO_POSITION.
                    onItemClickListener.itemClick(holder.getAdapterPosition());
                }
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvContent;
        final View viewUnread;

        /**
         * Views are looked up once per inflated row and reused on every bind.
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvContent = itemView.findViewById(R.id.tv_content);
            viewUnread = itemView.findViewById(R.id.view_unread);
        }
    }
}
