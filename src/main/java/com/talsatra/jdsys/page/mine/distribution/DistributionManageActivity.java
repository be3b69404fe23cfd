/*
 * Shows the current user's distribution profile and a paged list of their distribution members,
 * with pull-to-refresh, load-more and delete. The profile comes from the serializable "data"
 * extra. Pages of 10 are requested through the presenter, and successDistributionList appends each
 * page to the shared list that the adapter shows. page, over and list track paging together:
 * cleanList resets them, load-more derives the next page from the list size, and a short page
 * marks the end. Deleting a member removes it, reloads from page 1 and lowers the shown member
 * count.
 */
package com.talsatra.jdsys.page.mine.distribution;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ShareCodeDialog;
import com.talsatra.jdsys.page.main.TeamDetilsActivity;
import com.talsatra.jdsys.page.main.adapter.MainTeamAdapter;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.presenter.DistributionManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.DistributionManageView;
import com.talsatra.jdsys.utils.GlideUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CommonToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分销管理界面
 */
public class DistributionManageActivity extends BaseMvpActivity<DistributionManagePresenter> implements DistributionManageView {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.ll_un_check)
    LinearLayout llUnCheck;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.tv_creat_main_info)
    TextView tvCreatMainInfo;
    /**
     * The adapter shows list directly, so every change to list must be followed by a notify call.
     */
    private MainTeamAdapter adapter;
    private int page = 1;
    /**
     * Set once a page returns fewer than 10 items; after that, load-more only shows a "no more
     * data" toast.
     */
    private boolean over;
    /**
     * Member count shown in the header, taken from the profile's person number and lowered by one
     * after each successful delete; it stays 0 when that number is empty.
     */
    private int personNum;
    private List<UserBodyAppDtoListBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_distribution_manage;
    }

    @Override
    public void initViewIds() {

    }

    private void initShareCodeDialog(String url){
        ShareCodeDialog shareCodeDialog  = ShareCodeDialog.newInstance(url);
        shareCodeDialog.show(getSupportFragmentManager(),"");

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.darkBlue)
                .init();
        // The launching screen must pass the profile as a BaseBean under "data", because setView
        // reads it at once.
        BaseBean baseBean = (BaseBean) getIntent().getSerializableExtra("data");
        setView(baseBean);
        adapter = new MainTeamAdapter(context, list, "has");
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * The QR icon opens the share dialog only when the distribution flag is "1" and an invite code
     * is present; otherwise tapping it does nothing.
     */
    private void setView(BaseBean baseBean) {
        //设置分享码dialog
        if (baseBean.getIsDistribution().equals("1") && !(TextUtils.isEmpty(baseBean.getInviteCode()))){
            String codeImage = "http://m.invite-host.example/RegistrationInvitation/"+baseBean.getInviteCode();
            ivCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initShareCodeDialog(codeImage);
                }
            });
        }
        if (!TextUtils.isEmpty(baseBean.getPersonNum())){
            // parseInt needs a plain integer string, while the header text below uses the raw
            // string.
            personNum = Integer.parseInt(baseBean.getPersonNum());
        }
        GlideUtil.loadHeadImage(baseBean.getUserLogo(),civHead,context);
        tvName.setText(baseBean.getUserName());
        tvPeopleNum.setText("分销成员: "+baseBean.getPersonNum()+"名");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initList();
        initFreshListener();
    }

    private void initFreshListener() {
        // Refresh empties the list, resets to page 1, turns load-more back on and requests the
        // first page again.
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators finish right away, before the request returns; the rows appear
                // later through successDistributionList.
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
                    // The next page is derived from what is already loaded: with 20 items, 20 / 10
                    // + 1 = 3.
                    page = list.size() / 10 + 1;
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
        baseBean.setSize("10");
        presenter.getDistuibutionList(baseBean);
    }

    @Override
    protected DistributionManagePresenter createPresenter() {
        return new DistributionManagePresenter(this);
    }

    @Override
    public void successDistributionList(BaseResponse<List<UserBodyAppDtoListBean>> baseResponse) {
        // New items are appended rather than replaced, so pages accumulate; refresh and delete
        // empty the list first through cleanList.
        list.addAll(baseResponse.getDatas());
        adapter.notifyDataSetChanged();
        // The listeners are set again for each page and read list at click time, so a position
        // maps to the row currently shown.
        adapter.setOnItemClickListener(new MainTeamAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, TeamDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnDeleteClickListener(new MainTeamAdapter.OnDeleteClickListener() {
            @Override
            public void deleteClick(int position) {
             presenter.deleteDistuibution(list.get(position).getId(),position);
            }
        });
        //是否到达底部
        over = baseResponse.getDatas().size() < 10;
        // A page of 7 items sets over and turns load-more off. A full page of 10 leaves it on, and
        // the next load decides whether more exist.
        smt.setEnableLoadMore(!over);
    }

    @Override
    public void successDelete(BaseResponse baseResponse, int position) {
        // The local removal is followed at once by cleanList and a reload of page 1, so the list
        // is rebuilt from the server's data.
        list.remove(position);
        adapter.notifyDataSetChanged();
        cleanList();
        initList();
        personNum--;
        tvPeopleNum.setText("分销成员: "+personNum+"名");
        MyToast.show(context,"删除成功");
    }

    //清空列表信息
    private void cleanList() {
        // Resetting page to 1 and over to false makes the next initList fetch the first page.
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

}
