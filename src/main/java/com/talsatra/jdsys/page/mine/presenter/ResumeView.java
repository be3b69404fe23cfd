/*
 * Callbacks a resume screen implements so its presenter can hand it server responses: the resume
 * itself, a paged resume list, dictionary and industry options, and the results of change and
 * update calls. Error reporting comes through BaseView.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;

import java.util.List;

public interface ResumeView extends BaseView {

    void successChange(BaseResponse o);

    void successResume(BaseResponse<ResumeBean> o);

    void successGetDictCode(BaseResponse<List<ConfigBean>> o);

    void successIndustry(BaseResponse<List<BaseBean>> o);

    void successUpDate(BaseResponse<BaseBean> o);

    void successResumePageList(BaseResponse<ResumePageListBean> o);
}
