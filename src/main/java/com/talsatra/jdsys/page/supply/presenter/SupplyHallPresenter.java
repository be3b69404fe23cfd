/*
 * Presenter for the supply hall screen. It turns each view request into one apiServer call and
 * reports the result back to the SupplyHallView it was built with. Every method passes the request
 * and a BaseObserver to addDisposable from BasePresenter. On success the response goes to a
 * matching view callback, and on failure the message goes to showError. Several requests share a
 * callback, so the callback alone does not tell the view which request answered: the two hall list
 * requests, the two detail requests and the two signature requests each report through one method.
 * The calls are independent and need no set order.
 */
package com.talsatra.jdsys.page.supply.presenter;

import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.supply.bean.SupplyBean;

public class SupplyHallPresenter extends BasePresenter<SupplyHallView> {

    public SupplyHallPresenter(SupplyHallView baseView) {
        super(baseView);
    }

    public void subjectHallList(SupplyBean bean) {
        // The raw BaseResponse is handed to view methods typed with a specific payload, so the
        // payload type is not checked when it is forwarded. The server reply must match what the
        // callback expects.
        addDisposable(apiServer.subjectHallList(bean), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successHallSupplyList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getDictByCode() {
        addDisposable(apiServer.getAllDict(), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successgetDictByCode(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void getIndustry() {
        addDisposable(apiServer.getIndustryCategory(), new BaseObserver<BaseResponse>(baseView, true) {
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



    public void getSupplyDetils(String id) {
        addDisposable(apiServer.supplyDetils(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSupplyDetils(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Uses a different endpoint from subjectHallList but the same callback, so a view that shows
     * either list receives both through successHallSupplyList.
     */
    public void getAppSubjectHall(SupplyBean id) {
        addDisposable(apiServer.getAppSubjectHall(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successHallSupplyList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    /**
     * Sends the same request as getAppSubjectHall but reports to successHallSupplyDownList, which
     * lets the view handle this result apart from the first list load.
     */
    public void getAppSubjectHallDwon(SupplyBean id) {
        addDisposable(apiServer.getAppSubjectHall(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successHallSupplyDownList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * follow and unFollow each call their own endpoint with the item id and report through
     * separate success callbacks.
     */
    public void follow(String id) {
        addDisposable(apiServer.colloct(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successFollow(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void unFollow(String id) {
        addDisposable(apiServer.unColloct(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successUnFollow(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    /**
     * Reports through successSupplyDetils, as getSupplyDetils does, so technology and supply
     * details reach the view in the same callback.
     */
    public void getTechDetils(String id) {
        addDisposable(apiServer.getTechDetils(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSupplyDetils(o);

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
    /**
     * Uses successGetData instead of successSupplyDetils, so this detail result reaches the view
     * through a separate method.
     */
    public void getSupplyInfo(String id) {
        addDisposable(apiServer.getSupplyInfo(id), new BaseObserver<BaseResponse>(baseView, true) {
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

    public void getUserSig(String id) {
        addDisposable(apiServer.getUserSig(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successgetUserSig(o);

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    /**
     * Asks for the signature by token instead of by id and delivers it through the same
     * successgetUserSig callback as getUserSig.
     */
    public void getUserSigByToken(String id) {
        addDisposable(apiServer.getUserSigByToken(id), new BaseObserver<BaseResponse>(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successgetUserSig(o);

            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


}
