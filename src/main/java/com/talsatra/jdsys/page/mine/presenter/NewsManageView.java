/*
 * Callbacks NewsManagerPresenter uses. successCreat serves both creatNews and newsEdit, and
 * successDelete serves both delete and newsDown.
 */
package com.talsatra.jdsys.page.mine.presenter;

import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.mine.bean.NewsListBean;

import java.util.List;

public interface NewsManageView  extends BaseView {

    void successNewsList(BaseResponse<List<NewsListBean>> response);

    void successUpDate(BaseResponse<BaseBean> response);

    void successCreat(BaseResponse response);

    void successDelete(BaseResponse response);

    void successDetils(BaseResponse<NewsListBean> response);
}
