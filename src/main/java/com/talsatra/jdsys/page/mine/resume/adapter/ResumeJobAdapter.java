/*
 * Maps a job wish to its row texts; the province and city texts are joined with no separator.
 * Example: salaryStart "5", salaryEnd "8", industryText "I", provinceText "P" and cityText "C"
 * give "5 - 8" and "I | PC".
 */
package com.talsatra.jdsys.page.mine.resume.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;

import java.util.List;

/** Job wish rows: position, salary range, industry and city. */
public class ResumeJobAdapter extends ResumeEntryAdapter<ResumeBean.JobListBean> {
    public ResumeJobAdapter(Context context, List<ResumeBean.JobListBean> list) {
        super(context, list);
    }

    @Override
    String[] texts(ResumeBean.JobListBean e) {
        return new String[]{e.getPosition(), e.getSalaryStart() + " - " + e.getSalaryEnd(), e.getIndustryText() + " | " + e.getProvinceText() + e.getCityText()};
    }
}
