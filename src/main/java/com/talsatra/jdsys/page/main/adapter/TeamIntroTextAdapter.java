/*
 * Shows a team's introduction as rows of a section name with its text below, from a list held by
 * reference. Rows have no click handling; the caller owns the list and notifies on changes.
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
import com.talsatra.jdsys.page.main.bean.TeamDetilsBean;

import java.util.List;

/**
 * The sections of a team's introduction: a heading and its text each.
 */
public class TeamIntroTextAdapter extends RecyclerView.Adapter<TeamIntroTextAdapter.Holder> {
    private Context context;
    private List<TeamDetilsBean.IntroListBean> list;

    public TeamIntroTextAdapter(Context context, List<TeamDetilsBean.IntroListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same item_team_text layout as the comment list, with tv_name holding the
        // section name.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_team_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TeamDetilsBean.IntroListBean bean = list.get(position);
        holder.tvName.setText(bean.getName());
        // The name and content are shown as given, with no prefix or formatting.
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
