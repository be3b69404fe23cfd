/*
 * Maps a project entry to its row texts, with the description forming the whole detail line.
 * Example: projectStart "2020" and projectEnd "2021" give "2020 - 2021". The description is passed
 * on as is, not joined with anything.
 */
package com.talsatra.jdsys.page.mine.resume.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;

import java.util.List;

/** Project rows: name, years and description. */
public class ResumeProjectAdapter extends ResumeEntryAdapter<ResumeBean.ProjectListBean> {
    public ResumeProjectAdapter(Context context, List<ResumeBean.ProjectListBean> list) {
        super(context, list);
    }

    @Override
    String[] texts(ResumeBean.ProjectListBean e) {
        return new String[]{e.getProjectName(), e.getProjectStart() + " - " + e.getProjectEnd(), e.getDescription()};
    }
}
