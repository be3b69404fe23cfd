/*
 * Shows system messages as a paged list that can be pulled down to refresh and pulled up to load
 * more. Pulling down clears the list and asks the presenter for page 1. Pulling up asks for the
 * next page of 10, worked out from how many rows are already held. Results arrive in
 * successSysList, which appends them and treats a page of fewer than 10 as the last one. It also
 * sets item clicks to mark a message read and open its detail screen.
 */
package com.talsatra.jdsys.page.im;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.im.adapter.SystemMessageAdapter;
import com.talsatra.jdsys.page.im.bean.SysMessageListBean;
import com.talsatra.jdsys.page.im.prestener.MessagePresenter;
import com.talsatra.jdsys.page.im.prestener.MessageView;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// 系统消息列表
public class SystemMessageListActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {

    @BindView(R.id.rcv)
    RecyclerView rcv;

    private SystemMessageAdapter adapter;

    /**
     * The adapter shares this list by reference and it is changed in place before notifying, so
     * the field must not be replaced with a new list.
     */
    private List<SysMessageListBean.RecordsBean> list = new ArrayList<>();
    /**
     * The 1-based page number sent with each request; cleanList resets it to 1.
     */
    private int page = 1;
    //是否没有更多了
    private boolean over;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new SystemMessageAdapter(context, list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));

        smt.autoRefresh();

        initFreshListener();
    }

    private void initFreshListener() {
        //刷新
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Empties old rows and resets page and flag first, so the fresh first page is not
                // appended to stale rows.
                cleanList();
                // Turns load-more back on, since successSysList switches it off after the last
                // page.
                smt.setEnableLoadMore(true);
                initList();
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        //加载
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    // The next page comes from the rows already held, for example 20 rows gives
                    // 20/10+1 = 3. This only works while every full page holds 10 rows.
                    page = list.size() / 10 + 1;
                    initList();
                }
                //关闭刷新动画
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    private void initList() {
        BaseBean bean = new BaseBean();
        bean.setCurrent(page);
        // The page size of 10 must match the 10 used for the page arithmetic and the last-page
        // check, so change them together.
        bean.setSize("10");
        presenter.SystemMessageList(bean);
    }

    private void cleanList() {
        over = false;
        page = 1;
        // Clears and redraws only when there are rows to remove.
        if (list != null && list.size() > 0) {
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void initViewIds() {

    }

    @Override
    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_title_refresh;
    }

    @Override
    public void initView() {

    }

    @Override
    public void successSysList(BaseResponse<SysMessageListBean> data) {
        // Appends rather than replaces; a refresh has already emptied the list through cleanList.
        list.addAll(data.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new SystemMessageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                //标记为已读
                presenter.readMessage(list.get(position).getMessageId());
                // Marks the local row read as "1" at once without waiting for the server, then
                // redraws only that row.
                list.get(position).setIsRead("1");
                adapter.notifyItemChanged(position);

                Intent intent = new Intent(context, SystemMessageDetilsActivity.class);
                // Sends the row under the key "data"; the cast needs the record type to be
                // Serializable.
                intent.putExtra("data", (Serializable) list.get(position));
                startActivity(intent);
            }
        });
        //是否没有更多了
        over = data.getDatas().getRecords().size() < 10;
        //关闭上拉加载
        smt.setEnableLoadMore(!over);
    }

    /**
     * Nothing is needed here because the row was already marked read when it was clicked.
     */
    @Override
    public void successisRead(BaseResponse data) {

    }
}
