/*
 * Shows SubjectAppDtoListBean entries as rows with a title, industry text, publisher name, a
 * tv_colltion view toggled by isVisbale, and a horizontal strip of labels. When the list is empty,
 * every row uses the empty layout instead, and setSize can cap the row count at mCount.
 * getItemViewType and getItemCount decide row kinds and counts from the current list, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills only text rows and
 * reports taps through OnItemClickListener with the row position.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.supply.adapter.LabelAdapter;

import java.util.List;

public class RecommendListdapter extends RecyclerView.Adapter {

    public static final int VIEW_TYPE_EMPTY = 0x00;
    public static final int VIEW_TYPE_TEXT = 0x01;
    public static final int VIEW_TYPE_BANNER = 0x02;
    private OnItemClickListener onItemClickListener;

    private Context context;
    /**
     * The caller's list is kept as given; since there is no setter, changes to it must be followed
     * by a notify call.
     */
    private List<SubjectAppDtoListBean> list;
    private boolean mIsShowOnlyCount;
    /**
     * Row cap used only while mIsShowOnlyCount is true; it is also the number of placeholders
     * shown for an empty list in that mode.
     */
    private int mCount = 3;
    //是否显示收藏
    private boolean isVisbale;

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so all rows share one type: all
        // empty placeholders or all text rows.
        if (list.size()==0)
            return VIEW_TYPE_EMPTY;
        else
            return VIEW_TYPE_TEXT;
    }

    public RecommendListdapter(Context context,List<SubjectAppDtoListBean> list) {
        this.context = context;
        this.list = list;
    }
    public RecommendListdapter(Context context,List<SubjectAppDtoListBean> list,boolean isVisbale) {
        this.context = context;
        this.list = list;
        this.isVisbale=isVisbale;
    }

    /**
     * When isShowOnlyThree is true, the row count is capped at mCount (mCount placeholders when the
     * list is empty). The list refreshes at once.
     */
    public void setSize(boolean isShowOnlyThree,int mCount){
        mIsShowOnlyCount = isShowOnlyThree;
        this.mCount=mCount;
        notifyDataSetChanged();
    }

    public void setVisbale(boolean visbale) {
        // Does not notify, so the new visibility shows only when rows are next bound.
        isVisbale = visbale;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TEXT:
                return new TextViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_tech_rcv, parent, false));
            case VIEW_TYPE_BANNER:
                break;
            case VIEW_TYPE_EMPTY:
                // Anonymous holder for the empty layout; onBindViewHolder leaves it untouched.
                return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty_view,parent,false)){};
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        if (viewHolder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) viewHolder;
            SubjectAppDtoListBean dataBean = list.get(position);

            textViewHolder.tvTitle.setText(dataBean.getTitle());
            // TextUtils.isEmpty treats null and an empty name alike, hiding the publisher line for
            // both.
            textViewHolder.tvSendBoy.setVisibility(TextUtils.isEmpty(dataBean.getBodyName())?View.GONE:View.VISIBLE);
            textViewHolder.tvTradesType.setText("行业分类:"+dataBean.getIndustryText());
            textViewHolder.tvSendBoy.setText("发布主体:"+dataBean.getBodyName());
            textViewHolder.tvColltion.setVisibility(isVisbale?View.VISIBLE:View.GONE);
            List<String> labelList = dataBean.getLabelList();
            // A new LabelAdapter and horizontal layout manager are set on each bind. Rows without
            // labels get a null adapter so a recycled row does not keep the previous entry's
            // labels.
            if (labelList != null && labelList.size() > 0) {
                LabelAdapter labelAdapter = new LabelAdapter(context, labelList);
                textViewHolder.rcv.setAdapter(labelAdapter);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                textViewHolder.rcv.setLayoutManager(manager);
            } else {
                textViewHolder.rcv.setAdapter(null);
            }
            // Reports the position captured at bind time; the listener itself is looked up when
            // the row is tapped.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null)
                        onItemClickListener.itemClick(position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Example with mCount 3 in capped mode: 5 entries give 3 rows, 2 give 2, and none give 3 empty
     * placeholders. Uncapped, an empty list gives a single placeholder.
     */
    @Override
    public int getItemCount() {
        // The fixed count takes precedence over the empty placeholder and caps the list size.
        if (mIsShowOnlyCount)
        return list.size() == 0 ? mCount : Math.min(mCount, list.size());
        else if (list.size()==0)return 1;
        else return list == null ? 0 : list.size();
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }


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
            // Fills the @BindView fields through the generated
            // RecommendListdapter$TextViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }



}
