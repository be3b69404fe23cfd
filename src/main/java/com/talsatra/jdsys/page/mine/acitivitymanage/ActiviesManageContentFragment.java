/*
 * A lazily loaded fragment that shows one tab's activity records as a paged list of ten per page.
 * Pull-to-refresh clears the shared list and asks ActivityPresenter for page 1. Load-more works
 * out the next page from how many records are already held, and does nothing once `over` is set.
 * successActivityList appends each response to the same list the adapter reads, opens the detail
 * screen on item clicks, and sets `over` when a page comes back short. The tab's status filter
 * arrives through the arguments bundle that newInstance builds.
 */
package com.talsatra.jdsys.page.mine.acitivitymanage;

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
import com.talsatra.jdsys.dialog.ActivitySelectSlideDialog;
import com.talsatra.jdsys.page.activity.ActivityDetilsActivity;
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;
import com.talsatra.jdsys.page.activity.bean.ActivityTitleBean;
import com.talsatra.jdsys.page.activity.presenter.ActivityPresenter;
import com.talsatra.jdsys.page.activity.presenter.ActivityView;
import com.talsatra.jdsys.page.mine.adapter.ActivitisManageAdapter;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ActiviesManageContentFragment extends BaseMvpFragment<ActivityPresenter> implements ActivityView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;

    private ActivitisManageAdapter adapter;
    /**
     * Status filter read from the arguments in initData and sent as the request status; it stays
     * null until initData runs.
     */
    private String tabId;
    /**
     * 1-based page number sent as the request's current page; it is reset to 1 on refresh and
     * recomputed from list size on load-more.
     */
    private int page=1;
    private String activityName;
    private String category;
    private ActivitySelectSlideDialog menuDialog;
    /**
     * The same instance is handed to the adapter, so changing it and calling notifyDataSetChanged
     * is enough to redraw the rows.
     */
    private List<ActivityListBean.RecordsBean> list=new ArrayList<>();
    /**
     * Set to true when the last response had fewer than 10 records; while it is true, load-more
     * shows a toast and sends no request.
     */
    private boolean over;

    /**
     * Stores tabId under the "tabId" key, which initData reads back; Android keeps fragment
     * arguments across recreation.
     */
    public static ActiviesManageContentFragment newInstance(String tabId) {
        ActiviesManageContentFragment newFragment = new ActiviesManageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    @Override
    public boolean useLazyFragment() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_activity_manage_content;
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void initView(View view) {
        adapter=new ActivitisManageAdapter(getActivity(),list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws.
        tabId = getArguments().getString("tabId");
        smt.autoRefresh();
        initFreshListener();
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets page and over before requesting, so the reload starts at page 1 with
                // load-more enabled again.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators are stopped as soon as the request is issued, not when the
                // response arrives.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (over) {
                    MyToast.show(context,"已无更多数据");
                } else {
                    // Page follows from records held: 20 records give 20/10+1 = 3, and 25 records
                    // also give 3.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }
    /**
     * Sends status=tabId, current=page and size "10" to the presenter; the result comes back
     * through successActivityList.
     */
    private void initList() {
        BaseBean baseBean=new BaseBean();
        baseBean.setStatus(tabId);
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        presenter.activityManageList(baseBean);
    }

    private void cleanList() {
        over=false;
        page=1;
        // Only notifies the adapter when something was actually removed.
        if (list!=null&&list.size()>0){
            list.clear();
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }

    @Override
    public void successActivityList(BaseResponse<ActivityListBean> response) {
        List<ActivityListBean.RecordsBean> records = response.getDatas().getRecords();
        // Records are appended, so the list grows page by page until cleanList empties it.
        list.addAll(records);
        adapter.notifyDataSetChanged();
        // The listener is replaced on every response and reads the list at click time, so a
        // position always maps to the current contents.
        adapter.setOnItemClickListener(new ActivitisManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent=new Intent(context, ActivityDetilsActivity.class);
                intent.putExtra("data",(Serializable) list.get(position));
                startActivity(intent);
            }
        });
        // A short page marks the end: 7 records set over=true and disable load-more. Exactly 10
        // keeps it enabled, and a later empty page then sets over.
        if (response.getDatas().getRecords().size()<10){
            over=true;
        }else {
            over=false;
        }
        smt.setEnableLoadMore(!over);
    }

    /**
     * The remaining ActivityView callbacks are not used by this screen and do nothing.
     */
    @Override
    public void successUserRegistration(BaseResponse response) {

    }

    @Override
    public void successActivityTitleList(BaseResponse<List<ActivityTitleBean>> response) {

    }

    @Override
    public void successActivityByAppAndId(BaseResponse response) {

    }

    @Override
    public void successDetils(BaseResponse<ActivityListBean.RecordsBean> response) {

    }
}
