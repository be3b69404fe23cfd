/*
 * Declares the callbacks that CreatMainInfoPresenter uses to hand back successful responses for
 * labels, role forms, saves and picture uploads.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.bean.CreatMainInfoBean;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;
import com.talsatra.jdsys.page.mine.bean.UserBodyInfoBean;

import java.util.List;

public interface CreatMainInfoView extends BaseView {
    /**
     * Three presenter requests share this callback: the label search, the school search and the
     * user role list.
     */
    void successLabelList(BaseResponse<List<LabelListBean>> t);

    void successCreatMainType(BaseResponse<List<UserBodyInfoBean>> t);

    void successCreatMainInfo(BaseResponse t);

    void successUpDate(BaseResponse<BaseBean> t);

    void successEditMainInfo(BaseResponse<CreatMainInfoBean> t);

    void successUpDateList(BaseResponse<List<BaseBean>> t);
}
