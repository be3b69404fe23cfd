/*
 * Loads data for the recommendation screens and passes each result to a RecommendManageView: the
 * full dictionary, recommendation lists, team lists and people lists. Each method passes an
 * apiServer request to addDisposable, together with an anonymous BaseObserver built from baseView
 * and true. Success calls that request's own view callback and failure calls showError with the
 * message. Unlike the other presenters in this package, every request here has its own callback,
 * and none sends a picture or an id.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

public class RecommendManagePresenter extends BasePresenter<RecommendManageView> {
    public RecommendManagePresenter(RecommendManageView baseView) {
        super(baseView);
    }

    //所有的字典
    public void getAllDict() {
        // Takes no arguments; the whole dictionary set comes back as one AllConfigBean through
        // successGetDictAll.
        addDisposable(apiServer.getAllDict(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((RecommendManageView) baseView).successGetDictAll(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    //recommendGetList
    public void recommendGetList(BaseBean baseBean) {
        addDisposable(apiServer.recommendGetList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((RecommendManageView) baseView).successRecommendList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //recommendTeamGetList
    public void recommendTeamGetList(BaseBean baseBean) {
        addDisposable(apiServer.recommendTeamGetList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((RecommendManageView) baseView).successRecommendTeamList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void recommendPeopleList(BaseBean baseBean) {
        // Although named for people, this reports through successResumePageList, so the view
        // receives a ResumePageListBean.
        addDisposable(apiServer.recommendPeopleList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((RecommendManageView) baseView).successResumePageList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
