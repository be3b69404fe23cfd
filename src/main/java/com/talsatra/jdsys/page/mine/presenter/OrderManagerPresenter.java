/*
 * Sends the order screens' requests to the server and routes each outcome to an OrderManageView:
 * list, details, status change, picture upload, search by name and adding a process. Every method
 * passes an apiServer request to addDisposable, together with an anonymous BaseObserver built from
 * baseView and true. On success one view callback receives the raw response, and on failure
 * showError receives the message. No fields are added, so state lives only in the inherited
 * baseView.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

import okhttp3.MultipartBody;

public class OrderManagerPresenter extends BasePresenter<OrderManageView> {
    public OrderManagerPresenter(OrderManageView baseView) {
        super(baseView);
    }

    //orderList
    public void orderList(BaseBean baseBean) {
        // The raw response is passed to successOrderList without its OrderListBean payload type
        // being checked here.
        addDisposable(apiServer.orderList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((OrderManageView) baseView).successOrderList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //图片上传
    public void upPic(MultipartBody.Part parts) {
        addDisposable(apiServer.upPic(parts), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((OrderManageView) baseView).successUpDate(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * Reports through successElectronicCertificate, which addProcessByBody also uses, so the
     * callback alone does not tell the view which of the two finished.
     */
    public void updateOrderStatus(BaseBean baseBean) {
        addDisposable(apiServer.updateOrderStatus(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successElectronicCertificate(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //orderDetils
    public void orderDetils(String id) {
        // Fetches one order by its id string and hands the raw response to successOrderDetils.
        addDisposable(apiServer.orderDetils(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((OrderManageView) baseView).successOrderDetils(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //searchBody
    public void searchBody(String name) {
        // The name string goes to apiServer as given; this method neither trims it nor skips empty
        // or null input.
        addDisposable(apiServer.searchBody(name), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((OrderManageView) baseView).successSearchBody(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //addProcessByBody
    public void addProcessByBody(BaseBean baseBean) {
        // Forwards the BaseBean unchanged to apiServer.addProcess.
        addDisposable(apiServer.addProcess(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successElectronicCertificate(response);
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
