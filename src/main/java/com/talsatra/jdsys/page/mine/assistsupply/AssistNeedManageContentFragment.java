/*
 * Shows one status tab's paged list of assist supply records and lets rows be opened or deleted.
 * newInstance stores the tab index in the arguments. initData turns that index into the
 * supplyStatus filter and loads page 1 directly. successSubjectPageList appends each page and sets
 * over from its size. After a delete or a resend succeeds, the list is cleared and reloaded from
 * page 1. Pull-to-refresh and load-more follow the same paging rule of 10 records per page.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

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
import com.talsatra.jdsys.page.mine.adapter.AssistNeedManageAdapter;
import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.presenter.AssistSupplyManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.AssistSupplyManageView;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AssistNeedManageContentFragment extends BaseMvpFragment<AssistSupplyManagePresenter> implements AssistSupplyManageView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    private AssistNeedManageAdapter adapter;
    private int page = 1;
    /**
     * Holds the tab index until initData, then the status filter sent with each request.
     */
    private String tabId;
    private List<AssistListBean.RecordsBean> list = new ArrayList<>();
    private boolean over;


    @Override
    public int getLayout() {
        return R.layout.fragment_main_need_manage_content;
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void initView(View view) {
        adapter = new AssistNeedManageAdapter(getActivity(), list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Index "0" maps to an empty filter and any other index maps to itself minus one, so tab
        // "3" sends status "2". A non-numeric string would make parseInt throw.
        tabId = getArguments().getString("tabId");
        if (tabId != null) {
            if (tabId.equals("0")) {
                tabId = "";
            } else {
                tabId = (Integer.parseInt(tabId) - 1) + "";
            }
        }
        // The first page is requested directly here, before the listeners exist, instead of
        // through autoRefresh.
        initList();
        initFreshListener();
    }

    @Override
    public void successDelete(BaseResponse baseResponse, int position) {
        // The position is the one passed to delegeAssist when delete was tapped. The row is
        // dropped locally before reloading from page 1.
        list.remove(position);
        adapter.notifyDataSetChanged();
        cleanList();
        initList();
    }

    @Override
    public void successCreat(BaseResponse baseResponse) {

    }

    @Override
    public void successGetData(BaseResponse<CreatNeedBean> baseResponse) {

    }

    @Override
    public void successUpDate(BaseResponse<List<BaseBean>> listBaseResponse) {

    }

    @Override
    public void successSubjectPageList(BaseResponse<AssistListBean> baseResponse) {
        // Appending lets load-more pages accumulate; refresh, delete and resend all call cleanList
        // first.
        list.addAll(baseResponse.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        // A page of fewer than 10 records, for example 4, marks the end and disables load more.
        if (baseResponse.getDatas().getRecords().size() < 10) {
            over = true;
        } else {
            over = false;
        }
        smt.setEnableLoadMore(!over);
        adapter.setOnItemClickListener(new AssistNeedManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, CreatAssisMainNeedActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void deleteClick(int position) {
                // The position is passed along so that successDelete can drop the same row
                // locally.
                presenter.delegeAssist(list.get(position).getId(), position);
            }

            @Override
            public void sendAgianClick(int position) {

            }
        });
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> listBaseResponse) {

    }

    @Override
    public void successSendAgain(BaseResponse baseResponse) {
        // A successful resend reloads from page 1 so the row's new state is shown.
        cleanList();
        initList();
        MyToast.show(context, "发布成功");
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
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
                    // Same page rule as the activity list: 30 rows held gives 30 / 10 + 1 = 4.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    @Override
    public boolean useLazyFragment() {
        return true;
    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        // Tab 0 sends an empty status and the other tabs send their mapped value.
        baseBean.setSupplyStatus(tabId);
        presenter.assistSupplyList(baseBean);
    }

    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected AssistSupplyManagePresenter createPresenter() {
        return new AssistSupplyManagePresenter(this);
    }

    /**
     * Arguments carry the tab index so that it survives fragment recreation and is read back in
     * initData.
     */
    public static AssistNeedManageContentFragment newInstance(String tabId) {
        AssistNeedManageContentFragment activityManagementFragment = new AssistNeedManageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        activityManagementFragment.setArguments(bundle);
        return activityManagementFragment;
    }

    @Override
    public void successGetDictCode(BaseResponse baseResponse) {

    }

    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseBeanBaseResponse) {

    }

}
