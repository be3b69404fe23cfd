/*
 * Shows the same paged, searchable and filterable team list as TeamExportActivity, but as a
 * fragment hosted by MainActivity that declares itself lazy through useLazyFragment. It differs in
 * three ways: the filter dialog supplies the role key, the first page is fetched by calling
 * initList directly, and there are no back or buy buttons. A search word can arrive in two ways.
 * initView reads it from MainActivity's getSearch, or a TeamSearchEvent on the EventBus pushes it
 * later, which fills the search box and refreshes. Queries, paging and results follow the same
 * path through initList, successTeamList and cleanList.
 */
package com.talsatra.jdsys.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.EventBus.TeamSearchEvent;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.dialog.TeamSelectSlideDialog;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.adapter.MainTeamAdapter;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.main.bean.SysListBean;
import com.talsatra.jdsys.page.main.bean.TeamAchivementBean;
import com.talsatra.jdsys.page.main.bean.TeamBean;
import com.talsatra.jdsys.page.main.bean.TeamDetilsBean;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.main.presenter.TeamPresenter;
import com.talsatra.jdsys.page.main.presenter.TeamView;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CleanableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 团队专家列表
 */
public class TeamFragment extends BaseMvpFragment<TeamPresenter> implements TeamView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.tv_select)
    TextView tvSelect;

    private MainTeamAdapter adapter;
    private boolean over;//数据是否加载完毕
    private String city;
    private String district;
    private String industryId;
    private String teamName;
    private String province;
    /**
     * Starts null, takes the filter dialog's role value on confirm, and becomes an empty string
     * when the dialog's delete action runs.
     */
    private String roleKey;
    //菜单弹窗
    private TeamSelectSlideDialog menuDialog;
    private List<UserBodyAppDtoListBean> list = new ArrayList<>();
    /**
     * Set in onStart by casting the host activity, so any other host fails with
     * ClassCastException; initView reads the pending search word from it.
     */
    private MainActivity activity;
    private int page = 1;

    @Override
    public int getLayout() {
        return R.layout.activity_tech_team;
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void onStart() {
        super.onStart();
        activity = (MainActivity) getActivity();

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        adapter = new MainTeamAdapter(context, list, true);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new GridLayoutManager(context, 2));
        presenter.getSysList();
        // Loads page 1 straight away rather than through autoRefresh, so paging starts from the
        // field defaults with no refresh animation.
        initList();


        initFreshListener();
    }

    private void initFreshListener() {
        //下拉刷新
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets paging and clears the rows before asking for page 1, and re-enables
                // load-more in case an earlier short page disabled it.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // The indicators close as soon as the request is sent, not when results arrive.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        //上拉加载更多
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // over comes from the last successTeamList; while it is true no page is requested.
                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    ++page;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        //搜索
        cleanEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.closeSoftKeyboard(getActivity(), cleanEt);
                    // The typed word is kept for all later queries, including load-more pages,
                    // until replaced.
                    teamName = cleanEt.getText().toString();
                    smt.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        //筛选
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored until successSysList has built the dialog from non-empty
                // data.
                if (menuDialog != null) {
                    menuDialog.show();
                }
            }
        });
    }

    /**
     * 创建present
     */
    @Override
    protected TeamPresenter createPresenter() {
        return new TeamPresenter(this);
    }


    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy; onTeamSearchEvent is delivered on the
        // main thread only while registered.
        EventBus.getDefault().register(this);
        // A home-page search made before this page was first shown left its word in MainActivity.
        if (TextUtils.isEmpty(teamName)) {
            teamName = activity.getSearch();
        }
        // Shows the word that will be sent as teamName, so the box matches the query.
        cleanEt.setText(TextUtils.isEmpty(teamName)?"":teamName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTeamSearchEvent(TeamSearchEvent event) {
        // teamName is overwritten before the emptiness check, so an empty event clears the stored
        // search without refreshing; the next refresh or page then queries with no name.
        teamName = event.getTeamName();
        if (TextUtils.isEmpty(teamName)) {
            return;
        }
        cleanEt.setText(teamName==null?"":teamName);
        // The refresh handler resets paging and queries with the new name.
        smt.autoRefresh();
    }

    @Override
    public void successTeamList(BaseResponse<List<UserBodyAppDtoListBean>> response) {
        // Pages are appended; a refresh empties the list first, so page 1 starts it fresh.
        list.addAll(response.getDatas());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new MainTeamAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, TeamDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        // Fewer rows than the requested 10 means the last page. For example, 4 rows set over to
        // true and disable load-more, while 10 rows keep it enabled for page + 1.
        over = response.getDatas().size() < 10;
        smt.setEnableLoadMore(!over);
    }

    @Override
    public void successTechList(BaseResponse<List<SubjectAppDtoListBean>> response) {

    }


    @Override
    public void successTeamDetils(BaseResponse<TeamDetilsBean> response) {
    }

    @Override
    public void successAchievementList(BaseResponse<TeamAchivementBean> response) {

    }

    @Override
    public void successTeamDiscussList(BaseResponse response) {

    }

    @Override
    public void successUnFollow(BaseResponse<TeamDetilsBean> response) {

    }

    @Override
    public void successFollow(BaseResponse<TeamDetilsBean> response) {

    }

    @Override
    public void successSysList(BaseResponse<List<SysListBean>> response) {
        List<SysListBean> list = response.getDatas();
        if (list != null && list.size() > 0) {
            // Built with the two-argument constructor, unlike the activity's version.
            menuDialog = new TeamSelectSlideDialog(context, list);
            menuDialog.setOnClickListener(new TeamSelectSlideDialog.OnClickListener() {
                @Override
                public void onIndustryClist() {
                    presenter.getIndustry();
                }

                @Override
                public void onSure(String p, String c, String d, String i, String r) {
                    city = c;
                    province = p;
                    district = d;
                    industryId = i;
                    // r becomes roleKey for every later query, replacing any earlier value.
                    roleKey=r;
                    smt.autoRefresh();
                }

                @Override
                public void onDelete() {
                    // Only the stored filters are emptied; no refresh runs, so the shown rows stay
                    // until the next refresh or search.
                    city = "";
                    province = "";
                    district = "";
                    industryId = "";
                    roleKey="";
                }
            });

        }
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> response) {
        // Each entry's id and classification name become a picker item's value and text.
        List<BaseBean> list = response.getDatas();
        List<ConfigBean> mdata = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            ConfigBean configBean = new ConfigBean();
            configBean.setItemValue(list.get(i).getId());
            configBean.setItemText(list.get(i).getClassificationName());
            mdata.add(configBean);
        }
        ConfigPickerView pickerView = new ConfigPickerView(context, mdata, "行业分类");
        pickerView.showPickerView();
        pickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                // menuDialog is non-null here because in this class getIndustry is called only
                // from its own callback.
                menuDialog.setIndustryText(name, id);
            }
        });
    }

    /**
     * Sends the current page, a fixed size of 10, filters, role key and search word; callers
     * update those fields first.
     */
    private void initList() {
        TeamBean bean = new TeamBean();

        bean.setCurrent(page);
        bean.setSize(10);
        bean.setCity(city);
        bean.setProvince(province);
        bean.setDistrict(district);
        bean.setIndustryId(industryId);
        bean.setRoleKey(roleKey);
        bean.setTeamName(teamName);
        presenter.teamList(bean);
    }

    /**
     * Empties the list in place so the adapter's reference stays valid; the null checks allow a
     * call before initData has run.
     */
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
    public void successgetUserSig(BaseResponse<ImBean> o) {

    }

    @Override
    public boolean useLazyFragment() {
        // Returning true opts this fragment into the base class's lazy handling.
        return true;
    }

}
