/*
 * Callbacks through which MineInfoPresenter reports results. successEdit takes a raw BaseResponse
 * and is shared by four requests; each other method serves one request and names its payload type.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;

import java.util.List;

public interface MineInfoView extends BaseView {

    void successMineInfo(BaseResponse<BaseBean> response);

    void successEdit(BaseResponse response);

    void successUpDate(BaseResponse<BaseBean> response);

    void successMineFollow(BaseResponse<List<UserBodyAppDtoListBean>> response);

    void successMineCollect(BaseResponse<MyCollectBean> response);

}
