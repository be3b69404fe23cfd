/*
 * Shows a paged, pull-to-refresh list of recommended teams for one tab and opens
 * TeamDetilsActivity with the tapped team's id. initView is empty here; initData reads the tab id,
 * attaches MainTeamAdapter to the shared list, requests page 1 and installs the listeners.
 * Requests go through recommendTeamGetList with the page, a size of 10 and the tab id as type.
 * successRecommendTeamList appends the records, sets over from their count and toggles load-more.
 * Refresh resets page, over and list before asking for page 1 again.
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
import com.talsatra.jdsys.page.main.TeamDetilsActivity;
import com.talsatra.jdsys.page.main.adapter.MainTeamAdapter;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.presenter.RecommendManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.RecommendManageView;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendListBean;
import com.talsatra.jdsys.page.mine.recommend.bean.RecommendTeamListBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class RecommendTeamFragment extends BaseMvpFragment<RecommendManagePresenter> implements RecommendManageView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    /**
     * Created at declaration so it exists before initData hands this same instance to the adapter.
     */
    private List<UserBodyAppDtoListBean> list = new ArrayList<>();
    private MainTeamAdapter adapter;
    private String tabId;
    private int page = 1;
    /**
     * True after a page of fewer than 10 teams; load-more then only shows a toast until refresh
     * clears it.
     */
    private boolean over;

    @Override
    protected RecommendManagePresenter createPresenter() {
        return new RecommendManagePresenter(this);
    }

    public static RecommendTeamFragment newInstance(String str) {
        Bundle args = new Bundle();
        args.putString("tabId", str);
        RecommendTeamFragment fragment = new RecommendTeamFragment();
        fragment.setArguments(args);
        return fragment;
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

    }

    /**
     * These two callbacks and successRecommendList are unused by this fragment.
     */
    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {

    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> data) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // All view setup happens here; it needs the arguments from newInstance and the bound rcv
        // and smt.
        tabId = getArguments().getString("tabId");
        adapter = new MainTeamAdapter(context, list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        initList();
        initFreshListener();
    }

    @Override
    public void successRecommendList(BaseResponse<RecommendListBean> myBaseResponse) {
    }

    @Override
    public void successRecommendTeamList(BaseResponse<RecommendTeamListBean> myBaseResponse) {
        // Appends to the existing rows; refresh empties the list beforehand via cleanList.
        list.addAll(myBaseResponse.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MainTeamAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, TeamDetilsActivity.class);
                // The id passed on is the row bean's getId.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        // Same end rule as the page size: 3 records set over to true and disable load-more, while
        // 10 keep it enabled.
        over = myBaseResponse.getDatas().getRecords().size() < 10;
        smt.setEnableLoadMore(!over);
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                cleanList();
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
                    // With 30 rows loaded this asks for page 30 / 10 + 1 = 4.
                    page = list.size() / 10 + 1;
                    initList();
                }
                // Indicators close right after the request is issued, independent of its response.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        baseBean.setType(tabId);
        presenter.recommendTeamGetList(baseBean);
    }

    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
        }
        // Unlike the clear above, this notification runs whenever an adapter exists, even if the
        // list was already empty.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
