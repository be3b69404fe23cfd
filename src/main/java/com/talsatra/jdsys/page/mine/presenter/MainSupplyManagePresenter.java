/*
 * Manages supply subject records. It fetches dictionaries and industry categories; creates,
 * updates, lists, reads, deletes, resends and closes subjects; and uploads pictures, sending every
 * reply to a SupplyManageView. Each public method registers one apiServer call with addDisposable
 * and a BaseObserver built from baseView and true, forwarding success to one view callback and the
 * error message to showError. The presenter keeps no state of its own, so requests are
 * independent. Results come back only through the view callbacks, and several of those callbacks
 * are shared by more than one request.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;

import java.util.List;

import okhttp3.MultipartBody;

public class MainSupplyManagePresenter extends BasePresenter<SupplyManageView> {
    public MainSupplyManagePresenter(SupplyManageView baseView) {
        super(baseView);
    }

    /**
     * type is passed to getDictByCode unchanged, and the result returns through
     * successGetDictCode.
     */
    public void getDictByCode(String type) {
        addDisposable(apiServer.getDictByCode(type), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((SupplyManageView) baseView).successGetDictCode(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });

    }

    /**
     * The full dictionary set arrives through successGetDictAll, separately from the single-code
     * lookup above.
     */
    public void getAllDict() {
        addDisposable(apiServer.getAllDict(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((SupplyManageView) baseView).successGetDictAll(t);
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
                ((SupplyManageView) baseView).successIndustry(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * addSubject and updateSubject both finish in successCreat, so the view reacts to a new
     * subject and an edited one through one callback.
     */
    public void addSubject(CreatNeedBean bean) {
        addDisposable(apiServer.addSubject(bean), new BaseObserver(baseView, true) {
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
     * getSubjectPageList and assistSupplyList both deliver through successSubjectPageList, so a
     * page from either endpoint lands in the same view method.
     */
    public void getSubjectPageList(BaseBean bean) {
        addDisposable(apiServer.getSubjectPageList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((SupplyManageView) baseView).successSubjectPageList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Only id is sent. position stays with the observer and comes back unchanged with the response
     * through successDelete.
     */
    public void deleteSubjectById(String id, int position) {
        addDisposable(apiServer.deleteSubjectById(id), new BaseObserver(baseView, true) {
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

    /**
     * The subject returned for id is handed to successGetData.
     */
    public void getAppSubjectById(String id) {
        addDisposable(apiServer.getAppSubjectById(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((SupplyManageView) baseView).successGetData(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void updateSubject(CreatNeedBean bean) {
        addDisposable(apiServer.updateSubject(bean), new BaseObserver(baseView, true) {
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
     * sendAgian and cloesNeed both report through successSendAgain, so that callback alone does
     * not tell the view whether a resend or a close succeeded.
     */
    public void sendAgian(String id) {
        addDisposable(apiServer.needSendAgian(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successSendAgain(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void cloesNeed(String id) {
        addDisposable(apiServer.needClose(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successSendAgain(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * All parts go out in one upPic request, and the reply reaches successUpDate.
     */
    public void upPic(List<MultipartBody.Part> partList) {
        addDisposable(apiServer.upPic(partList), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((SupplyManageView) baseView).successUpDate(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * This calls the same assistSupplyList endpoint as AssistSupplyManagePresenter, but delivers
     * the page to the successSubjectPageList of SupplyManageView.
     */
    public void assistSupplyList(BaseBean bean) {
        addDisposable(apiServer.assistSupplyList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((SupplyManageView) baseView).successSubjectPageList(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
