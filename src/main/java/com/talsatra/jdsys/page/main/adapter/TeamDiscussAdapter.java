/*
 * Shows one row per team comment from a list held by reference. Each row has a single heading line
 * built from the commenter's name, score and time, with the comment text below it. Nothing is
 * clickable; the caller owns the list and notifies on changes.
 */
package com.talsatra.jdsys.page.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.bean.TeamDiscussBean;

import java.util.List;

/**
 * A team's comments: who, the score and time as the heading, then the comment.
 */
public class TeamDiscussAdapter extends RecyclerView.Adapter<TeamDiscussAdapter.Holder> {
    private Context context;
    private List<TeamDiscussBean.RecordsBean> list;

    public TeamDiscussAdapter(Context context, List<TeamDiscussBean.RecordsBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses item_team_text, the same layout as TeamIntroTextAdapter, with tv_name as the
        // heading line.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_team_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TeamDiscussBean.RecordsBean bean = list.get(position);
        // Two spaces separate the parts; for example, a score of 4 gives the name, then "评分: 4",
        // then the time.
        holder.tvName.setText(bean.getUserName() + "  评分: " + bean.getScore() + "  " + bean.getCreateTime());
        holder.tvContent.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tvName, tvContent;

        Holder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
        }
    }
}
