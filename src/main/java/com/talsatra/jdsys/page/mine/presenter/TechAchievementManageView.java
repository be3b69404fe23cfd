/*
 * Callbacks a tech-achievement screen implements so TechAchievementManagePresenter can hand it
 * server responses: list pages, one record for editing, dictionary and industry options, upload
 * results, and the outcomes of create, close, resend and delete requests.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;

import java.util.List;

public interface TechAchievementManageView extends BaseView {

    void successIndustry(BaseResponse<List<BaseBean>> o);

    void successCreat(BaseResponse o);

    void successGetData(BaseResponse<CreatNeedBean> o);

    void successUpDate(BaseResponse<List<BaseBean>> o);

    void successSubjectPageList(BaseResponse<AssistListBean> o);

    void successSendAgain(BaseResponse o);

    void successGetDictAll(BaseResponse<AllConfigBean> o);

    void successGetDictCode(BaseResponse<List<ConfigBean>> o);

    /**
     * position is the row index the presenter captured when the delete was sent.
     */
    void successDelete(BaseResponse o, int position);
}
