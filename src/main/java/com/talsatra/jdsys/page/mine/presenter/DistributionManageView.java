/*
 * Receives the distribution list and the delete results from DistributionManagePresenter.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;

import java.util.List;

public interface DistributionManageView extends BaseView {
    void successDistributionList(BaseResponse<List<UserBodyAppDtoListBean>> t);

    /**
     * position is the value passed to deleteDistuibution, returned unchanged.
     */
    void successDelete(BaseResponse t,int position);
}
