/*
 * Lists one status group of needs in pages of ten, with pull-to-refresh, load-more and per-item
 * actions. initData reads the tab index from the arguments, requests page 1 through the presenter
 * and installs the refresh listeners; successSubjectPageList appends each returned page to the
 * list the adapter displays. list, page and over are shared state: cleanList resets all three
 * before a reload, and over, set when a page returns fewer than ten items, stops further loading.
 * The send-again and delete success callbacks clear the list and reload from page 1.
 */
package com.talsatra.jdsys.page.mine.mainneed;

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
import com.talsatra.jdsys.page.mine.adapter.MainNeedManageAdapter;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.bean.MainNeedBean;
import com.talsatra.jdsys.page.mine.presenter.MainSupplyManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.SupplyManageView;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MainNeedManageContentFragment extends BaseMvpFragment<MainSupplyManagePresenter> implements SupplyManageView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    private MainNeedManageAdapter adapter;
    /**
     * 1-based page number sent as current; recomputed from the list size before each load-more.
     */
    private int page = 1;
    private List<MainNeedBean> list=new ArrayList<>();
    private String tabId;
    /**
     * True once a response held fewer than ten items; load-more then shows a toast instead of
     * requesting.
     */
    private boolean over;

    /**
     * The tab index travels in the arguments so it survives fragment recreation; initData reads it
     * back.
     */
    public static MainNeedManageContentFragment newInstance(String tabId) {
        MainNeedManageContentFragment mainNeedManageContentFragment = new MainNeedManageContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        mainNeedManageContentFragment.setArguments(bundle);
        return mainNeedManageContentFragment;

    }

    @Override
    public void initViewIds(View view) {

    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets data and page to 1 so the reply replaces the list rather than extending
                // it; load-more is re-enabled in case the last page disabled it.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators are closed right after the request is sent, not when the reply
                // arrives.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (over){
                    MyToast.show(context,"已无更多数据");
                }else {
                    // The page comes from the items already held: with 20 items, 20 / 10 + 1
                    // requests page 3.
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
        // The adapter keeps this same list instance, so each later change is made to list in place
        // and followed by notifyDataSetChanged.
        adapter=new MainNeedManageAdapter(getActivity(),list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        // The size "10" matches the ten used in the page math and the over test; changing one
        // needs the others changed too.
        baseBean.setSize("10");
        // grounding carries the tab index, which selects the status group.
        baseBean.setGrounding(tabId);
        presenter.getSubjectPageList(baseBean);
    }

    @Override
    public boolean useLazyFragment() {
        return true;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_need_manage_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Requires creation through newInstance, since only then are the arguments set.
        tabId=getArguments().getString("tabId");
        initList();
        initFreshListener();
    }

    @Override
    protected MainSupplyManagePresenter createPresenter() {
        return new MainSupplyManagePresenter(this);
    }

    @Override
    public void successGetDictCode(BaseResponse baseResponse) {

    }

    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {

    }

    @Override
    public void successGetData(BaseResponse<CreatNeedBean> baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successCreat(BaseResponse response) {

    }

    @Override
    public void successSubjectPageList(BaseResponse<List<MainNeedBean>> baseResponse) {
        // Appends rather than replaces; callers that need a fresh list call cleanList first.
        list.addAll(baseResponse.getDatas());
        adapter.notifyDataSetChanged();
        // A short page marks the end: 7 items sets over and disables load-more, while exactly 10
        // leaves it on, so one more request may return nothing.
        over=baseResponse.getDatas().size()<10;
        smt.setEnableLoadMore(!over);
        // The listener is set again on every page reply; each handler reads list at tap time, so
        // positions refer to the current contents.
        adapter.setOnItemClickListener(new MainNeedManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent=new Intent(context,CreatMainNeedActivity.class);
                // Passes the item's id so the creation screen opens for that existing item.
                intent.putExtra("id",list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void sendAgianClick(int position) {
                presenter.sendAgian(list.get(position).getId());
            }

            @Override
            public void closeClick(int position) {
                presenter.cloesNeed(list.get(position).getId());
            }

            @Override
            public void deleteClick(int position) {
                // The position is passed through so successDelete can remove the same row locally
                // before reloading from page 1.
                presenter.deleteSubjectById(list.get(position).getId(),position);
            }
        });
    }

    @Override
    public void successSendAgain(BaseResponse response) {
        // Reloads from page 1 so the re-sent item shows its new state.
        cleanList();
        initList();
        MyToast.show(context,"操作成功");
    }

    @Override
    public void successDelete(BaseResponse baseResponse,int position) {
        // The row is removed locally first, then cleanList empties the list and page 1 is
        // requested again.
        list.remove(position);
        adapter.notifyDataSetChanged();
        cleanList();
        initList();
    }

    @Override
    public void successUpDate(BaseResponse<List<BaseBean>> baseResponse) {

    }

    /**
     * The adapter null check lets this run before initView has created it.
     */
    private void cleanList(){
        over=false;
        page=1;
        if (list!=null&&list.size()>0){
            list.clear();
        }
        if (adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
