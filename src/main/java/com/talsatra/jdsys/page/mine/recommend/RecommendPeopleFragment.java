/*
 * Shows a paged, pull-to-refresh list of recommended people for one tab and opens
 * ResumeDetilsActivity for the tapped person. newInstance stores the tab id in the arguments.
 * initView reads it and attaches the adapter to the shared list, then initData requests page 1 and
 * installs the refresh and load-more listeners. Each request sends the page number, a size of 10
 * and the tab id as type through the presenter. successResumePageList appends the returned
 * records, decides from their count whether more pages exist and toggles load-more; refresh resets
 * page, over and list before asking again.
 */
package com.talsatra.jdsys.page.mine.recommend;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.presenter.RecommendManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.RecommendManageView;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendListBean;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendTeamListBean;
import com.talsatra.jdsys.page.mine.resume.ResumeDetilsActivity;
import com.talsatra.jdsys.page.mine.resume.adapter.TechPeopleAdapter;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendPeopleFragment extends BaseMvpFragment<RecommendManagePresenter> implements RecommendManageView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    /**
     * Same instance that TechPeopleAdapter is given in initView, so appending here and notifying
     * the adapter is what updates the rows.
     */
    private List<ResumePageListBean.RecordsBean> list;
    private TechPeopleAdapter adapter;
    private String tabId;
    /**
     * 1-based page number sent as current; reset to 1 on refresh and recomputed from the row count
     * on load-more.
     */
    private int page = 1;
    /**
     * Set when a response held fewer than 10 records; while true, load-more only shows a toast,
     * until cleanList clears it.
     */
    private boolean over;

    /**
     * The only place the tab id is put into the arguments; initView reads "tabId" from them, so a
     * fragment built another way has no arguments there.
     */
    public static RecommendPeopleFragment newInstance(String str) {
        Bundle args = new Bundle();
        args.putString("tabId", str);
        RecommendPeopleFragment fragment = new RecommendPeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected RecommendManagePresenter createPresenter() {
        return new RecommendManagePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_need_manage_content;
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void initView(View view) {
        tabId = getArguments().getString("tabId");
        list = new ArrayList<>();
        adapter = new TechPeopleAdapter(context, list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initList();
        initFreshListener();
    }

    /**
     * Page size is fixed at "10"; the same 10 is assumed by the next-page formula and by the
     * end-of-data check.
     */
    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        baseBean.setType(tabId);
        presenter.recommendPeopleList(baseBean);
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page, over and rows are reset first so the response for page 1 replaces the list
                // instead of extending it.
                cleanList();
                // Load-more may have been switched off by a short last page; refresh turns it back
                // on.
                smt.setEnableLoadMore(true);
                initList();
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    // Next page comes from the rows already shown: 10 rows gives 10 / 10 + 1 = 2,
                    // and 20 rows gives 3.
                    page = list.size() / 10 + 1;
                    initList();
                }
                // Both indicators are closed as soon as the request is issued, not when its
                // response arrives.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    /**
     * The dictionary, recommend and team callbacks belong to the shared view interface and are
     * left empty here.
     */
    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {

    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> data) {
        // Records are always appended; only cleanList empties the list.
        list.addAll(data.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        // The listener is set again on every response; it reads list at click time, so position
        // indexes the current rows.
        adapter.setOnItemClickListener(new TechPeopleAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, ResumeDetilsActivity.class);
                intent.putExtra("id", list.get(position).getUserId());
                startActivity(intent);
            }
        });
        // A short page ends paging: 7 records set over to true and disable load-more, while
        // exactly 10 keep it on, so the next request may return none and end it then.
        over = data.getDatas().getRecords().size() < 10;
        smt.setEnableLoadMore(!over);
    }

    private void cleanList() {
        over = false;
        page = 1;
        // The adapter is notified only when there were rows to remove.
        if (list != null && list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void successRecommendList(BaseResponse<RecommendListBean> myBaseResponse) {

    }

    @Override
    public void successRecommendTeamList(BaseResponse<RecommendTeamListBean> myBaseResponse) {

    }
}
