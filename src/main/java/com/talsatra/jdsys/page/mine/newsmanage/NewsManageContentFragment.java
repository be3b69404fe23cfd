/*
 * Shows one status tab's news list, paged ten items at a time, with pull-to-refresh and load-more.
 * initList sends page, size and newType to the presenter, and successNewsList appends the returned
 * items to the shared list the adapter displays. Refresh and delete both call cleanList to reset
 * the page and empty the list, then fetch page 1 again. Row actions open the item in
 * CreatNewsActivity or ask the presenter to delete the item or take it down.
 */
package com.talsatra.jdsys.page.mine.newsmanage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.adapter.NewsManageAdapter;
import com.talsatra.jdsys.page.mine.bean.NewsListBean;
import com.talsatra.jdsys.page.mine.presenter.NewsManageView;
import com.talsatra.jdsys.page.mine.presenter.NewsManagerPresenter;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewsManageContentFragment extends BaseMvpFragment<NewsManagerPresenter> implements NewsManageView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    /**
     * Status filter sent with every list request, taken from the "tabId" argument.
     */
    private String newType;
    private NewsManageAdapter adapter;
    private List<NewsListBean> list;
    /**
     * Page number for the next request; reset to 1 by cleanList and recomputed on load-more.
     */
    private int page = 1;
    private boolean over;

    /**
     * Stores the status under "tabId" in the arguments, which initView reads back.
     */
    public static NewsManageContentFragment newInstance(String status) {
        NewsManageContentFragment newsManageContentFragment = new NewsManageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", status);
        newsManageContentFragment.setArguments(bundle);
        return newsManageContentFragment;
    }

    @Override
    public void initView(View view) {
        // The same list instance is given to the adapter, so later changes to list only need a
        // notify call.
        newType = getArguments().getString("tabId");
        list = new ArrayList<>();
        adapter = new NewsManageAdapter(getActivity(), list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        initFreshListener();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initList();

    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_need_manage_content;

    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    protected NewsManagerPresenter createPresenter() {
        return new NewsManagerPresenter(this);
    }

    @Override
    public void successCreat(BaseResponse baseResponse) {

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successNewsList(BaseResponse<List<NewsListBean>> baseResponse) {
        // Appends rather than replaces, so each load-more response extends the list; a refresh
        // empties it first through cleanList.
        list.addAll(baseResponse.getDatas());
        adapter.notifyDataSetChanged();
        // Set again on every response, replacing the previous listener; positions index into the
        // shared list.
        adapter.setOnItemClickListener(new NewsManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, CreatNewsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void deleteClick(int position) {
                // On success, successDelete clears the list and reloads page 1 from the server.
                presenter.delete(list.get(position).getId());

            }

            @Override
            public void editClkck(int position) {
                Intent intent = new Intent(context, CreatNewsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void sendClick(int position) {

            }

            @Override
            public void downClick(int position) {
                // Takes the item down through the presenter; no list reload follows from this
                // fragment.
                presenter.newsDown(list.get(position).getId());

            }
        });
    }

    @Override
    public void successDelete(BaseResponse baseResponse) {
        // Resets to page 1 and refetches, so the removed item drops out of the list.
        cleanList();
        initList();
        MyToast.show(context, "删除成功");
    }

    @Override
    public void successDetils(BaseResponse<NewsListBean> baseResponse) {

    }

    private void initList() {
        BaseBean bean = new BaseBean();
        bean.setCurrent(page);
        // Page size of 10, which the load-more page formula also assumes.
        bean.setSize("10");
        bean.setNewType(newType);
        presenter.getNewsList(bean);
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the list and resets paging before asking again for page 1.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators are closed right after the request is sent, not when its
                // response arrives.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    // The next page comes from how many items are loaded: 20 items gives 20 / 10 +
                    // 1 = 3, while 15 items gives 15 / 10 + 1 = 2 because of integer division.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    private void cleanList() {
        // Resets paging; the adapter is only notified when there was something to clear.
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }


    }
}
