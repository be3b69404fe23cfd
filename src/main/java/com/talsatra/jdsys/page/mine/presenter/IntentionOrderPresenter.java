/*
 * Loads, handles, deletes and reads intention orders, adds new intentions, and passes each reply
 * to an IntentionOrderView. Every request goes through addDisposable with a BaseObserver built
 * from baseView and true. Success goes to one view callback and errors go to showError. A type
 * string picks which list endpoint is used, and after handling or deleting an order it is returned
 * to the view unchanged.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

public class IntentionOrderPresenter extends BasePresenter<IntentionOrderView> {
    public IntentionOrderPresenter(IntentionOrderView baseView) {
        super(baseView);
    }

    public void intentionOrderList(BaseBean bean, String type) {
        // type selects the endpoint. "0" calls getIntentionOrderList, and any other value,
        // including an empty string, calls sendIntentionOrderList; both end in
        // successIntentionOrderList. A null type throws NullPointerException here, because equals
        // is called on it.
        if (type.equals("0")) {
            addDisposable(apiServer.getIntentionOrderList(bean), new BaseObserver(baseView, true) {
                @Override
                public void onSuccess(BaseResponse t) {
                    ((IntentionOrderView) baseView).successIntentionOrderList(t);
                }

                @Override
                public void onError(String msg) {
                    baseView.showError(msg);
                }
            });
        } else {
            addDisposable(apiServer.sendIntentionOrderList(bean), new BaseObserver(baseView, true) {
                @Override
                public void onSuccess(BaseResponse t) {
                    ((IntentionOrderView) baseView).successIntentionOrderList(t);
                }

                @Override
                public void onError(String msg) {
                    baseView.showError(msg);
                }
            });
        }
    }

    /**
     * type is not sent with the request. It is captured by the observer and passed back with the
     * response through successHandle.
     */
    public void handleOrder(BaseBean bean, String type) {
        addDisposable(apiServer.handleOrder(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successHandle(t, type);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Deleting reuses successHandle, so for both handling and deleting an order the view receives
     * the same callback along with the caller's type.
     */
    public void deleteOrder(String id, String type) {
        addDisposable(apiServer.deleteIntentionOrder(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successHandle(t, type);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void intentionOrderDetils(String id) {
        addDisposable(apiServer.intentionOrderDetils(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                ((IntentionOrderView) baseView).successIntentionOrderDetils(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void addIntention(BaseBean intentionId) {
        addDisposable(apiServer.addIntention(intentionId), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse t) {
                baseView.successAddIntention(t);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
