/*
 * Sends requests for creating and editing a main record, for label, school and role lookups, and
 * for picture uploads, then routes each reply to a CreatMainInfoView. Each method registers one
 * API call with addDisposable and a BaseObserver built from baseView and true. onSuccess forwards
 * the response to one view callback, and most onError handlers pass the message to showError. No
 * state is kept here, so requests can be made in any order, and their results come back only
 * through the callbacks.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.bean.CreatMainInfoBean;

import java.util.List;

import okhttp3.MultipartBody;

public class CreatMainInfoPresenter extends BasePresenter<CreatMainInfoView> {

    public CreatMainInfoPresenter(CreatMainInfoView baseView) {
        super(baseView);
    }


    /**
     * searchLabel, searchSchool and userRoleList all answer through successLabelList. When more
     * than one of them is in flight, the callback alone does not tell the view which request a
     * result belongs to.
     */
    public void searchLabel(String name) {
        addDisposable(apiServer.selectLabel(name), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((CreatMainInfoView) baseView).successLabelList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    public void searchSchool(String name) {
        addDisposable(apiServer.schoolName(name), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((CreatMainInfoView) baseView).successLabelList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * The list overload sends every part in one request and answers through successUpDateList. The
     * single-part overload below answers through successUpDate, so which view callback runs
     * depends on which overload was called.
     */
    public void upPic(List<MultipartBody.Part> partList) {
        addDisposable(apiServer.upPic(partList), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((CreatMainInfoView) baseView).successUpDateList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void upPic(MultipartBody.Part partBody) {
        addDisposable(apiServer.upPic(partBody), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((CreatMainInfoView) baseView).successUpDate(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void userRoleList() {
        addDisposable(apiServer.getUserRoleList(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((CreatMainInfoView) baseView).successLabelList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    /**
     * id is passed to getRoleForm unchanged, and the form fields return through
     * successCreatMainType as a list of UserBodyInfoBean.
     */
    public void getRoleForm(String id) {
        addDisposable(apiServer.getRoleForm(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((CreatMainInfoView) baseView).successCreatMainType(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * creatMainInfo and updateBody both report success through successCreatMainInfo, so the view
     * handles a new record and an edited one in the same way.
     */
    public void creatMainInfo(CreatMainInfoBean bean) {
        addDisposable(apiServer.creatMainInfo(bean), new BaseObserver(baseView, true) {

            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successCreatMainInfo(t);

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    /**
     * The fetched record is delivered through successEditMainInfo, which is declared to take a
     * CreatMainInfoBean.
     */
    public void getMainUserBody() {
        addDisposable(apiServer.getUserBody(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((CreatMainInfoView) baseView).successEditMainInfo(t);

            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void updateBody(CreatMainInfoBean bean) {
        addDisposable(apiServer.updateBody(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successCreatMainInfo(t);

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
