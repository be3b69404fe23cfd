/*
 * Renders team cards from a list held by reference; three flags decide which optional parts show.
 * showArea and canDelete are set only by the constructor used, while isVisbale can change later
 * through setVisbale. Taps on a card or on its delete button go to the caller's listeners as
 * adapter positions. The caller owns the list and must remove items and notify the adapter itself.
 */
package com.talsatra.jdsys.page.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;

import java.util.List;

/**
 * Team / main-body cards: logo, name, type and industry; optionally the area, a "followed" mark
 * (setVisbale) and a delete button (the "has" constructor).
 */
public class MainTeamAdapter extends RecyclerView.Adapter<MainTeamAdapter.Holder> {
    private Context context;
    private List<UserBodyAppDtoListBean> list;
    private boolean showArea;
    private boolean canDelete;
    /**
     * Unlike showArea and canDelete, which only constructors set, this can change after rows are
     * on screen.
     */
    private boolean isVisbale;
    private OnItemClickListener onItemClickListener;
    private OnDeleteClickListener onDeleteClickListener;

    public MainTeamAdapter(Context context, List<UserBodyAppDtoListBean> list) {
        this.context = context;
        this.list = list;
    }

    /** showArea: the card also shows the team's area (the filterable lists). */
    public MainTeamAdapter(Context context, List<UserBodyAppDtoListBean> list, boolean showArea) {
        this(context, list);
        this.showArea = showArea;
    }

    /** Any tag turns on the delete button of each card. */
    public MainTeamAdapter(Context context, List<UserBodyAppDtoListBean> list, String has) {
        this(context, list);
        // Any non-null tag, even an empty string, turns deletion on; null leaves it off.
        this.canDelete = has != null;
    }

    public void setVisbale(boolean visbale) {
        isVisbale = visbale;
        // Rebinds every row so cards already on screen pick up the new follow mark.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_main_team, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        UserBodyAppDtoListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvType.setText(bean.getType());
        holder.tvIndustry.setText("行业: " + bean.getIndustry());
        holder.tvArea.setText("区域: " + bean.getAddress());
        // Every optional view gets its visibility on each bind, so a recycled card never keeps the
        // state of the team it showed before.
        holder.tvArea.setVisibility(showArea ? View.VISIBLE : View.GONE);
        holder.tvFollow.setVisibility(isVisbale ? View.VISIBLE : View.GONE);
        holder.tvDelete.setVisibility(canDelete ? View.VISIBLE : View.GONE);
        // With no logo, the earlier load and image are cleared, so a recycled card does not show
        // another team's logo.
        if (!TextUtils.isEmpty(bean.getLogo())) {
            Glide.with(context).load(bean.getLogo()).into(holder.ivLogo);
        } else {
            Glide.with(context).clear(holder.ivLogo);
        }
        // Listeners get getAdapterPosition read at click time, not the bound position, so the
        // index stays right after items are added or removed above. It can be
        // RecyclerView.NO_POSITION (-1) while the item is being removed.
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(holder.getAdapterPosition());
            }
        });
        holder.tvDelete.setOnClickListener(v -> {
            if (onDeleteClickListener != null) {
                onDeleteClickListener.deleteClick(holder.getAdapterPosition());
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

    public void setOnDeleteClickListener(OnDeleteClickListener onDeleteClickListener) {
        this.onDeleteClickListener = onDeleteClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    public interface OnDeleteClickListener {
        void deleteClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName, tvType, tvIndustry, tvArea, tvFollow, tvDelete;

        /**
         * Finds each view once per holder so binding does not search the layout again.
         */
        Holder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvType = itemView.findViewById(R.id.tv_type);
            tvIndustry = itemView.findViewById(R.id.tv_industry);
            tvArea = itemView.findViewById(R.id.tv_area);
            tvFollow = itemView.findViewById(R.id.tv_follow);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }
    }
}
