/*
 * Bridges an RxJava subscription to a BaseView: onStart may show the loading dialog, and every way
 * out (onNext, onError, onComplete) closes it before handing on.
 */
package com.talsatra.jdsys.base;

import com.talsatra.jdsys.api.Constants;

import io.reactivex.observers.DisposableObserver;

/**
 * Turns an envelope into onSuccess, or a server error or a failure into onError(String); shows
 * the view's loading dialog while the call runs when asked to.
 */
public abstract class BaseObserver<T extends BaseResponse> extends DisposableObserver<T> {

    protected BaseView view;
    private final boolean isShowDialog;

    public BaseObserver(BaseView view, boolean isShowDialog) {
        this.view = view;
        this.isShowDialog = isShowDialog;
    }

    @Override
    protected void onStart() {
        if (view != null && isShowDialog) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(T o) {
        closeDialog();
        // Any code other than the success code is an error; the timeout code also tells the view
        // through outTime before onError runs.
        if (o.getCode() == Constants.SUCCESS_CODE) {
            onSuccess(o);
        } else {
            if (o.getCode() == Constants.OUT_TIME_CODE && view != null) {
                view.outTime();
            }
            // A missing message becomes an empty string, so subclasses get no null here.
            onError(o.getMsg() == null ? "" : o.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        closeDialog();
        // A failure without a message falls back to toString, which then gives the exception class
        // name.
        onError(e.getMessage() == null ? e.toString() : e.getMessage());
    }

    @Override
    public void onComplete() {
        closeDialog();
    }

    private void closeDialog() {
        if (view != null && isShowDialog) {
            view.closeLoading();
        }
    }

    public abstract void onSuccess(T o);

    public abstract void onError(String msg);
}
