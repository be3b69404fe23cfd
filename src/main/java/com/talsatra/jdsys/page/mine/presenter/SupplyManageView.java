/*
 * Callbacks a supply-management screen implements to receive server responses from its presenter:
 * list pages, one record for editing, dictionary and industry options, upload results, and the
 * outcome of create, resend and delete requests.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.bean.MainNeedBean;

import java.util.List;

public interface SupplyManageView extends BaseView {

    void successIndustry(BaseResponse<List<BaseBean>> o);

    void successCreat(BaseResponse o);

    void successGetData(BaseResponse<CreatNeedBean> o);

    void successUpDate(BaseResponse<List<BaseBean>> o);

    void successSubjectPageList(BaseResponse<List<MainNeedBean>> o);

    void successSendAgain(BaseResponse o);

    void successGetDictAll(BaseResponse<AllConfigBean> o);

    void successGetDictCode(BaseResponse<List<ConfigBean>> o);

    /**
     * position carries back the row index sent with the delete request, so the screen knows which
     * row the answer is for.
     */
    void successDelete(BaseResponse o, int position);

}
