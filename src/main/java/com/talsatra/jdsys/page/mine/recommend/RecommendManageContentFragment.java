/*
 * Shows one tab of recommended items as a paged list with pull-to-refresh and load-more, asking
 * RecommendManagePresenter for ten rows at a time. initData reads the tab id, requests the first
 * page and attaches the refresh listeners. Each reply is appended to list, which the adapter
 * displays, and its row count decides whether more pages exist. A refresh resets list and paging
 * state first, and tapping a row opens SupplyDetilsActivity for that item.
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
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.mine.adapter.RecommendListdapter;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.presenter.RecommendManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.RecommendManageView;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendListBean;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendTeamListBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendManageContentFragment extends BaseMvpFragment<RecommendManagePresenter> implements RecommendManageView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    /**
     * page starts at 1; each load-more asks for the page after the rows already shown; cleanList resets it.
     */
    private int page = 1;
    private RecommendListdapter techAdapter;
    /**
     * Set when the last reply had fewer than ten rows; blocks load-more until cleanList resets it.
     */
    private boolean over;
    /**
     * The same list instance is given to the adapter in initView, so rows are changed in place and
     * each change is followed by notifyDataSetChanged.
     */
    private List<SubjectAppDtoListBean> list = new ArrayList<>();
    /**
     * Type id from the newInstance argument; it is sent as the request type and decides the detail
     * type on click.
     */
    private String tabId;

    public static RecommendManageContentFragment newInstance(String id) {
        RecommendManageContentFragment fragment = new RecommendManageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", id);
        fragment.setArguments(bundle);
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
    public void initViewIds(View v) {
    }


    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first lets the new first page replace the old rows instead of being
                // appended after them. Load-more is turned back on because a short earlier reply
                // may have turned it off.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both spinners stop as soon as the request is issued, not when the reply arrives.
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
                    // The page number is recomputed from the rows shown: with 20 rows, 20 / 10 + 1
                    // = 3.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    @Override
    public void initView(View v) {
        techAdapter = new RecommendListdapter(context, list);
        rcv.setAdapter(techAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        // The size 10 has to match the 10 used in the page calculation and in the end-of-data
        // check, or pages overlap or loading stops early.
        baseBean.setSize("10");
        baseBean.setType(tabId);
        presenter.recommendGetList(baseBean);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // tabId has to be read before initList, which sends it as the request type.
        tabId = getArguments().getString("tabId");
        initList();
        initFreshListener();
    }


    @Override
    public void successRecommendList(BaseResponse<RecommendListBean> o) {


        // The reply is expected to carry a record list; an empty one adds no rows and sets over.
        list.addAll(o.getDatas().getRecords());
        techAdapter.notifyDataSetChanged();
        // Example: a reply of 7 rows sets over and disables load-more. Exactly 10 rows leaves
        // load-more on, so the next request may come back empty.
        over = o.getDatas().getRecords().size() < 10;
        smt.setEnableLoadMore(!over);


        // The click listener is set again on every reply. It reads list and tabId at click time,
        // so it always works on the current rows.
        techAdapter.setOnItemClickListener(new RecommendListdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, SupplyDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                // Tab "1" opens details with type "0"; any other tab id sends "1".
                intent.putExtra("type", tabId.equals("1") ? "0" : "1");
                startActivity(intent);
            }
        });
    }

    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
        }
        if (techAdapter != null) {
            techAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {

    }

    @Override
    public void successRecommendTeamList(BaseResponse<RecommendTeamListBean> o) {

    }

    @Override
    public boolean useLazyFragment() {
        return true;
    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> o) {

    }
}
