/*
 * Declares the callbacks that IntentionOrderPresenter uses for order lists, order details, handle
 * or delete results, and added intentions.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderDetilsBean;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderListBean;

public interface IntentionOrderView extends BaseView {
    void successIntentionOrderList(BaseResponse<IntentionOrderListBean> t);

    /**
     * type is the string the caller gave to handleOrder or deleteOrder, returned unchanged.
     */
    void successHandle(BaseResponse t, String type);

    void successIntentionOrderDetils(BaseResponse<IntentionOrderDetilsBean> t);

    void successAddIntention(BaseResponse t);
}
