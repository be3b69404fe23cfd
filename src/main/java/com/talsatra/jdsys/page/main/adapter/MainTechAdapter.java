/*
 * Renders tech rows from a list held by reference and lets several screens share one layout
 * through flags. showBody comes from the constructor, lableVisable and newAppMain from setters,
 * and isVisbale from setVisbale. Taps reach the caller through OnItemClickListener as adapter
 * positions; the caller owns the list and its changes.
 */
package com.talsatra.jdsys.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.supply.adapter.LabelAdapter;

import java.util.List;

/**
 * Tech need / achievement rows (item_main_tech_rcv): title, industry, the publisher or (new app
 * main list) the area, labels, and a "collected" mark (setVisbale).
 */
public class MainTechAdapter extends RecyclerView.Adapter<MainTechAdapter.Holder> {
    private Context context;
    private List<SubjectAppDtoListBean> list;
    private boolean showBody;
    /**
     * Labels show by default; only setLableVisable(false) hides them.
     */
    private boolean lableVisable = true;
    private boolean newAppMain;
    private boolean isVisbale;
    private OnItemClickListener onItemClickListener;

    public MainTechAdapter(Context context, List<SubjectAppDtoListBean> list) {
        this.context = context;
        this.list = list;
    }

    /** showBody: each row also names its publisher. */
    public MainTechAdapter(Context context, List<SubjectAppDtoListBean> list, boolean showBody) {
        this(context, list);
        this.showBody = showBody;
    }

    /**
     * Unlike setVisbale, this triggers no rebind, so call it before rows are bound or notify
     * afterwards.
     */
    public void setLableVisable(boolean lableVisable) {
        this.lableVisable = lableVisable;
    }

    /**
     * Also triggers no rebind, so set it before the rows are bound.
     */
    public void setNewAppMain(boolean newAppMain) {
        this.newAppMain = newAppMain;
    }

    public void setVisbale(boolean visbale) {
        isVisbale = visbale;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_main_tech_rcv, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        SubjectAppDtoListBean bean = list.get(position);
        holder.tvTitle.setText(bean.getTitle());
        holder.tvTradesType.setText("行业分类:" + bean.getIndustryText());
        // The second line has two meanings: with newAppMain it shows the area, otherwise the
        // publisher.
        holder.tvSecond.setText(newAppMain ? "区域:" + bean.getAreaText() : "发布主体:" + bean.getBodyName());
        // newAppMain forces the line on; otherwise showBody decides. For example, both false hides
        // the line, while newAppMain true shows the area whatever showBody is.
        holder.tvSecond.setVisibility(newAppMain || showBody ? View.VISIBLE : View.GONE);
        holder.tvColltion.setVisibility(isVisbale ? View.VISIBLE : View.GONE);
        holder.rcv.setVisibility(lableVisable ? View.VISIBLE : View.GONE);
        if (lableVisable) {
            // A new LabelAdapter and a horizontal layout manager are made on every bind, from this
            // row's own label list.
            holder.rcv.setAdapter(new LabelAdapter(context, bean.getLabelList()));
            holder.rcv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        }
        // The position is read at click time, so it matches the list after changes; it can be
        // NO_POSITION while the row is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvTradesType, tvSecond, tvColltion;
        RecyclerView rcv;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTradesType = itemView.findViewById(R.id.tv_trades_type);
            // The tv_cooperation_type view serves as the second line, showing either the area or
            // the publisher.
            tvSecond = itemView.findViewById(R.id.tv_cooperation_type);
            tvColltion = itemView.findViewById(R.id.tv_colltion);
            rcv = itemView.findViewById(R.id.rcv);
        }
    }
}
