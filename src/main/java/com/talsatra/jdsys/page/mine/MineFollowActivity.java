/*
 * Shows the users the account follows as a paged list with pull-to-refresh and load-more, and it
 * reuses the collection screen's layout. Requests go through MineInfoPresenter.myFollow with the
 * page counter, 10 per page. successMineFollow appends each returned page to teamList, which the
 * adapter reads. It sets over when a page has fewer than 10 entries, and that stops further
 * load-more requests. Tapping an entry opens its team detail screen for a result, and an OK result
 * with a position removes that row.
 */
package com.talsatra.jdsys.page.mine;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.TeamDetilsActivity;
import com.talsatra.jdsys.page.main.adapter.MainTeamAdapter;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.MyCollectBean;
import com.talsatra.jdsys.page.mine.presenter.MineInfoPresenter;
import com.talsatra.jdsys.page.mine.presenter.MineInfoView;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Of the MineInfoView callbacks, only successMineFollow is implemented; the rest are left empty.
 */
public class MineFollowActivity extends BaseMvpActivity<MineInfoPresenter> implements MineInfoView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Shared with mainTeamAdapter since initView, so every change here is followed by
     * notifyDataSetChanged.
     */
    private List<UserBodyAppDtoListBean> teamList = new ArrayList<>();
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    /**
     * The page requested next, starting at 1. cleanList resets it and each allowed load-more
     * raises it.
     */
    private int page=1;
    /**
     * True after a page shorter than 10 arrives; it blocks load-more until a refresh clears it.
     */
    private boolean over;

    private MainTeamAdapter mainTeamAdapter;
    /**
     * Request code matched in onActivityResult to tell the team detail result apart from other
     * results.
     */
    private static final int CODE_REFESH_POSITION = 291;

    @Override
    public int getLayout() {
        // The same layout as the collection screen, so the toolbar, refresh layout and list ids
        // are the same.
        return R.layout.activity_mine_colloction;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        // The title is set in code because the shared layout is not specific to this screen.
        toolbar.setTitle("我的关注");
        mainTeamAdapter = new MainTeamAdapter(context, teamList);
        rcv.setAdapter(mainTeamAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        initFreshListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load uses page 1, since page starts at 1.
        initList();

    }
    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The state is cleared before the request, so page 1 replaces the old rows instead
                // of being added after them.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // The spinners are closed as soon as the request is sent; the data arrives later
                // through successMineFollow.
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
                    // The counter is raised before initList reads it, so the next page is
                    // requested, for example 2 after 1.
                    page++;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    private void initList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        // This 10 must match the size check in successMineFollow.
        baseBean.setSize("10");
        presenter.myFollow(baseBean);
    }

    @Override
    public void successEdit(BaseResponse baseResponse) {

    }

    @Override
    public void successMineInfo(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {

    }

    @Override
    public void successMineCollect(BaseResponse<MyCollectBean> o) {

    }

    @Override
    protected MineInfoPresenter createPresenter() {
        return new MineInfoPresenter(this);
    }

    @Override
    public void successMineFollow(BaseResponse<List<UserBodyAppDtoListBean>> o) {
        // Each response is one page of entries, appended in arrival order.
        teamList.addAll(o.getDatas());
        mainTeamAdapter.setVisbale(true);
        mainTeamAdapter.notifyDataSetChanged();

        // The listener is replaced on every response. It reads teamList when tapped, so positions
        // match the current rows.
        mainTeamAdapter.setOnItemClickListener(new MainTeamAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, TeamDetilsActivity.class);
                intent.putExtra("id", teamList.get(position).getId());
                // Sent back by the detail screen and parsed in onActivityResult to know which row
                // to remove.
                intent.putExtra("position",""+position);
                startActivityForResult(intent,CODE_REFESH_POSITION);
            }
        });
        // A page shorter than the page size means there is nothing more to load
        over = o.getDatas().size() < 10;
        // For example, a page of 4 entries sets over and hides the load-more footer.
        smt.setEnableLoadMore(!over);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (data == null) {
                return;
            }
            if(requestCode==CODE_REFESH_POSITION){
                String position = data.getStringExtra("position");
                if(position!=null){
                    int i = Integer.parseInt(position);
                    // Removes by index, at the position the detail screen was opened with.
                    teamList.remove(i);

                    mainTeamAdapter.notifyDataSetChanged();
                }
            }
        }
    }
    /**
     * Resets over and page. The adapter is notified only when rows were actually removed.
     */
    private void cleanList() {
        over = false;
        page = 1;
        if (teamList != null && teamList.size() > 0) {
            teamList.clear();
            mainTeamAdapter.notifyDataSetChanged();
        }
    }
}
