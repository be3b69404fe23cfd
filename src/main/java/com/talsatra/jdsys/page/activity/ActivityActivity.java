/*
 * A paged list of activities, filtered by category tab, by status from a slide dialog and by a
 * search name, ten rows per request. initView creates the dialog and initData attaches listeners
 * to it, so initView must run first. initData first asks the presenter only for the category
 * titles. Later refreshes, tab picks, searches and filter choices each rebuild a request from the
 * shared filter fields. Each result is appended to the list the adapter shares. Tapping a row
 * opens ActivityDetilsActivity with that record.
 */
package com.talsatra.jdsys.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ActivitySelectSlideDialog;
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;
import com.talsatra.jdsys.page.activity.bean.ActivityTitleBean;
import com.talsatra.jdsys.page.activity.presenter.ActivityPresenter;
import com.talsatra.jdsys.page.activity.presenter.ActivityView;
import com.talsatra.jdsys.page.mine.adapter.ActivitisManageAdapter;
import com.talsatra.jdsys.utils.CommonUtil;
import com.talsatra.jdsys.utils.MyToast;
import com.talsatra.jdsys.view.CleanableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表页面
 */
public class ActivityActivity extends BaseMvpActivity<ActivityPresenter> implements ActivityView {
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.appbar)
    AppBarLayout appbar;

    private ActivitySelectSlideDialog menuDialog;
    private ActivitisManageAdapter adapter;

    private MainActivity activity;
    /**
     * Page numbers start at 1. cleanList resets to 1, and load-more asks for the page after the rows
     * already shown.
     */
    private int page = 1;
    /**
     * Set from the last response: true when it held fewer than 10 rows. cleanList resets it to
     * false.
     */
    private boolean over;//是否最后一页

    /**
     * An empty string means no category filter, which matches the id of the "全部" tab added first
     * in successActivityTitleList.
     */
    private String category = "";
    /**
     * Empty until a status is chosen in the dialog; onDelete clears it again.
     */
    private String status = "";
    /**
     * Null when the intent carries no "search" extra; it is passed to the request as it stands.
     */
    private String activityName;


    private List<ActivityTitleBean> titleList = new ArrayList<>();
    /**
     * The adapter holds this same list instance, so rows are changed in place and then announced
     * with notifyDataSetChanged.
     */
    private List<ActivityListBean.RecordsBean> list = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        //接收搜索框的值
        activityName = getIntent().getStringExtra("search");

        //显示搜索框的值
        cleanEt.setText(activityName == null ? "" : activityName);

        // Created here because initFreshListener later attaches its click listener to this dialog
        // and would fail on null.
        menuDialog = new ActivitySelectSlideDialog(context);

        tvSelect.setOnClickListener(v -> {
            if (menuDialog != null) {
                menuDialog.show();
            }
        });

        ivToolbarLeft.setOnClickListener(v -> finish());



    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new ActivitisManageAdapter(context, list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));

        rcv.setLayoutManager(new LinearLayoutManager(context));
        initFreshListener();

        // Only the tab titles load here; rows arrive later through a tab pick, refresh, search or
        // filter.
        presenter.activityTitleList();


    }

    /**
     * 刷新、加载更多
     */
    private void initFreshListener() {
        // Pull-to-refresh clears the rows, returns to page 1 and re-enables load-more. It sends
        // the request, then stops both spinners at once rather than when the response arrives.
        smt.setOnRefreshListener(refreshLayout -> {
            cleanList();
            smt.setEnableLoadMore(true);
            initList();
            smt.finishLoadMore();
            smt.finishRefresh();
        });

        smt.setOnLoadMoreListener(refreshLayout -> {
            if (over) {
                MyToast.show(context, "已无更多数据");
            } else {
                // Example: with 20 rows shown, 20 / 10 + 1 = 3, so page 3 is asked for next.
                page = list.size() / 10 + 1;
                initList();
            }
            smt.finishLoadMore();
            smt.finishRefresh();
        });


        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Tabs are added in titleList order, so the tab position indexes straight into
                // titleList.
                if (titleList != null && titleList.size() > 0) {
                    category = titleList.get(tab.getPosition()).getId();
                    cleanList();
                    initList();
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        cleanEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled. Returning false for other actions
                // leaves them to default handling. autoRefresh runs the refresh listener, which
                // reloads with the new name.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.closeSoftKeyboard(ActivityActivity.this, cleanEt);
                    activityName = cleanEt.getText().toString();
                    smt.autoRefresh();
                    return true;
                }
                return false;
            }
        });

        //条件筛选
        menuDialog.setOnClickListener(new ActivitySelectSlideDialog.OnClickListener() {


            @Override
            public void onSure(String Id) {
                // A new status restarts paging from page 1 with the other filters unchanged.
                status = Id;
                cleanList();
                initList();
            }

            @Override
            public void onIndustryClist() {

            }

            @Override
            public void onDelete() {
                // This only clears the filter; the rows shown stay until the next reload.
                status = "";

            }
        });


    }

    /**
     * 活动列表
     */
    private void initList() {
        // The "10" sent as page size must agree with the 10 used in the load-more page math and in
        // the last-page check.
        BaseBean baseBean = new BaseBean();
        baseBean.setActivityName(activityName); //名称
        baseBean.setCategory(category); //分类
        baseBean.setStatus(status);//状态
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        presenter.activityList(baseBean);
    }

    private void cleanList() {

        over = false;
        page = 1;
        //清除数据
        if (list != null && list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void successActivityList(BaseResponse<ActivityListBean> o) {

        list.addAll(o.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        // The listener is set again on every response. It reads list at click time, so positions
        // match the rows currently shown.
        adapter.setOnItemClickListener(new ActivitisManageAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, ActivityDetilsActivity.class);
                intent.putExtra("data", (Serializable) list.get(position));
                startActivity(intent);
            }
        });

        // A page of exactly 10 rows leaves load-more on; the next, empty page then sets over.
        over = o.getDatas().getRecords().size() < 10;
        smt.setEnableLoadMore(!over);

    }

    @Override
    public void successActivityTitleList(BaseResponse<List<ActivityTitleBean>> o) {

        // The tabs are rebuilt with a leading "全部" entry whose empty id means no category filter,
        // followed by the server's categories.
        titleList.clear();

        ActivityTitleBean activitiSTabBean = new ActivityTitleBean();
        activitiSTabBean.setId("");
        activitiSTabBean.setName("全部");
        titleList.add(activitiSTabBean);
        titleList.addAll(o.getDatas());
        if (titleList != null && titleList.size() > 0) {
            xTablayout.removeAllTabs();
            for (int i = 0; i < titleList.size(); i++) {
                xTablayout.addTab(xTablayout.newTab().setText(titleList.get(i).getName()));
            }
            // This resets the filter to the first tab without sending a list request.
            category = titleList.get(0).getId();
        }
    }

    /**
     * These ActivityView callbacks serve the detail screen; this screen sends no such requests.
     */
    @Override
    public void successActivityByAppAndId(BaseResponse o) {

    }

    @Override
    public void successDetils(BaseResponse o) {

    }

    @Override
    public void successUserRegistration(BaseResponse o) {

    }

    @Override
    protected ActivityPresenter createPresenter() {
        return new ActivityPresenter(this);
    }


}
