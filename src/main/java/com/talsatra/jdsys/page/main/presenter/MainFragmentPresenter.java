/*
 * Starts the main screen's network requests. Each method gets an Observable from the inherited
 * apiServer and registers it with addDisposable. It passes in a BaseObserver that forwards a
 * success to the matching MainFragmentView callback and an error message to showError. The methods
 * share no state beyond the inherited baseView and apiServer, so they can be called in any order.
 */
package com.talsatra.jdsys.page.main.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

public class MainFragmentPresenter extends BasePresenter<MainFragmentView> {

    public MainFragmentPresenter(MainFragmentView baseView) {
        super(baseView);
    }

    public void mainList(BaseBean baseBean) {
        // The raw BaseResponse is passed on unchanged. The payload type MainContantBean is
        // declared only by the view callback and is not checked here.
        addDisposable(apiServer.mainFragment(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successMainFragment(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void hotSearch() {
        addDisposable(apiServer.hotSearch(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successHotSearch(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * The key is passed straight to apiServer.newsList without changes. The result goes to
     * successNewsList.
     */
    public void newsList(String key) {
        addDisposable(apiServer.newsList(key), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successNewsList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void newsTitle() {
        // Loads the news title list and delivers it through successNewsTitleList.
        addDisposable(apiServer.newsTitle(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successNewsTitleList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
