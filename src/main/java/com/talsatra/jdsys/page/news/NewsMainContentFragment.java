/*
 * Shows a single, unpaged list of news for one category. The category id comes from the "tabId"
 * argument set in newInstance and is passed straight to the presenter's newsList. successNewsList
 * then fills the list that MainNewsAdapter draws from.
 */
package com.talsatra.jdsys.page.news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.adapter.MainNewsAdapter;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;
import com.talsatra.jdsys.page.news.prestener.NewsPresenter;
import com.talsatra.jdsys.page.news.prestener.NewsView;

import java.util.ArrayList;
import java.util.List;

public class NewsMainContentFragment extends BaseMvpFragment<NewsPresenter> implements NewsView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    private List<NewAppDtoListBean> list = new ArrayList<>();
    private MainNewsAdapter newsAdapter;

    public static NewsMainContentFragment newInstance(String tabId) {
        NewsMainContentFragment f = new NewsMainContentFragment();
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initViewIds(View view) {

    }

    private void initList() {
        // This overload takes the bare category id string, whereas NewsContentFragment sends a
        // BaseBean carrying page and size.
        presenter.newsList(getArguments().getString("tabId"));
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initList();
        // The adapter holds the same list instance that successNewsList clears and refills, so it
        // must exist before the first response arrives.
        newsAdapter = new MainNewsAdapter(getActivity(), list, true);
        rcv.setAdapter(newsAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void successNewsList(BaseResponse<List<NewAppDtoListBean>> response) {
        // Each response is the whole category, so it replaces the rows (a page that comes back
        // after the home page's refresh loads again).
        list.clear();
        list.addAll(response.getDatas());
        // Every row is redrawn because the whole list may have changed.
        newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void successNewsTitleList(BaseResponse<List<NewsTitleBean>> response) {

    }


    @Override
    public int getLayout() {
        return R.layout.fragment_main_news_content;
    }
}
