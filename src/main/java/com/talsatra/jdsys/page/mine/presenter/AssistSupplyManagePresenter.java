/*
 * Sends requests for assist-supply records and their lookup data through apiServer, and hands each
 * result to an AssistSupplyManageView. Every public method follows one pattern: it passes the API
 * call, together with a new BaseObserver built from baseView and true, to addDisposable. The
 * observer's onSuccess forwards the response to one view callback, and its onError passes the
 * message to showError. The presenter keeps no state of its own, so calls are independent and can
 * be made in any order. Results come back only through the view callbacks, never as return values.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The view given to the constructor receives every result and every error message from this
 * presenter.
 */
public class AssistSupplyManagePresenter extends BasePresenter<AssistSupplyManageView> {
    public AssistSupplyManagePresenter(AssistSupplyManageView baseView) {
        super(baseView);
    }

    /**
     * type is handed to getDictByCode unchanged, and the dictionary list comes back through
     * successGetDictCode.
     */
    public void getDictByCode(String type) {
        addDisposable(apiServer.getDictByCode(type), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((AssistSupplyManageView) baseView).successGetDictCode(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    public void getAllDict() {
        addDisposable(apiServer.getAllDict(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((AssistSupplyManageView) baseView).successGetDictAll(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getIndustry() {
        addDisposable(apiServer.getIndustryCategory(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((AssistSupplyManageView) baseView).successIndustry(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Creating and updating both report through successCreat, so the callback alone does not tell
     * the view which of the two succeeded.
     */
    public void addAssistSubject(CreatNeedBean bean) {
        addDisposable(apiServer.addAssistSubject(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successCreat(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * position is not sent to the server. The observer captures it and returns it unchanged with
     * the response through successDelete, which lets the view match the reply to the row it
     * deleted.
     */
    public void delegeAssist(String id, int position) {
        addDisposable(apiServer.delegeAssist(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successDelete(t, position);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void updateAssist(CreatNeedBean bean) {
        addDisposable(apiServer.updateAssist(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successCreat(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * All parts in the list go out in one upPic request, and the reply reaches successUpDate,
     * which is declared to take a list of BaseBean.
     */
    public void upPic(List<MultipartBody.Part> partList) {
        addDisposable(apiServer.upPic(partList), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((AssistSupplyManageView) baseView).successUpDate(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * assistSupplyList and assistSupplyAllList both end in successSubjectPageList, so one view
     * method handles either page result.
     */
    public void assistSupplyList(BaseBean bean) {
        addDisposable(apiServer.assistSupplyList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((AssistSupplyManageView) baseView).successSubjectPageList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void assistSupplyAllList(BaseBean bean) {
        addDisposable(apiServer.assistSupplyAllList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((AssistSupplyManageView) baseView).successSubjectPageList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    /**
     * id goes to getAssSupplyInfo, and the record comes back through successGetData, which is
     * declared to take a CreatNeedBean.
     */
    public void getSupplyInfo(String id) {
        addDisposable(apiServer.getAssSupplyInfo(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((AssistSupplyManageView) baseView).successGetData(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
