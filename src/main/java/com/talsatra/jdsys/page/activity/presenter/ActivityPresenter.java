/*
 * Presenter that forwards activity-related requests from an ActivityView to apiServer and routes
 * each reply back to the view. Every public method follows one pattern: take the request returned
 * by apiServer, pair it with a BaseObserver bound to baseView, and hand both to addDisposable. A
 * success passes the BaseResponse to one matching view callback. A failure passes the message
 * string to showError. The presenter keeps no state of its own beyond the view and apiServer it
 * gets from BasePresenter.
 */
package com.talsatra.jdsys.page.activity.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

public class ActivityPresenter extends BasePresenter<ActivityView> {


    public ActivityPresenter(ActivityView baseView) {
        super(baseView);
    }

    public void activityList(BaseBean baseBean) {
        addDisposable(apiServer.activityList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successActivityList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    public void activityTitleList() {

        addDisposable(apiServer.activityTitleList(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successActivityTitleList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Unlike activityList, this takes a String, which is passed to apiServer.activityDetils
     * unchanged.
     */
    public void activityDetils(String baseBean) {

        addDisposable(apiServer.activityDetils(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successDetils(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getActivityByAppAndId(String baseBean) {

        addDisposable(apiServer.getActivityByAppAndId(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successActivityByAppAndId(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    /**
     * The same String-in, raw-response-out pattern as getActivityByAppAndId; the view gets the
     * untyped BaseResponse.
     */
    public void userRegistration(String baseBean) {

        addDisposable(apiServer.userRegistration(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successUserRegistration(o);
            }

            @Override
            public void onError(String msg) {
             baseView.showError(msg);
            }
        });
    }






    /**
     * The reply goes to successActivityList, the same callback used by activityList, so a view
     * that issues both calls gets no way to tell from the callback which one answered.
     */
    public void activityManageList(BaseBean baseBean) {
        addDisposable(apiServer.activityManageList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successActivityList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }



}
