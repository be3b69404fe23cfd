/*
 * Feeds a list of achievement records to a RecyclerView. An empty list shows a single placeholder
 * row; otherwise there is one text row per record. getItemCount and getItemViewType both check
 * list.size(), so an empty list gives a count of 1 and VIEW_TYPE_EMPTY, which onCreateViewHolder
 * inflates from item_empty_view. For a non-empty list, each record gets a TextViewHolder, and
 * onBindViewHolder fills it with the name, industry, publisher and a horizontal label list. A
 * click on a row reports its position to the optional listener. The constructor keeps the caller's
 * list reference, not a copy.
 */
package com.talsatra.jdsys.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.bean.TeamAchivementBean;
import com.talsatra.jdsys.page.supply.adapter.LabelAdapter;

import java.util.List;

public class TeamAchievementAdapter extends RecyclerView.Adapter {
    // 空数据时展示为空视图
    public static final int VIEW_TYPE_EMPTY = 0;
    // 文字内容
    public static final int VIEW_TYPE_TEXT = 1;
    // banner
    public static final int VIEW_TYPE_BANNER = 2;
    private boolean mIsShowOnlyCount; // 是否仅显示数量
    private int mCount = 3;           // 默认显示数量
    private List<TeamAchivementBean.RecordsBean> list;
    private Context context;
    /**
     * Read only in onBindViewHolder: true shows tvColltion and false hides it with GONE. It starts
     * as false.
     */
    private boolean isVisbale;
    /**
     * Optional listener; while it is null, row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public int getItemViewType(int position) {
        // The type depends on whether the whole list is empty, not on the position. With an empty
        // list, only position 0 exists.
        if (list.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else {
            return VIEW_TYPE_TEXT;
        }
    }

    public TeamAchievementAdapter(Context context, List<TeamAchivementBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // placeholder view.
                viewHolder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view, parent, false)) {
                };
                break;
            case VIEW_TYPE_TEXT:
                viewHolder = new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_tech_rcv, parent, false));
                break;
            case VIEW_TYPE_BANNER:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The placeholder row is not a TextViewHolder, so it is skipped and list.get is never
        // called on an empty list.
        if (viewHolder instanceof TextViewHolder) {
            TextViewHolder holder = (TextViewHolder) viewHolder;
            TeamAchivementBean.RecordsBean bean = list.get(position);
            holder.tvTitle.setText(bean.getName());
            holder.tvTradesType.setText("行业分类:"+bean.getIndustry());
            holder.tvSendBoy.setText("发布主体:"+bean.getBodyName());
            // Every bound row gets the same visibility, taken from isVisbale.
            holder.tvColltion.setVisibility(isVisbale ? View.VISIBLE : View.GONE);
            List<String> labelList = bean.getLabelList();
            // Each bind creates a new LabelAdapter and a horizontal LinearLayoutManager for the
            // nested label RecyclerView.
            LabelAdapter adapter = new LabelAdapter(context, labelList);
            holder.rcv.setAdapter(adapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rcv.setLayoutManager(manager);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The position passed on is the one captured when this row was bound.
                        onItemClickListener.itemClick(position);
                    }
                }
            });
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    @Override
    public int getItemCount() {
        if (list.size() == 0) {
            // The single placeholder row is counted here, so an empty list still shows one row.
            return 1;
        }
        return list == null ? 0 : list.size();
    }


    /**
     * Holds one record row. ButterKnife.bind fills its five fields through the generated
     * TextViewHolder binding class.
     */
    class TextViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_trades_type)
        TextView tvTradesType;
        @BindView(R.id.tv_cooperation_type)
        TextView tvSendBoy;
        @BindView(R.id.rcv)
        RecyclerView rcv;
        @BindView(R.id.tv_colltion)
        TextView tvColltion;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
