/*
 * Shows everyone's approved assist records through PublishRowAdapter's shared row. Each row has a
 * title, the supply type as its status text, and one info line. Only the whole row reports taps.
 */
package com.talsatra.jdsys.page.mine.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;

import java.util.List;

/**
 * Everyone's approved assist supply/demand records: title, kind, industry, area and publisher.
 */
public class AssistAllListAdapter extends PublishRowAdapter<AssistListBean.RecordsBean, AssistAllListAdapter.OnItemClickListener> {
    public AssistAllListAdapter(Context context, List<AssistListBean.RecordsBean> list) {
        super(context, list);
    }

    @Override
    void bind(Row row, AssistListBean.RecordsBean item) {
        row.title.setText(item.getTitle());
        row.status.setText(item.getSupplyTypeText());
        // The inner join turns province and city into one part, so the outer join combines three
        // parts: industry, place and publisher.
        row.info.setText(join(item.getIndustryText(), join(item.getProvinceText(), item.getCityText()), item.getBodyName()));
        // Only itemClick is wired here; the row's other buttons get no handler from this adapter.
        click(row.itemView, row, OnItemClickListener::itemClick);
    }

    public interface OnItemClickListener {
        void itemClick(int position);
    }
}
