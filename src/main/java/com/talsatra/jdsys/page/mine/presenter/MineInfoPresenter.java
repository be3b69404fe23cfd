/*
 * Sends the account screen's requests to the server and hands each outcome back to a MineInfoView.
 * Every public method asks apiServer for one request and passes it to addDisposable from
 * BasePresenter, together with an anonymous BaseObserver built from baseView and the flag true. On
 * success one view callback receives the raw response. On failure baseView.showError receives the
 * message text. The class adds no fields, so the only shared state is the inherited baseView.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

import okhttp3.MultipartBody;

public class MineInfoPresenter extends BasePresenter<MineInfoView> {
    /**
     * Every callback below reports to the view given here.
     */
    public MineInfoPresenter(MineInfoView baseView) {
        super(baseView);
    }

    //获取个人信息
    public void mineInfo() {
        // The response arrives as a raw BaseResponse, so passing it to successMineInfo, which
        // expects BaseResponse<BaseBean>, is an unchecked conversion; the payload's real type is
        // not checked at this point.
        addDisposable(apiServer.mineInfo(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((MineInfoView)baseView).successMineInfo(response);
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //修改用户信息
    public void editNameHead(BaseBean baseBean) {
        // successEdit is shared with skillCustom, cancelWeChat and cancelAlipay, so the callback
        // alone does not tell the view which of these four requests finished.
        addDisposable(apiServer.editMineInfo(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successEdit(response);
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    //图片上传
    public void upPic(MultipartBody.Part parts) {
        // The caller builds the multipart part, including its file and form field name, and the
        // result reaches the view through successUpDate.
        addDisposable(apiServer.upPic(parts), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((MineInfoView)baseView).successUpDate(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //我的关注
    public void myFollow(BaseBean baseBean) {
        // Unlike the edit-style requests, the follow and collect lists each have their own
        // callback, typed with its own payload.
        addDisposable(apiServer.myFollow(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((MineInfoView)baseView).successMineFollow(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //我的收藏
    public void myCollect(BaseBean baseBean) {
        addDisposable(apiServer.myCollect(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                ((MineInfoView)baseView).successMineCollect(response);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //skillCustom
    public void skillCustom(BaseBean baseBean) {
        addDisposable(apiServer.skillCustom(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successEdit(response);
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }


    //解绑微信
    public void cancelWeChat() {
        addDisposable(apiServer.cancelWeChat(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successEdit(response);
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    //解绑支付宝
    public void cancelAlipay() {
        addDisposable(apiServer.cancelAlipay(), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse response) {
                baseView.successEdit(response);
            }
            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
