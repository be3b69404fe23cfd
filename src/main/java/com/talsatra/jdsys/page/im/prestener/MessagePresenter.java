/*
 * Sends the message-list and mark-read requests through apiServer and hands each result back to
 * the view. Each request goes to addDisposable together with its observer. List responses go to
 * successSysList, read responses to successisRead, and a failure in either goes to showError.
 */
package com.talsatra.jdsys.page.im.prestener;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseObserver;
import com.talsatra.jdsys.base.BasePresenter;
import com.talsatra.jdsys.base.BaseResponse;

public class MessagePresenter extends BasePresenter<MessageView> {

    public MessagePresenter(MessageView baseView) {
        super(baseView);
    }

    /**
     * Paging comes from the bean the activity filled in, holding the current page and the size.
     */
    public void SystemMessageList(BaseBean baseBean) {
        addDisposable(apiServer.messageList(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successSysList(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }

    /**
     * The argument is the id of the message to mark as read.
     */
    public void readMessage(String baseBean) {
        addDisposable(apiServer.readMessage(baseBean), new BaseObserver(baseView, true) {
            @Override
            public void onSuccess(BaseResponse o) {
                baseView.successisRead(o);
            }

            @Override
            public void onError(String msg) {
                baseView.showError(msg);
            }
        });
    }
}
