package com.talsatra.jdsys.page.mine.intention;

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
import com.talsatra.jdsys.page.mine.intention.adapter.IntentionOrderManageAdapter;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderListBean;
import com.talsatra.jdsys.page.mine.presenter.IntentionOrderPresenter;
import com.talsatra.jdsys.page.mine.presenter.IntentionOrderView;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class IntentionOrderContentFragment extends BaseMvpFragment<IntentionOrderPresenter> implements IntentionOrderView {
    private String tabId;
    private int page = 1;
    private boolean over;

    private String title;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;

    private IntentionOrderManageAdapter adapter;

    private List<IntentionOrderListBean.RecordsBean> list = new ArrayList<>();

    public static IntentionOrderContentFragment newInstance(String tabId, String title) {
        Bundle args = new Bundle();
        IntentionOrderContentFragment fragment = new IntentionOrderContentFragment();
        args.putString("tabId", tabId);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_main_need_manage_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tabId = getArguments().getString("tabId");
        title = getArguments().getString("title");
        if (tabId != null) {
            if (tabId.equals("0")) {
                tabId = "";
            } else {
                tabId = (Integer.parseInt(tabId) - 1) + "";
            }
        }
        adapter = new IntentionOrderManageAdapter(context, list, title);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        initList();
        initFreshListener();
    }

    private void initList() {
        BaseBean bean = new BaseBean();
        bean.setIsAccept(tabId);
        bean.setCurrent(page);
        bean.setSize("10");
        presenter.intentionOrderList(bean, title);
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void successIntentionOrderList(BaseResponse<IntentionOrderListBean> response) {
        list.addAll(response.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new IntentionOrderManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, IntentionOrderDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void seeClick(int position) {
                Intent intent = new Intent(context, IntentionOrderDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void deleteClick(int position) {
                presenter.deleteOrder(list.get(position).getId(), "3");
            }

            @Override
            public void agreeClick(int position) {
                BaseBean baseBean = new BaseBean();
                baseBean.setId(list.get(position).getId());
                baseBean.setStatus("1");
                presenter.handleOrder(baseBean, "1");
            }

            @Override
            public void refuseClick(int position) {
                BaseBean baseBean = new BaseBean();
                baseBean.setId(list.get(position).getId());
                baseBean.setStatus("2");
                presenter.handleOrder(baseBean, "2");
            }

        });
        over = response.getDatas().getRecords().size() < 10;

        smt.setEnableLoadMore(!over);
    }


    @Override
    public void successAddIntention(BaseResponse response) {

    }

    @Override
    public void successIntentionOrderDetils(BaseResponse response) {

    }

    @Override
    public void successHandle(BaseResponse response, String handleType) {


        switch (handleType) {
            case "1":
                MyToast.show(context, "已同意");
                break;
            case "2":
                MyToast.show(context, "已拒绝");
                break;
            case "3":
                MyToast.show(context, "删除成功");
                break;
        }
        cleanList();
        initList();
    }

    @Override
    protected IntentionOrderPresenter createPresenter() {
        return new IntentionOrderPresenter(this);
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public boolean useLazyFragment() {
        return true;
    }

    /**
     * 加载更多
     */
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
                    page = list.size() / 10 + 1;
                    initList();
                }

                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });


    }


    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

        }
    }
}
