/*
 * Binds talent records to card rows: a photo loaded through Glide, the name, the wished position
 * and a summary line built from several fields. The two-argument constructor leaves showCity
 * false; the three-argument one chains to it and then sets the flag. Taps report the holder's
 * current position to a listener that is set later, and the caller maps that position to its own
 * list.
 */
package com.talsatra.jdsys.page.mine.resume.adapter;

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
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;

import java.util.List;

/**
 * Talent cards: photo, name, wished position and a summary (education, years of work, age; with
 * showCity also the city).
 */
public class TechPeopleAdapter extends RecyclerView.Adapter<TechPeopleAdapter.Holder> {
    private Context context;
    private List<ResumePageListBean.RecordsBean> list;
    /**
     * Fixed at construction and has no setter, so changing it needs a new adapter.
     */
    private boolean showCity;
    private OnItemClickListener onItemClickListener;

    public TechPeopleAdapter(Context context, List<ResumePageListBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    public TechPeopleAdapter(Context context, List<ResumePageListBean.RecordsBean> list, boolean showCity) {
        // Chaining keeps the list and context setup in one place; showCity is then set on top.
        this(context, list);
        this.showCity = showCity;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_tech_people, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ResumePageListBean.RecordsBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        holder.tvPosition.setText(bean.getPosition());
        // Example: educationText "E", workYear "3" and age "28" give "E | 3 | 28岁" (age in years).
        // With showCity set and residenceCityText "C", " | C" is appended.
        holder.tvInfo.setText(bean.getEducationText() + " | " + bean.getWorkYear() + " | " + bean.getAge() + "岁"
                + (showCity ? " | " + bean.getResidenceCityText() : ""));
        // For a null or empty URL, clear cancels any pending load into this recycled view and
        // removes the previous person's photo; without it the old image would stay.
        if (!TextUtils.isEmpty(bean.getImage())) {
            Glide.with(context).load(bean.getImage()).into(holder.ivHead);
        } else {
            Glide.with(context).clear(holder.ivHead);
        }
        // The listener is read at tap time, so it may be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) onItemClickListener.itemClick(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }

    static class Holder extends RecyclerView.ViewHolder {
        ImageView ivHead;
        TextView tvName, tvPosition, tvInfo;

        Holder(View itemView) {
            super(itemView);
            // The photo view is looked up by civ_head, not by a tv_ or iv_ id like the others.
            ivHead = itemView.findViewById(R.id.civ_head);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPosition = itemView.findViewById(R.id.tv_position);
            tvInfo = itemView.findViewById(R.id.tv_info);
        }
    }
}
