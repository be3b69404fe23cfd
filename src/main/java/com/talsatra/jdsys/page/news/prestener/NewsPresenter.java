/*
 * Issues the news requests for a NewsView and routes each result back to it. Every method passes
 * an apiServer call plus a BaseObserver to addDisposable. Success goes to successNewsList or
 * successNewsTitleList, and any failure message goes to showError. The two newsList overloads
 * differ only in the request argument, BaseBean or a type id.
 */
package com.talsatra.jdsys.page.news.prestener;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

public class NewsPresenter extends BasePresenter<NewsView> {


    public NewsPresenter(NewsView baseView) {
        super(baseView);
    }

    public void newsList(BaseBean bean) {
        // Both list overloads report to the same successNewsList callback, so the view cannot tell
        // which request produced a given response.
        addDisposable(apiServer.newsList(bean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successNewsList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void newsTitle() {
        // The title result has its own callback, separate from the article list.
        addDisposable(apiServer.newsTitle(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successNewsTitleList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void newsList(String typeId) {
        // A type id narrows the list request. The result still lands in successNewsList, just as
        // the BaseBean overload does.
        addDisposable(apiServer.newsList(typeId), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successNewsList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
