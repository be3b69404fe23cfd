/*
 * Callbacks the message presenter uses to deliver list and mark-read responses to its screen.
 */
package com.talsatra.jdsys.page.im.prestener;

import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.im.bean.SysMessageListBean;

public interface MessageView extends BaseView {
    void successSysList(BaseResponse<SysMessageListBean> data);

    void successisRead(BaseResponse baseBean);
}
