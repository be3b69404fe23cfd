/*
 * Shows the user's own tech needs in PublishRowAdapter's shared row: subject name, status text and
 * an info line of type, industry and time range. The close and publish-again buttons depend on the
 * grounding code, and delete is always offered. Each button reports the row position to its own
 * listener method.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.View;

import com.talsatra.jdsys.page.mine.bean.MainNeedBean;

import java.util.List;

/**
 * My tech needs: a published one ("1") can be closed, a closed ("2") or rejected ("4") one
 * published again; any can be deleted.
 */
public class MainNeedManageAdapter extends PublishRowAdapter<MainNeedBean, MainNeedManageAdapter.OnItemClickListener> {
    public MainNeedManageAdapter(Context context, List<MainNeedBean> list) {
        super(context, list);
    }

    @Override
    void bind(Row row, MainNeedBean item) {
        row.title.setText(item.getSubjectName());
        row.status.setText(item.getGroundingText());
        // Three parts are joined: subject type, industry and the start–end time.
        row.info.setText(join(item.getSubjectTypeName(), item.getIndustryText(), item.getStartEndTime()));
        // Visibility is set on every bind, so recycled rows never keep buttons from another state.
        row.close.setVisibility("1".equals(item.getGrounding()) ? View.VISIBLE : View.GONE);
        // Any code other than "1", "2" or "4", such as "3", shows neither close nor publish-again,
        // leaving only delete.
        row.sendAgain.setVisibility("2".equals(item.getGrounding()) || "4".equals(item.getGrounding()) ? View.VISIBLE : View.GONE);
        row.delete.setVisibility(View.VISIBLE);
        click(row.itemView, row, OnItemClickListener::itemClick);
        click(row.sendAgain, row, OnItemClickListener::sendAgianClick);
        click(row.close, row, OnItemClickListener::closeClick);
        // All four handlers are rebound on each bind so they follow the holder's current position.
        click(row.delete, row, OnItemClickListener::deleteClick);
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void sendAgianClick(int position);

        void closeClick(int position);

        void deleteClick(int position);
    }
}
