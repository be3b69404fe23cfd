/*
 * Lists the callbacks through which AssistSupplyManagePresenter delivers results; each one takes
 * the BaseResponse from a successful request.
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

public interface AssistSupplyManageView extends BaseView {
    /**
     * The presenter passes a raw BaseResponse here, so the element type in this declaration is not
     * checked when the call is made.
     */
    void successUpDate(BaseResponse<List<BaseBean>> t);

    void successIndustry(BaseResponse<List<BaseBean>> t);

    void successCreat(BaseResponse t);

    /**
     * position is the value that was given to delegeAssist, returned unchanged.
     */
    void successDelete(BaseResponse t, int position);

    void successSubjectPageList(BaseResponse<AssistListBean> t);

    void successGetData(BaseResponse<CreatNeedBean> t);

    void successGetDictCode(BaseResponse<List<ConfigBean>> t);

    void successGetDictAll(BaseResponse<AllConfigBean> t);

    void successSendAgain(BaseResponse t);
}
