/*
 * Shows an order's process steps one per row, in the order of the given list. Each row shows the
 * step's body name, info and create time exactly as given, with no formatting. The list is held by
 * reference, and the rows have no click handling.
 */
package com.talsatra.jdsys.page.mine.ordermanage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderDetilsBean;

import java.util.List;

/**
 * The process steps of an order: the body taking part, what it does and when.
 */
public class OrderProgressAdapter extends RecyclerView.Adapter<OrderProgressAdapter.Holder> {
    private Context context;
    /**
     * May be null, which shows an empty list; the entries are not copied.
     */
    private List<OrderDetilsBean.JdsysOrderProcessDtoListBean> list;

    public OrderProgressAdapter(Context context, List<OrderDetilsBean.JdsysOrderProcessDtoListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_progress, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only positions below getItemCount reach this line, so a null list never gets here.
        OrderDetilsBean.JdsysOrderProcessDtoListBean bean = list.get(position);
        holder.tvName.setText(bean.getBodyName());
        holder.tvInfo.setText(bean.getInfo());
        holder.tvTime.setText(bean.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three text views once per holder, so binding does no view search.
     */
    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName, tvInfo, tvTime;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvInfo = itemView.findViewById(R.id.tv_info);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
