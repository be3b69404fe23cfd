/*
 * Callbacks that the supply hall presenter uses to deliver results, each typed with the payload
 * its response should carry, while errors arrive through showError. successHallSupplyList,
 * successSupplyDetils and successgetUserSig each receive results from two different presenter
 * requests.
 */
package com.talsatra.jdsys.page.supply.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.supply.bean.SupplyDetilsBean;
import com.talsatra.jdsys.page.supply.bean.SupplyListBean;

import java.util.List;

public interface SupplyHallView extends BaseView {

    void successHallSupplyList(BaseResponse<SupplyListBean> response);

    void successHallSupplyDownList(BaseResponse<SupplyListBean> response);

    void successFollow(BaseResponse response);

    void successUnFollow(BaseResponse response);

    void successSupplyDetils(BaseResponse<SupplyDetilsBean> response);
    void successGetData(BaseResponse<SupplyDetilsBean> response);

    void successgetDictByCode(BaseResponse<AllConfigBean> response);

    void successgetUserSig(BaseResponse<ImBean> response);

    void successIndustry(BaseResponse<List<BaseBean>> response);

}
