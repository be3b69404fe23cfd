/*
 * Callbacks RecommendManagePresenter uses, one per request: the dictionary set, the recommendation
 * list, the team list and the resume page list behind recommendPeopleList, each typed with its
 * payload bean.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendListBean;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendTeamListBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;

public interface RecommendManageView extends BaseView {

    void successGetDictAll(BaseResponse<AllConfigBean> response);

    void successRecommendList(BaseResponse<RecommendListBean> response);

    void successRecommendTeamList(BaseResponse<RecommendTeamListBean> response);

    void successResumePageList(BaseResponse<ResumePageListBean> response);
}
