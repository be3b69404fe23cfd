/*
 * Adapter for menu entries (BaseBean.AppDnMenuBean). Each row shows the entry's name and loads its
 * icon with Glide. A row click is forwarded to the registered listener with the row position, but
 * only while canClick is true. Every position uses the single text row type, and a null list shows
 * no rows.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;

import java.util.List;

public class MineInfoBottomAdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    public static final int VIEW_TYPE_BANNER = 2;
    private Context context;
    private MineInfoBottomAdapter.OnItemClickListener onItemClickListener;
    private List<BaseBean.AppDnMenuBean> list;
    private int selecPosition=0;
    /**
     * Read when a click happens, not at bind time, so calling setCanClick takes effect on rows
     * already shown without rebinding them.
     */
    private boolean canClick=true;

    public MineInfoBottomAdapter(Context context, List<BaseBean.AppDnMenuBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                holder = new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_info_bottom, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MineInfoBottomAdapter.TextViewHolder) {
            MineInfoBottomAdapter.TextViewHolder viewHolder = (MineInfoBottomAdapter.TextViewHolder) holder;
            viewHolder.tvName.setText(list.get(position).getName());
            // Glide loads the icon asynchronously into civHead; the request is tied to the
            // lifecycle of the given context.
            Glide.with(context).load(list.get(position).getIcon()).into(viewHolder.civHead);


            // A new listener is set on every bind and captures this bind's position, so a recycled
            // row reports its current item.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (canClick&&onItemClickListener != null) {
                        onItemClickListener.itemClick(position);
                    }

                }
            });
        }
    }

    public void setCanClick( boolean canClick) {
        this.canClick = canClick;
    }
    /**
     * Stores the value and rebinds every visible row.
     */
    public void setPosition( int selecPosition) {
        this.selecPosition = selecPosition;
        notifyDataSetChanged();
    }
    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_main_manage)
        TextView tvName;
        @BindView(R.id.civ_head)
        ImageView civHead;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so a null list never reaches onBindViewHolder.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_TEXT;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }


}
