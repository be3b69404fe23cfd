/*
 * Binds intention order records to list rows and turns taps on a row or on its four action views
 * into position callbacks. The constructor fixes the list and the tab flag outer. When outer is
 * "0", the party label shows the sender and the pending-only actions can appear. onBindViewHolder
 * fills the texts and sets visibility, then sends every click through click, which picks the
 * callback by view id. The list is held by reference, so a caller that changes it has to notify
 * the adapter itself.
 */
package com.talsatra.jdsys.page.mine.intention.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderListBean;

import java.util.List;

/**
 * Intention order rows: number, what is wanted, the other party, the state; "see" and "delete" on
 * every row, "agree" / "refuse" on pending rows of the "sent to me" tab (outer "0").
 */
public class IntentionOrderManageAdapter extends RecyclerView.Adapter<IntentionOrderManageAdapter.Holder> {
    private Context context;
    private List<IntentionOrderListBean.RecordsBean> list;
    /**
     * The tab flag is compared as text, so any value other than "0", null included, is treated as
     * the sent-by-me tab.
     */
    private String outer;
    private OnItemClickListener onItemClickListener;

    public IntentionOrderManageAdapter(Context context, List<IntentionOrderListBean.RecordsBean> list, String outer) {
        this.context = context;
        this.list = list;
        this.outer = outer;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_intention_order_manage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        IntentionOrderListBean.RecordsBean bean = list.get(position);
        boolean toMe = "0".equals(outer);
        holder.tvNo.setText("意向单号: " + bean.getIntentNo());
        holder.tvName.setText(bean.getDemandName());
        // Example: with outer "0" and sendName "A" the row shows "发起方: A" (initiator); on the
        // other tab it shows the receiver label "接收方: " followed by orderedName.
        holder.tvParty.setText(toMe ? "发起方: " + bean.getSendName() : "接收方: " + bean.getOrderedName());
        holder.tvStatus.setText(bean.getIsAcceptText());
        // Visibility is set both ways on every bind because holders are recycled; a holder reused
        // from a pending row would otherwise keep its buttons. Example: outer "0" with isAccept
        // "0" gives VISIBLE, while isAccept "1" or outer "1" gives GONE.
        int pending = toMe && "0".equals(bean.getIsAccept()) ? View.VISIBLE : View.GONE;
        holder.tvAgree.setVisibility(pending);
        holder.tvRefuse.setVisibility(pending);
        // The position is read at tap time, not taken from the bound position, so it stays correct
        // after items move without a rebind. It is -1 (NO_POSITION) for a holder that is being
        // removed.
        holder.itemView.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        holder.tvSee.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        holder.tvDelete.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        holder.tvAgree.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
        holder.tvRefuse.setOnClickListener(v -> click(v, holder.getAdapterPosition()));
    }

    /**
     * Dispatches by view id. Any view that is none of the four buttons, in practice the row
     * itself, falls through to itemClick. Taps are ignored when no listener is set or when the
     * holder has no adapter position.
     */
    private void click(View v, int position) {
        if (onItemClickListener == null || position < 0) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_see) {
            onItemClickListener.seeClick(position);
        } else if (id == R.id.tv_delete) {
            onItemClickListener.deleteClick(position);
        } else if (id == R.id.tv_agree) {
            onItemClickListener.agreeClick(position);
        } else if (id == R.id.tv_refuse) {
            onItemClickListener.refuseClick(position);
        } else {
            onItemClickListener.itemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Every callback receives the adapter position, and the caller looks up the record in its own
     * list.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void seeClick(int position);

        void deleteClick(int position);

        void agreeClick(int position);

        void refuseClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvNo, tvName, tvParty, tvStatus, tvSee, tvDelete, tvAgree, tvRefuse;

        Holder(View itemView) {
            super(itemView);
            tvNo = itemView.findViewById(R.id.tv_no);
            tvName = itemView.findViewById(R.id.tv_name);
            tvParty = itemView.findViewById(R.id.tv_party);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvSee = itemView.findViewById(R.id.tv_see);
            tvDelete = itemView.findViewById(R.id.tv_delete);
            tvAgree = itemView.findViewById(R.id.tv_agree);
            tvRefuse = itemView.findViewById(R.id.tv_refuse);
        }
    }
}
