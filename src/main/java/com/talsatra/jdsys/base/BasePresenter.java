/*
 * Holds the view and every request subscription of one screen; detachView clears the view and
 * disposes all of them at once.
 */
package com.talsatra.jdsys.base;

import com.talsatra.jdsys.api.ApiServer;
import com.talsatra.jdsys.api.RetrofitClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs a screen's requests: subscribed on io, observed on the main thread, disposed with the view.
 */
public class BasePresenter<V extends BaseView> {

    protected V baseView;
    protected ApiServer apiServer = RetrofitClient.getApiServer();
    private CompositeDisposable compositeDisposable;

    public BasePresenter(V baseView) {
        this.baseView = baseView;
    }

    public void detachView() {
        baseView = null;
        removeDisposable();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void addDisposable(Observable<?> observable, BaseObserver observer) {
        // Created lazily on the first request.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // subscribeWith returns the observer, a DisposableObserver, which is why the cast to
        // Disposable holds. Adding to a composite already disposed by removeDisposable disposes
        // the new one straight away.
        compositeDisposable.add((Disposable) ((Observable) observable).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    public void removeDisposable() {
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }
}
