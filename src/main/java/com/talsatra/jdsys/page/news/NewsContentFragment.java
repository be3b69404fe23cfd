/*
 * Shows one news category as a paged list with pull-to-refresh and load-more. The category id
 * travels in the "tabId" argument set by newInstance. initList sends that id, the current page and
 * a page size of 10 to the presenter, and successNewsList appends the returned rows, redraws the
 * adapter and decides from the row count whether more pages exist. The refresh listeners and the
 * response callback share the fields list, page and over.
 */
package com.talsatra.jdsys.page.news;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.adapter.MainNewsAdapter;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;
import com.talsatra.jdsys.page.news.prestener.NewsPresenter;
import com.talsatra.jdsys.page.news.prestener.NewsView;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsContentFragment extends BaseMvpFragment<NewsPresenter> implements NewsView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    private List<NewAppDtoListBean> list = new ArrayList<>();
    private int page = 1;
    private boolean over; //判断是否有更多数据

    private MainNewsAdapter newsAdapter;

    public static NewsContentFragment newInstance(String tabId) {
        NewsContentFragment f = new NewsContentFragment();
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        f.setArguments(args);
        return f;
    }

    @Override
    public void initViewIds(View view) {

    }

    /**
     * A refresh resets paging and fetches page 1 again. A load-more either shows a toast once the
     * last page has been seen or fetches the next page.
     */
    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cleanList();
                // Load-more is switched back on because successNewsList may have disabled it after
                // a short page.
                smt.setEnableLoadMore(true);
                initList();
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    // The next page is derived from the rows already held, so 20 rows give page 3.
                    // This only lines up because every requested page holds 10 rows.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        // This size of 10 must match the divisor used for the next page and the short-page test in
        // successNewsList.
        baseBean.setSize("10");
        baseBean.setNewId(getArguments().getString("tabId"));
        presenter.newsList(baseBean);
    }


    @Override
    public void initView(View view) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initList();
        // successNewsList notifies this adapter, so it must be set before the first response
        // arrives.
        newsAdapter = new MainNewsAdapter(getActivity(), list, true);
        rcv.setAdapter(newsAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initFreshListener();
    }


    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void successNewsList(BaseResponse<List<NewAppDtoListBean>> response) {
        list.addAll(response.getDatas());
        newsAdapter.notifyDataSetChanged();
        // A page with fewer than 10 rows counts as the last one, so 7 rows set over to true and
        // turn load-more off.
        over = response.getDatas().size() < 10;

        smt.setEnableLoadMore(!over);

    }

    @Override
    public void successNewsTitleList(BaseResponse<List<NewsTitleBean>> response) {

    }


    private void cleanList() {
        over = false;
        page = 1;
        if (null != list && list.size() > 0) {
            list.clear();
            newsAdapter.notifyDataSetChanged();
        }


    }

    @Override
    public boolean useLazyFragment() {
        return true;
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_news_content;
    }
}
