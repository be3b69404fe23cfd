/*
 * Callbacks a NewsPresenter invokes with news items or title entries; errors go through showError
 * inherited from BaseView.
 */
package com.talsatra.jdsys.page.news.prestener;

import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;

import java.util.List;

public interface NewsView extends BaseView {
    void successNewsList(BaseResponse<List<NewAppDtoListBean>> response);
    void successNewsTitleList(BaseResponse<List<NewsTitleBean>> response);
}
