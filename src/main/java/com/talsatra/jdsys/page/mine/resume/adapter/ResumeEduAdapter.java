/*
 * Maps an education entry to its three row texts. Example: universityName "U", schoolStart "2015",
 * schoolEnd "2019", educationText "E" and major "M" give "U", "2015 - 2019" and "E | M".
 */
package com.talsatra.jdsys.page.mine.resume.adapter;

import android.content.Context;

import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;

import java.util.List;

/** Education rows: school, years, degree and major. */
public class ResumeEduAdapter extends ResumeEntryAdapter<ResumeBean.EducationListBean> {
    public ResumeEduAdapter(Context context, List<ResumeBean.EducationListBean> list) {
        super(context, list);
    }

    @Override
    String[] texts(ResumeBean.EducationListBean e) {
        return new String[]{e.getUniversityName(), e.getSchoolStart() + " - " + e.getSchoolEnd(), e.getEducationText() + " | " + e.getMajor()};
    }
}
