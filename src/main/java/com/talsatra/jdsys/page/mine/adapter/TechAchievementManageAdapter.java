/*
 * Binds research achievements into the shared publish rows. It chooses the actions from grounding
 * and sends each tap to the matching method of its own listener.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.View;

import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;

import java.util.List;

/**
 * My research achievements: an approved one ("1") can be closed, a rejected ("2") or closed ("3")
 * one published again; any can be deleted.
 */
public class TechAchievementManageAdapter extends PublishRowAdapter<AssistListBean.RecordsBean, TechAchievementManageAdapter.OnItemClickListener> {
    public TechAchievementManageAdapter(Context context, List<AssistListBean.RecordsBean> list) {
        super(context, list);
    }

    @Override
    void bind(Row row, AssistListBean.RecordsBean item) {
        showCover(row, item.getCoverImg());
        row.title.setText(item.getName());
        row.status.setText(item.getGroundingText());
        // The details line is bodyName alone, without join.
        row.info.setText(item.getBodyName());
        // Status "0", or any value other than "1", "2" and "3", shows neither close nor publish
        // again, only delete.
        row.close.setVisibility("1".equals(item.getGrounding()) ? View.VISIBLE : View.GONE);
        row.sendAgain.setVisibility("2".equals(item.getGrounding()) || "3".equals(item.getGrounding()) ? View.VISIBLE : View.GONE);
        row.delete.setVisibility(View.VISIBLE);
        // Each click call ties one view to one listener method, and all four pass through the
        // NO_POSITION check in PublishRowAdapter.click.
        click(row.itemView, row, OnItemClickListener::itemClick);
        click(row.sendAgain, row, OnItemClickListener::sendAgianClick);
        click(row.close, row, OnItemClickListener::closeClick);
        click(row.delete, row, OnItemClickListener::deleteClick);
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void sendAgianClick(int position);

        void deleteClick(int position);

        void closeClick(int position);
    }
}
