/*
 * Binds each order into an item_order_manage row and shows only the action buttons that the
 * order's status and the caller's side allow. The caller passes the tab status once, and that
 * fixes canAct for the adapter's whole life. Each bind reads the status and customerType to choose
 * texts and buttons. It then sets fresh click listeners that report the row's position to one
 * OnItemClickListener, which may be set later or never.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderListBean;

import java.util.List;

/**
 * Order rows with the action the status allows the caller, as on the detail screen: upload the
 * certificate (status 0), complete (1, supply party), confirm (2, demand party), rate (3, not yet
 * rated). Orders I only take part in (tab status "4") have no actions.
 */
public class OrderManageAdapter extends RecyclerView.Adapter<OrderManageAdapter.Holder> {
    private Context context;
    private List<OrderListBean.RecordsBean> list;
    /**
     * False only when the tab status equals "4" exactly; a null or any other tab value keeps
     * actions on.
     */
    private boolean canAct;
    private OnItemClickListener onItemClickListener;

    public OrderManageAdapter(Context context, List<OrderListBean.RecordsBean> list, String tabStatus) {
        this.context = context;
        this.list = list;
        this.canAct = !"4".equals(tabStatus);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        OrderListBean.RecordsBean bean = list.get(position);
        String status = bean.getOrderStatus();
        // customerType "0" marks the supply party and "1" is read below as the demand party, so
        // any other value gets neither side's button.
        boolean supply = "0".equals(bean.getCustomerType());
        holder.tvNo.setText("订单号: " + bean.getOrderNo());
        holder.tvName.setText(bean.getDescription());
        // The party line names the other side: a supply party sees "需求方" with demandProvideName,
        // and anyone else sees "供应方" with orderName.
        holder.tvParty.setText(supply ? "需求方: " + bean.getDemandProvideName() : "供应方: " + bean.getOrderName());
        holder.tvStatus.setText(bean.getOrderStatusText());
        holder.tvPic.setVisibility(canAct && "0".equals(status) ? View.VISIBLE : View.GONE);
        // Worked cases: status "1" with customerType "0" shows the button, status "2" needs
        // customerType "1", and status "1" with customerType "1" hides it.
        boolean success = canAct && ("1".equals(status) && supply || "2".equals(status) && "1".equals(bean.getCustomerType()));
        // The text is set even when the button stays hidden; status "1" gives "完成" and any other
        // status gives "确认完成".
        holder.tvSuccess.setText("1".equals(status) ? "完成" : "确认完成");
        holder.tvSuccess.setVisibility(success ? View.VISIBLE : View.GONE);
        holder.tvDiscuss.setVisibility(canAct && "3".equals(status) && "0".equals(bean.getIsEvaluate()) ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind, so a recycled row never reports for its old order.
        // The position is read at tap time and passed on unchecked, so it can be
        // RecyclerView.NO_POSITION if the row has left the adapter.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.itemClick(holder.getAdapterPosition());
        });
        holder.tvPic.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.updataPic(holder.getAdapterPosition());
        });
        holder.tvSuccess.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.successOrderClick(holder.getAdapterPosition());
        });
        holder.tvDiscuss.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.discussOrderClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound from it.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Each callback gets the adapter position, which indexes the same list the adapter was given.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void successOrderClick(int position);

        void updataPic(int position);

        void discussOrderClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvNo, tvName, tvParty, tvStatus, tvPic, tvSuccess, tvDiscuss;

        Holder(View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvParty = itemView.findViewById(R.id.tv_party);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPic = itemView.findViewById(R.id.tv_pic);
            tvSuccess = itemView.findViewById(R.id.tv_success);
            tvDiscuss = itemView.findViewById(R.id.tv_discuss);
        }
    }
}
