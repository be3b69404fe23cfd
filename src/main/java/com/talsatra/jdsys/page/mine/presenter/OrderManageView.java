/*
 * Callbacks OrderManagerPresenter uses for order screens. successElectronicCertificate takes a raw
 * BaseResponse and answers both updateOrderStatus and addProcessByBody. successSearchBody receives
 * the matches from searchBody as a list of MainBodySearchBean.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.ordermanage.bean.MainBodySearchBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderDetilsBean;
import com.talsatra.jdsys.page.mine.ordermanage.bean.OrderListBean;

import java.util.List;

public interface OrderManageView extends BaseView {
    void successOrderList(BaseResponse<OrderListBean> response);

    void successUpDate(BaseResponse<BaseBean> response);

    void successElectronicCertificate(BaseResponse response);


    void successOrderDetils(BaseResponse<OrderDetilsBean> response);

    void successSearchBody(BaseResponse<List<MainBodySearchBean>> response);
}
