/*
 * Shows one team's detail page and lets the user page through its lists. initView reads the "id"
 * extra and wires the listeners, initData asks TeamPresenter for the team, and successTeamDetils
 * fills the header, labels and banner and builds the tabs. Selecting a tab swaps the adapter of
 * the single shared RecyclerView and fetches page 1 of that tab's list. Load-more raises page and
 * reruns the loader chosen by selectPosition, and each success callback appends its records and
 * sets over when fewer than 10 arrive. The follow, intention and chat actions first check login or
 * loaded data before calling the presenter or opening another screen.
 */
package com.talsatra.jdsys.page.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.adapter.MainTechAdapter;
import com.talsatra.jdsys.page.main.adapter.TeamAchievementAdapter;
import com.talsatra.jdsys.page.main.adapter.TeamDiscussAdapter;
import com.talsatra.jdsys.page.main.adapter.TeamIntroTextAdapter;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.SysListBean;
import com.talsatra.jdsys.page.main.bean.TeamAchivementBean;
import com.talsatra.jdsys.page.main.bean.TeamDetilsBean;
import com.talsatra.jdsys.page.main.bean.TeamDiscussBean;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.main.presenter.TeamPresenter;
import com.talsatra.jdsys.page.main.presenter.TeamView;
import com.talsatra.jdsys.page.mine.intention.CreatIntentionActivity;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
import com.talsatra.jdsys.page.supply.adapter.LabelAdapter;
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.tencent.qcloud.tuikit.tuicontact.util.ContactUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

//团队详情
public class TeamDetilsActivity extends BaseMvpActivity<TeamPresenter> implements TeamView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_bodyName)
    TextView tvBodyName;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_industryType)
    TextView tvIndustryType;
    @BindView(R.id.tv_address_detils)
    TextView tvAddressDetils;
    @BindView(R.id.cb_follow)
    CheckBox cbFollow;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_want)
    TextView tvWant;
    @BindView(R.id.xTablayout)
    XTabLayout tabId;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Follow state, taken from the details and flipped by the follow and unfollow callbacks; it
     * decides which presenter call a checkbox tap makes.
     */
    private boolean isAttention;
    //列表
    private List<TeamDetilsBean.IntroListBean> introList;
    private MainTechAdapter techAdapter;
    private TeamAchievementAdapter teamAchievementAdapter;
    private TeamDiscussAdapter  discussAdapter;
    /**
     * Null until successTeamDetils runs; the intention and chat handlers do nothing while it is
     * null.
     */
    private TeamDetilsBean datas;
    //列表数据
    private List<SubjectAppDtoListBean> techList;
    private List<TeamAchivementBean.RecordsBean> achievementList;
    private List<TeamDiscussBean.RecordsBean> recordsBeanList;

    @BindView(R.id.rcv_lable)
    RecyclerView rcvLable;
    /**
     * Team id from the "id" extra, used for the detail request, for follow and unfollow, and as
     * bodyId when paging discussions.
     */
    private String id;
    /**
     * Set from the details; the achievement and tech requests send it, and the tabs that trigger
     * them exist only after the details arrive.
     */
    private String userId;
    /**
     * Page number starting at 1, reset on every tab selection and raised just before each
     * load-more request.
     */
    private int page=1;
    /**
     * True once a page comes back with fewer than 10 records; for example, 7 records sets it,
     * disables load-more and makes a further pull show the no-more-data toast.
     */
    private boolean over;
    /**
     * Index of the selected tab, which load-more uses to pick which list to fetch.
     */
    private int selectPosition=0;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tbar)
    Toolbar tbar;

    @Override
    protected TeamPresenter createPresenter() {
        return new TeamPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_team_detils;
    }

    @Override
    public void initView() {
        // Lets the layout draw under the status bar, so the toolbar starts transparent over the
        // banner and is faded in by the offset listener.
        ImmersionBar.with(this).fitsSystemWindows(false).init();
        id = getIntent().getStringExtra("id");
        // Pull-to-refresh stays off for good, and load-more stays off until a paged tab turns it
        // on.
        smt.setEnableRefresh(false);
        smt.setEnableLoadMore(false);
        initFreshListener();
    }

    //评论
    private void initDiscussListView() {
        // A new empty list on every selection, so returning to this tab starts over; the success
        // callback appends into this same list object.
        recordsBeanList = new ArrayList<>();
        discussAdapter = new TeamDiscussAdapter(context, recordsBeanList);
        rcv.setAdapter(discussAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    //成果
    private void initAchievementListView() {
        achievementList = new ArrayList<>();
        teamAchievementAdapter = new TeamAchievementAdapter(context, achievementList);
        rcv.setAdapter(teamAchievementAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    //团队简介
    private void initTeamIntroList() {
        // Binds the intro list taken from the details as it is; load-more is off on this tab, so
        // it is never paged.
        TeamIntroTextAdapter teamIntroTextAdapter = new TeamIntroTextAdapter(context, introList);
        rcv.setAdapter(teamIntroTextAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    //技术需求
    private void initTechListView() {
        techList = new ArrayList<>();
        techAdapter = new MainTechAdapter(context, techList);
        rcv.setAdapter(techAdapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initViewIds() {

    }
    @Override
    public void initData(Bundle savedInstanceState) {
        // The team details come back in successTeamDetils, which builds the rest of the page.
        presenter.getTeamById(id);
    }

    @Override
    public void successTeamList(BaseResponse<List<UserBodyAppDtoListBean>> baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successSysList(BaseResponse<List<SysListBean>> baseResponse) {

    }
    //评论列表数据
    private void initDiscussList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setBodyId(id);
        baseBean.setCurrent(page);
        // The page size of 10 matches the size below 10 check that each success callback uses to
        // set over.
        baseBean.setSize("10");
        presenter.getTeamDisucss(baseBean);

    }
    //科研需求数据
    private void initTechList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUserId(userId);
        baseBean.setCurrent(page);
        baseBean.setType("2");//需求
        baseBean.setSize("10");
        presenter.getTechList(baseBean);
    }

    //团队成就
    private void initAchievementList() {
        BaseBean baseBean = new BaseBean();
        baseBean.setUserId(userId);
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        presenter.getAchievementList(baseBean);
    }


    private void initFreshListener() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //这个是标题栏透明度变化,
                float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                tbar.setBackgroundColor(CommonUtil.changeAlpha(Color.WHITE, alpha));
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        cbFollow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without login it opens LoginActivity and sends no follow request.
                if (CommonUtil.isLogin()){
                // Only the request is sent here; the checkbox and label change in successFollow or
                // successUnFollow once the call succeeds.
                if (isAttention){
                    presenter.unFollow(id);
                }else {
                    presenter.follow(id);
                }
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
            }
        });
        tvWant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (datas ==null){
                    return;
                }
                if (CommonUtil.isLogin()){
                    Intent intent = new Intent(context, CreatIntentionActivity.class);
                    // Extras for the intention form: an empty name, the team name as "send", the
                    // team id as the target and its industry id.
                    intent.putExtra("type","3");//意向方
                    intent.putExtra("name","");
                    intent.putExtra("send", datas.getName());
                    intent.putExtra("id", datas.getId());//目标id
                    intent.putExtra("industry", datas.getIndustryId());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(context, LoginActivity.class));
                }

            }
        });
        //聊天
        tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Chat needs both the loaded details and their user id; the signature reply
                // arrives in successgetUserSig.
                if (datas != null && datas.getUserId()!=null){
                    presenter.getUserSigByToken(datas.getUserId());
                }
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // When over is false, page is raised before the loader runs so the request asks
                // for the next page, e.g. 1 becomes 2; there is no case 0 because the intro tab
                // never pages.
                if (over){
                    MyToast.show(context,"已无更多数据");
                }else {
                    page++;
                    switch (selectPosition) {
                        case 1:
                            initAchievementList();
                            break;
                        case 2:
                            initTechList();
                            break;
                        case 3:
                            initDiscussList();
                            break;
                    }
                }
                // Called at once in every branch, so the footer spinner stops without waiting for
                // the server reply.
                smt.finishLoadMore();
                smt.finishRefresh();
            }

        });
    }
    @Override
    public void successTeamDetils(BaseResponse<TeamDetilsBean> baseResponse) {
        datas = baseResponse.getDatas();
        // userId must be stored before any tab can call initAchievementList or initTechList, which
        // send it.
        userId = datas.getUserId();
        tvAddress.setText("区域: " + datas.getAddress());
        tvBodyName.setText( datas.getName());
        tvType.setText("类型: " + datas.getType());
        tvCompany.setText("所属企业: " + datas.getCompanyName());
        tvIndustryType.setText("所属行业: " + datas.getIndustry());
        tvAddressDetils.setText("详细地址: " + datas.getDetailAddress());
        isAttention = datas.isIsAttention();
        initBanner(datas.getImageList());
        cbFollow.setChecked(isAttention);
        tvFollow.setText(isAttention?"已关注":"关注");
        List<String> labelList = datas.getLabelList();
        // Labels are bound only for a non-empty list; otherwise rcvLable is left without an
        // adapter.
        if (labelList!=null&&labelList.size()>0){
            LabelAdapter labelAdapter=new LabelAdapter(context,labelList);
            rcvLable.setAdapter(labelAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rcvLable.setLayoutManager(layoutManager);
        }
        introList = datas.getIntroList();
        // The intro list is the first content shown, before any tab selection.
        initTeamIntroList();
        // The tabs are added in a fixed order so that positions 0 to 3 match the cases in the
        // listener; the discussion tab is added only when isScore is true.
        tabId.addTab(tabId.newTab().setText("实验室简介"));//详情简介
        tabId.addTab(tabId.newTab().setText("科研技术"));//科研技术列表
        tabId.addTab(tabId.newTab().setText("技术需求"));//需求列表
        if (datas.isScore()){
            tabId.addTab(tabId.newTab().setText("评论"));
        }
        tabId.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // The position is saved for load-more and page is reset to 1, so a new tab always
                // starts on its first page.
                selectPosition=tab.getPosition();
                page=1;
                switch (tab.getPosition()) {
                    case 0://简介
                        smt.setEnableLoadMore(false);
                        initTeamIntroList();
                        break;
                    case 1:
                        smt.setEnableLoadMore(true);
                        // The view and its empty list are built before the fetch, so the callback
                        // has a list and adapter to append into.
                        initAchievementListView();
                        initAchievementList();
                        break;
                    case 2://技术需求
                        smt.setEnableLoadMore(true);
                        initTechListView();
                        initTechList();
                        break;
                    case 3://评论
                        smt.setEnableLoadMore(true);
                        initDiscussListView();
                        initDiscussList();
                        break;
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {
            }
        });
    }
    @Override
    public void successFollow(BaseResponse<TeamDetilsBean> baseResponse) {
        // State is updated only after the server accepts, keeping the checkbox, the label and
        // isAttention in step.
        isAttention = true;
        tvFollow.setText("已关注");
        cbFollow.setChecked(true);
       MyToast.show(context,"已关注");
    }

    @Override
    public void successUnFollow(BaseResponse<TeamDetilsBean> baseResponse) {
        isAttention = false;
        tvFollow.setText("关注");
        cbFollow.setChecked(false);
        MyToast.show(context,"取消关注");
        // The incoming intent is sent back with the same "position" extra and RESULT_OK, which is
        // set only on unfollow.
        Intent intent = getIntent();
        String position = intent.getStringExtra("position");
        intent.putExtra("position", position);
        setResult(Activity.RESULT_OK, intent);
    }
    @Override
    public void successTeamDiscussList(BaseResponse<TeamDiscussBean> baseResponse) {
        // Records are appended, not replaced, so pages pile up in the list the adapter is bound
        // to.
        recordsBeanList.addAll(baseResponse.getDatas().getRecords());
        discussAdapter.notifyDataSetChanged();
        // Computed from this page alone: 10 records keep load-more on, 4 records end paging.
        over = baseResponse.getDatas().getRecords().size()< 10;
        smt.setEnableLoadMore(!over);
    }

    @Override
    public void successAchievementList(BaseResponse<TeamAchivementBean> teamAchivementBeanBaseResponse) {
        achievementList.addAll(teamAchivementBeanBaseResponse.getDatas().getRecords());
        teamAchievementAdapter.notifyDataSetChanged();
        // The listener is set again on each page; it reads achievementList at click time, so
        // positions match all pages appended so far, and it opens the detail screen with type "1".
        teamAchievementAdapter.setOnItemClickListener(new TeamAchievementAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                    Intent intent = new Intent(context, SupplyDetilsActivity.class);
                    intent.putExtra("id", achievementList.get(position).getId());
                    intent.putExtra("type", "1");
                    startActivity(intent);
                }
        });
        // A page of fewer than 10 records ends paging for this tab.
        over = teamAchivementBeanBaseResponse.getDatas().getRecords().size()< 10;
        smt.setEnableLoadMore(!over);
    }

    @Override
    public void successTechList(BaseResponse<List<SubjectAppDtoListBean>> baseResponse) {
        // Appends the page into the list bound to techAdapter.
        techList.addAll(baseResponse.getDatas());
        techAdapter.notifyDataSetChanged();
        // The listener reads techList when tapped and opens the detail screen with type "0" for
        // the item at that position.
        techAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                    Intent intent = new Intent(context, SupplyDetilsActivity.class);
                    intent.putExtra("id", techList.get(position).getId());
                    intent.putExtra("type", "0");
                    startActivity(intent);

            }
        });
        // The same rule as the other lists: a short page sets over and turns load-more off.
        over = baseResponse.getDatas().size()< 10;
        smt.setEnableLoadMore(!over);
    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> response) {
        // Opens a chat using the sigId from the response, the fixed value 1 and the team name
        // taken from the loaded details.
        ContactUtils.startChatActivity(response.getDatas().getSigId(), 1, datas.getName(), "");
    }
    private void initBanner(List<String> subjectImageList) {
        // With a null image list the banner is left without an adapter; otherwise Glide loads each
        // image string into its holder's ImageView.
        if (subjectImageList==null){
            return;
        }
        banner.setAdapter(new BannerImageAdapter<String>(subjectImageList)  {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                //图片加载自己实现
                Glide.with(context).load(data).into(holder.imageView);
            }
        });
    }

}
