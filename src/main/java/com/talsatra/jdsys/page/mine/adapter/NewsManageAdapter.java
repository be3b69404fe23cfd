/*
 * Adapter for news items. Each row shows the cover image, title, source and content, plus action
 * buttons chosen by the item's type. When the list is empty, getItemViewType and getItemCount
 * together produce one placeholder row instead. Taps on the row and on its send, edit, delete and
 * down buttons go to one OnItemClickListener with the bound position.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.bean.NewsListBean;
import com.talsatra.jdsys.view.CustomRoundImageView;

import java.util.List;

public class NewsManageAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<NewsListBean> list;
    private OnItemClickListener onItemClickListener;


    public static final int VIEW_TYPE_EMPTY = 0;
    public static final int VIEW_TYPE_TEXT = 1;
    public static final int VIEW_TYPE_BANNER = 2;

    public NewsManageAdapter(Context context, List<NewsListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // When the list is empty every position is the empty type; since getItemCount then returns
        // 1, exactly one placeholder row is shown.
        if(list.size() == 0){
            return VIEW_TYPE_EMPTY;
        }
        return VIEW_TYPE_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_EMPTY:
                // An anonymous subclass is needed because ViewHolder is abstract; the placeholder
                // is never bound, since onBindViewHolder only handles TextViewHolder.
                holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view, parent, false)) {

                };
                break;
            case VIEW_TYPE_TEXT:
                holder = new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news_manage, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder viewHolder = (TextViewHolder) holder;
            NewsListBean bean = list.get(position);
            viewHolder.tvTitle.setText(bean.getNtitle());
            // The source is shown after a fixed "来源: " label.
            viewHolder.tvWhere.setText("来源: " + bean.getSource());
            viewHolder.tvTradesType.setText(bean.getContent());
            Glide.with(context).load(bean.getCoverImg()).into(viewHolder.roundIv);

            // All four buttons are hidden first because holders are recycled; without this, a
            // reused row would keep buttons from its previous item.
            viewHolder.tvSend.setVisibility(View.GONE);
            viewHolder.tvChange.setVisibility(View.GONE);
            viewHolder.tvDelete.setVisibility(View.GONE);
            viewHolder.tvDown.setVisibility(View.GONE);
            // Type "1" shows delete; "2" shows down; "3" shows send, change and delete; "4" shows
            // change and delete; any other value shows none. A null type throws
            // NullPointerException in a String switch.
            switch (bean.getType()) {
                case "1":
                    viewHolder.tvDelete.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    viewHolder.tvDown.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    viewHolder.tvSend.setVisibility(View.VISIBLE);
                    viewHolder.tvChange.setVisibility(View.VISIBLE);
                    viewHolder.tvDelete.setVisibility(View.VISIBLE);
                    break;
                case "4":
                    viewHolder.tvChange.setVisibility(View.VISIBLE);
                    viewHolder.tvDelete.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }


            // Listeners are attached to all four buttons even when hidden; a view with visibility
            // GONE cannot be tapped, so only the shown buttons fire.
            viewHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the one captured at bind time, which is the index into list
                        // for this row.
                        onItemClickListener.deleteClick(position);
                    }
                }
            });
            viewHolder.tvSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.sendClick(position);
                    }
                }
            });
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.itemClick(position);
                    }
                }
            });
            viewHolder.tvDown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.downClick(position);
                    }
                }
            });
            viewHolder.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // The change button reports through editClkck.
                        onItemClickListener.editClkck(position);
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // The list must not be null: size() is called before the null check, so a null list throws
        // here, while an empty list gives the single placeholder row.
        if(list.size() == 0){
            return 1;
        }else {
            return list == null ? 0 : list.size();
        }

    }


    class TextViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.round_iv)
        CustomRoundImageView roundIv;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_trades_type)
        TextView tvTradesType;
        @BindView(R.id.tv_where)
        TextView tvWhere;
        @BindView(R.id.tv_maturity)
        TextView tvMaturity;
        @BindView(R.id.tv_send)
        TextView tvSend;
        @BindView(R.id.tv_change)
        TextView tvChange;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_down)
        TextView tvDown;

        TextViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One callback per action, each receiving the row's list index; the adapter sets no listener
     * of its own, so nothing happens until one is registered.
     */
    public interface OnItemClickListener {
        void itemClick(int position);

        void sendClick(int position);
        void editClkck(int position);
        void deleteClick(int position);
        void downClick(int position);
    }
}
