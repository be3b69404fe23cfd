/*
 * Callbacks a team screen implements to receive TeamPresenter results. There is one method per
 * request, each typed with its payload, and errors arrive through showError from BaseView.
 */
package com.talsatra.jdsys.page.main.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.SysListBean;
import com.talsatra.jdsys.page.main.bean.TeamAchivementBean;
import com.talsatra.jdsys.page.main.bean.TeamDetilsBean;
import com.talsatra.jdsys.page.main.bean.TeamDiscussBean;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;

import java.util.List;

public interface TeamView extends BaseView {
    void successTeamList(BaseResponse<List<UserBodyAppDtoListBean>> o);

    void successTeamDetils(BaseResponse<TeamDetilsBean> o);

    /**
     * Industry categories arrive as plain BaseBean items.
     */
    void successIndustry(BaseResponse<List<BaseBean>> o);

    void successSysList(BaseResponse<List<SysListBean>> o);

    /**
     * Follow and unfollow results both carry a TeamDetilsBean.
     */
    void successFollow(BaseResponse<TeamDetilsBean> o);

    void successUnFollow(BaseResponse<TeamDetilsBean> o);

    void successTeamDiscussList(BaseResponse<TeamDiscussBean> o);

    void successAchievementList(BaseResponse<TeamAchivementBean> o);

    /**
     * Tech results reuse SubjectAppDtoListBean, the same item type as in MainContantBean's subject
     * list.
     */
    void successTechList(BaseResponse<List<SubjectAppDtoListBean>> o);

    void successgetUserSig(BaseResponse<ImBean> o);
}
