/*
 * Shows a two-column, paged list of teams that the user can search by name and narrow by region
 * and industry, with a back button and a button that opens a web page. Every query goes through
 * initList, which packs the current page number, a fixed page size of 10, the filter fields, a
 * fixed role key and the search text into a TeamBean for the presenter. Results come back in
 * successTeamList and are appended to the shared list that the adapter displays. Pull-down refresh
 * resets paging and reloads, and pull-up asks for the next page. Both the search action and the
 * filter dialog's confirm trigger a refresh, and the filter dialog exists only after
 * successSysList has received a non-empty list.
 */
package com.talsatra.jdsys.page.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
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

/**
 * 团队专家
 */
public class TeamExportActivity extends BaseMvpActivity<TeamPresenter> implements TeamView {

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;

    /**
     * Built over the same list instance that successTeamList appends to and cleanList clears, so
     * changes show only after notifyDataSetChanged.
     */
    private MainTeamAdapter adapter;
    private boolean over;//数据是否加载完毕
    private String city;
    private String district;
    private String industryId;
    private String teamName;
    private String province;
    //菜单弹窗
    private TeamSelectSlideDialog menuDialog;
    private List<UserBodyAppDtoListBean> list = new ArrayList<>();
    private MainActivity activity;
    /**
     * 1-based page number sent as TeamBean.current; cleanList resets it to 1 and each load-more
     * adds one.
     */
    private int page = 1;
    /**
     * Fixed role key sent with every query; the role value passed back by the filter dialog is not
     * copied into it here.
     */
    private String roleKey = "person_sys";


    @Override
    public int getLayout() {
        return R.layout.activity_team_expert;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        adapter = new MainTeamAdapter(context, list, true);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new GridLayoutManager(context, 2));
        // Requests the data the filter dialog is built from; until successSysList runs with a
        // non-empty result, the filter button does nothing.
        presenter.getSysList();


        // Asks the refresh layout to start a refresh; the page fetch itself happens in the
        // OnRefreshListener that initFreshListener sets up.
        smt.autoRefresh();
        initFreshListener();
    }

    private void initFreshListener() {
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Paging and the list are reset before the request so page 1 replaces the old rows
                // rather than joining them; load-more is re-enabled because an earlier short page
                // may have turned it off.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators are closed right after the request is issued, not when
                // successTeamList arrives.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        //上拉加载更多
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // over was set by the last successTeamList; once true, no further page is
                // requested until a refresh clears it.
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
                    CommonUtil.closeSoftKeyboard(TeamExportActivity.this, cleanEt);
                    // The typed text is kept in teamName and sent with every later query,
                    // including load-more pages, until another search replaces it; an empty box
                    // searches with an empty name.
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
                // menuDialog stays null while the filter data has not arrived or came back empty,
                // so the tap is ignored.
                if (menuDialog != null) {
                    menuDialog.show();
                }
            }
        });
        //购买
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WebActivity with the extras type "6" and url "jgc"; how they are read is
                // up to WebActivity.
                Intent intent = new Intent(context, WebActivity.class);
                intent.putExtra("type", "6");
                intent.putExtra("url", "jgc");
                startActivity(intent);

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
    public void initView() {

    }



    @Override
    public void successTeamList(BaseResponse<List<UserBodyAppDtoListBean>> response) {
        // Each page is appended, so after a refresh empties the list, page 1 becomes the whole
        // list and later pages extend it.
        list.addAll(response.getDatas());
        adapter.notifyDataSetChanged();
        // The click listener is set again on every page; it reads list at click time, so the
        // position maps to the row now shown and that team's id is passed to TeamDetilsActivity as
        // "id".
        adapter.setOnItemClickListener(new MainTeamAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, TeamDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        // A page shorter than the size of 10 requested in initList marks the end. For example, 7
        // rows set over to true and turn load-more off, while exactly 10 rows leave it on and the
        // next pull asks for page + 1.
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
        // This local list shadows the field of the same name; it holds filter data, not teams.
        List<SysListBean> list = response.getDatas();
        if (list != null && list.size() > 0) {
            menuDialog = new TeamSelectSlideDialog(context, list, true);
            menuDialog.setOnClickListener(new TeamSelectSlideDialog.OnClickListener() {
                @Override
                public void onIndustryClist() {
                    presenter.getIndustry();
                }

                @Override
                public void onSure(String p, String c, String d, String i, String r) {
                    // The chosen values are stored and used by every later query; the role value r
                    // is ignored because roleKey stays fixed.
                    city = c;
                    province = p;
                    district = d;
                    industryId = i;
                    smt.autoRefresh();
                }

                @Override
                public void onDelete() {
                    // Clearing the filters does not refresh; the current rows stay until the next
                    // refresh or search.
                    city = "";
                    province = "";
                    district = "";
                    industryId = "";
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
                // menuDialog is non-null here because in this class the industry request is made
                // only from the dialog's own callback.
                menuDialog.setIndustryText(name, id);
            }
        });
    }

    /**
     * Builds the query from the current fields; page and filters must be updated before the call,
     * as the refresh and load-more handlers do.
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
     * Resets paging state and empties the list in place, so the adapter keeps pointing at the same
     * list; the adapter null check covers a call made before initData.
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's view tree.
        ButterKnife.bind(this);
    }
}
