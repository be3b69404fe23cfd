/*
 * Shows the user's own assist records in PublishRowAdapter's shared row. The row shows a status
 * text and an info line of type, industry and place. The publish-again button depends on the
 * record's status, and delete is always offered. Row taps, publish-again and delete each go to
 * their own listener method with the row's position.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;
import android.view.View;

import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;

import java.util.List;

/**
 * My assist supply/demand records; a closed one ("3") offers publishing again; any can be deleted.
 */
public class AssistNeedManageAdapter extends PublishRowAdapter<AssistListBean.RecordsBean, AssistNeedManageAdapter.OnItemClickListener> {
    public AssistNeedManageAdapter(Context context, List<AssistListBean.RecordsBean> list) {
        super(context, list);
    }

    @Override
    void bind(Row row, AssistListBean.RecordsBean item) {
        row.title.setText(item.getTitle());
        row.status.setText(item.getSupplyStatusText());
        // This info line starts with the supply type, because the status text slot already holds
        // the supply status.
        row.info.setText(join(item.getSupplyTypeText(), item.getIndustryText(), join(item.getProvinceText(), item.getCityText())));
        // Only supplyStatus "3" shows publish-again. The visibility is set on every bind because
        // rows are recycled, and a reused row would otherwise keep the button.
        row.sendAgain.setVisibility("3".equals(item.getSupplyStatus()) ? View.VISIBLE : View.GONE);
        // Delete is set visible explicitly for the same recycling reason.
        row.delete.setVisibility(View.VISIBLE);
        click(row.itemView, row, OnItemClickListener::itemClick);
        click(row.sendAgain, row, OnItemClickListener::sendAgianClick);
        click(row.delete, row, OnItemClickListener::deleteClick);
    }

    public interface OnItemClickListener {
        void itemClick(int position);

        void deleteClick(int position);

        void sendAgianClick(int position);
    }
}
