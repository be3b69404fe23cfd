/*
 * Maps a work entry to its row texts. Example: workStart "2018", workEnd "2021", position "P" and
 * industryText "I" give "2018 - 2021" and "P | I"; salary and description are not shown.
 */
package com.talsatra.jdsys.page.mine.resume.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;

import java.util.List;

/** Work rows: company, years, position and industry. */
public class ResumeWorkAdapter extends ResumeEntryAdapter<ResumeBean.WorkListBean> {
    public ResumeWorkAdapter(Context context, List<ResumeBean.WorkListBean> list) {
        super(context, list);
    }

    @Override
    String[] texts(ResumeBean.WorkListBean e) {
        return new String[]{e.getCompanyName(), e.getWorkStart() + " - " + e.getWorkEnd(), e.getPosition() + " | " + e.getIndustryText()};
    }
}
