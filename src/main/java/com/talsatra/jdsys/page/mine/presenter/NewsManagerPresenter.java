/*
 * Sends the news management screen's requests to the server and reports each result to a
 * NewsManageView: list, detail, create, edit, delete, newsDown and picture upload. Each method
 * builds its request from apiServer and passes it to addDisposable, together with a BaseObserver
 * made from baseView and true. Success calls one view method and failure passes the message to
 * showError. Two pairs of requests share a success callback, so a view that must react differently
 * has to remember which action it started.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

import okhttp3.MultipartBody;

public class NewsManagerPresenter extends BasePresenter<NewsManageView> {
    public NewsManagerPresenter(NewsManageView baseView) {
        super(baseView);
    }

    //获取新闻列表
    public void getNewsList(BaseBean baseBean) {
        // The raw response goes to successNewsList without its List<NewsListBean> payload type
        // being checked here.
        addDisposable(apiServer.getNewsList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((NewsManageView) baseView).successNewsList(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //新建新闻
    public void creatNews(BaseBean baseBean) {
        addDisposable(apiServer.creatNews(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // newsEdit reaches this same callback, so a create and an edit end in the same
                // place on the view.
                baseView.successCreat(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    //图片上传
    public void upPic(MultipartBody.Part parts) {
        // This is the same upload request as the other presenters' upPic; only the view callback
        // differs.
        addDisposable(apiServer.upPic(parts), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((NewsManageView) baseView).successUpDate(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //新闻删除
    public void delete(String id) {
        // Takes only the item's id string; an empty or null id is passed to apiServer unchanged.
        addDisposable(apiServer.deleteNews(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successDelete(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //newsDetils
    public void getNewDetils(String id) {
        addDisposable(apiServer.getNewDetils(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((NewsManageView) baseView).successDetils(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

      public void newsEdit(BaseBean baseBean) {
        addDisposable(apiServer.newsEdit(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successCreat(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    public void newsDown(String id) {
        addDisposable(apiServer.newsDown(id), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                // Reports through successDelete, the same callback delete uses, so the view sees
                // both outcomes alike.
                baseView.successDelete(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
