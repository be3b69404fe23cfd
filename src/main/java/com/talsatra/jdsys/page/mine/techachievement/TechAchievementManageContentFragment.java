/*
 * Lists the user's achievements for one tab, ten per page, appending each page to list and showing
 * it through the adapter. The tab index from newInstance becomes the request's grounding filter,
 * and page, over and list together track paging: refresh clears them and asks for page 1,
 * load-more asks for the next page, and a page under ten records ends paging. Item actions call
 * the presenter, and send-again and delete responses reload from page 1.
 */
package com.talsatra.jdsys.page.mine.techachievement;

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
import com.talsatra.jdsys.page.mine.adapter.TechAchievementManageAdapter;
import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.presenter.TechAchievementManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.TechAchievementManageView;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 科研成果管理
 */

public class TechAchievementManageContentFragment extends BaseMvpFragment<TechAchievementManagePresenter> implements TechAchievementManageView {
    @Override
    public int getLayout() {
        return R.layout.fragment_main_need_manage_content;
    }

    @Override
    public void initViewIds(View view) {

    }

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    /**
     * Page for the next request; reset to 1 by cleanList and recomputed from the list size on
     * load-more.
     */
    private int page = 1;
    private List<AssistListBean.RecordsBean> list = new ArrayList<>();
    private TechAchievementManageAdapter adapter;
    /**
     * True once a page returned fewer than ten records; blocks load-more until cleanList resets
     * it.
     */
    private boolean over;

    /**
     * The tab index is kept in the arguments bundle and read back in initData.
     */
    public static TechAchievementManageContentFragment newInstance(String tabId) {
        TechAchievementManageContentFragment listFragment = new TechAchievementManageContentFragment();
        Bundle args = new Bundle();
        args.putString("tabId", tabId);
        listFragment.setArguments(args);
        return listFragment;
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both finish calls run right after the request is sent, so the indicator stops
                // before the response arrives.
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
                    // Derives the page from the records held: 20 records give page 3.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    @Override
    public void initView(View view) {
        adapter = new TechAchievementManageAdapter(getActivity(), list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));

    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        // Page size 10, sent as a string; the over check and the load-more page formula rely on
        // this same size.
        baseBean.setSize("10");
        baseBean.setGrounding(tabId);
        presenter.getTechMangeList(baseBean);
    }

    private String tabId;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Maps the tab index to the filter: "0" (all) becomes an empty value and other tabs shift
        // down by one, so tab 1 sends "0" and tab 4 sends "3".
        tabId = getArguments().getString("tabId");
        if (tabId != null) {
            if (tabId.equals("0")) {
                tabId = "";
            } else {

                tabId = (Integer.parseInt(tabId) - 1) + "";
            }
        }
        initList();
        initFreshListener();
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successSubjectPageList(BaseResponse<AssistListBean> baseResponse) {
        list.addAll(baseResponse.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        // over comes from this page alone, so exactly ten records still allow another load-more,
        // which may return none.
        over = baseResponse.getDatas().getRecords().size() < 10;
        smt.setEnableLoadMore(!over);
        // The listener is set again on every page response; each handler reads list at the tapped
        // position.
        adapter.setOnItemClickListener(new TechAchievementManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int pos) {
                Intent intent = new Intent(context, CreatTechAchievementActivity.class);
                // Opening the form with an id starts it read-only in detail mode.
                intent.putExtra("id", list.get(pos).getId());
                startActivity(intent);
            }

            @Override
            public void sendAgianClick(int pos) {
                presenter.sendAgian(list.get(pos).getId());
            }

            @Override
            public void deleteClick(int pos) {
                // The position travels with the request so successDelete can remove that row.
                presenter.delegeAssist(list.get(pos).getId(), pos);
            }

            @Override
            public void closeClick(int pos) {
                presenter.closeTechAcievement(list.get(pos).getId());
            }
        });
    }

    @Override
    public void successSendAgain(BaseResponse baseResponse) {
        // Reloads from page 1 so the record's new state shows.
        cleanList();
        initList();
        MyToast.show(context, "发布成功");
    }

    @Override
    public void successDelete(BaseResponse baseResponse, int position) {
        // Uses the position sent with the delete request, so the list must not be reloaded while
        // the request is pending. Afterwards it reloads from page 1.
        list.remove(position);
        adapter.notifyDataSetChanged();
        cleanList();
        initList();
    }

    @Override
    public void successCreat(BaseResponse baseResponse) {

    }

    @Override
    public boolean useLazyFragment() {
        return true;
    }

    /**
     * Resets the paging state and empties the shown list before a reload from page 1.
     */
    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) list.clear();
        if (adapter != null) adapter.notifyDataSetChanged();

    }

    @Override
    protected TechAchievementManagePresenter createPresenter() {
        return new TechAchievementManagePresenter(this);
    }

    @Override
    public void successGetData(BaseResponse<CreatNeedBean> baseResponseBaseResponse) {

    }

    @Override
    public void successUpDate(BaseResponse<List<BaseBean>> baseResponseBaseResponse) {

    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {

    }

    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {

    }
}
