/*
 * Callbacks that ActivityPresenter invokes when each activity request succeeds; errors arrive
 * through showError inherited from BaseView.
 */
package com.talsatra.jdsys.page.activity.presenter;

import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;
import com.talsatra.jdsys.page.activity.bean.ActivityTitleBean;

import java.util.List;

public interface ActivityView extends BaseView {
    /**
     * This callback and successUserRegistration take a raw BaseResponse, so implementers must cast
     * the payload themselves.
     */
    void successActivityByAppAndId(BaseResponse s);
    void successActivityList(BaseResponse<ActivityListBean> s);
    void successActivityTitleList(BaseResponse<List<ActivityTitleBean>> s);
    void successDetils(BaseResponse<ActivityListBean.RecordsBean> s);

    void successUserRegistration(BaseResponse s);

}
