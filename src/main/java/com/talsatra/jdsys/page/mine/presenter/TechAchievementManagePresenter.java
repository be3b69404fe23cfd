/*
 * Turns tech-achievement screen actions into server requests and routes each answer back to a
 * TechAchievementManageView. The view is passed in at construction and held by BasePresenter as
 * baseView; apiServer and addDisposable also come from that base class. Each public method sends
 * one request. A success goes to one view hook, and a failure message goes to showError. Several
 * requests share one success hook, so that hook alone does not tell the view which request
 * finished.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;

import java.util.List;

import okhttp3.MultipartBody;

public class TechAchievementManagePresenter extends BasePresenter<TechAchievementManageView> {
    public TechAchievementManagePresenter(TechAchievementManageView baseView) {
        super(baseView);
    }

    public void getDictByCode(String code) {
        // The observer is raw, so the response reaches successGetDictCode without being checked
        // against the List<ConfigBean> type the view declares.
        addDisposable(apiServer.getDictByCode(code), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successGetDictCode(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Loads every dictionary group in one request, where getDictByCode fetches the entries of a
     * single code.
     */
    public void getAllDict() {
        addDisposable(apiServer.getAllDict(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successGetDictAll(o);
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
            public void onSuccess(BaseResponse o) {
                baseView.successIndustry(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    /**
     * position is not sent to the server; the anonymous observer captures it so successDelete can
     * report which row the delete was for.
     */
    public void delegeAssist(String id, int position) {
        addDisposable(apiServer.delegeAssist(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successDelete(o, position);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    /**
     * Closing an achievement reports through successSendAgain, the same hook sendAgian uses, so
     * the view handles both outcomes in one place.
     */
    public void closeTechAcievement(String id) {
        addDisposable(apiServer.closeAchievment(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSendAgain(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Fetches one achievement by id; the view receives it through successGetData, which it types
     * as CreatNeedBean.
     */
    public void techAcvieventDetils(String id) {
        addDisposable(apiServer.techAcvieventDetils(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successGetData(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * updateAssist, creatTech and updateTech all finish in successCreat, and nothing in the
     * response path marks which of the three produced it.
     */
    public void updateAssist(CreatNeedBean creatNeedBean) {
        addDisposable(apiServer.updateAssist(creatNeedBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successCreat(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void sendAgian(String id) {
        addDisposable(apiServer.achievementSendAgian(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSendAgain(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Sends the multipart parts built by the caller in a single upload request; the result goes to
     * successUpDate.
     */
    public void upPic(List<MultipartBody.Part> list) {
        addDisposable(apiServer.upPic(list), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successUpDate(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * assistSupplyList and getTechMangeList both deliver to successSubjectPageList, which the view
     * types as AssistListBean; baseBean is the query sent to the server.
     */
    public void assistSupplyList(BaseBean baseBean) {
        addDisposable(apiServer.assistSupplyList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSubjectPageList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void creatTech(CreatNeedBean creatNeedBean) {
        addDisposable(apiServer.creatTech(creatNeedBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successCreat(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getTechMangeList(BaseBean baseBean) {
        addDisposable(apiServer.getTechMangeList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSubjectPageList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void updateTech(CreatNeedBean creatNeedBean) {
        addDisposable(apiServer.updateTech(creatNeedBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successCreat(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
