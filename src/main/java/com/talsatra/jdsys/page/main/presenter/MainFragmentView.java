/*
 * Callbacks the main screen implements to receive MainFragmentPresenter results. There is one
 * method per request, each typed with its payload. Errors come through showError, which is
 * declared on BaseView.
 */
package com.talsatra.jdsys.page.main.presenter;

import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.base.BaseView;
import com.talsatra.jdsys.page.main.adapter.HotSearchBean;
import com.talsatra.jdsys.page.main.bean.MainContantBean;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;

import java.util.List;

public interface MainFragmentView extends BaseView {
    void successMainFragment(BaseResponse<MainContantBean> o);

    void successHotSearch(BaseResponse<List<HotSearchBean>> o);
    void successNewsTitleList(BaseResponse<List<NewsTitleBean>> o);

    /**
     * Receives the result of newsList(key) as a list of NewAppDtoListBean items.
     */
    void successNewsList(BaseResponse<List<NewAppDtoListBean>> o);
}
