/*
 * Shows a paged, filterable list of supply-hall items that SupplyHallPresenter fetches. The intent
 * extra "type" sets the title and whether the banner shows. initData wires the adapter, asks the
 * presenter for dictionary config (which later builds the filter dialog), attaches the refresh,
 * load-more and search listeners, and loads page 1. The filter fields and subjectName are shared
 * state that initList packs into each request. Confirming the filter dialog and running a keyboard
 * search both call smt.autoRefresh, whose handler resets paging before reloading. The industry
 * choice takes its own round trip: dialog, getIndustry, successIndustry, picker, then back into
 * the dialog.
 */
package com.talsatra.jdsys.page.supply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.dialog.SupplySelectSlideDialog;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.WebActivity;
import com.talsatra.jdsys.page.main.adapter.MainTechAdapter;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.supply.bean.SupplyBean;
import com.talsatra.jdsys.page.supply.bean.SupplyDetilsBean;
import com.talsatra.jdsys.page.supply.bean.SupplyListBean;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallPresenter;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallView;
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
 * 鲸转通/鲸找找 App端供应大厅
 */
public class TechNeedOrAchievementActivity extends BaseMvpActivity<SupplyHallPresenter> implements SupplyHallView {

    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_banner)
    FrameLayout llBanner;
    @BindView(R.id.ll)
    FrameLayout ll;
    /**
     * Backing list shared by reference with MainTechAdapter: successHallSupplyList appends to it,
     * cleanList empties it, and item clicks read from it by position.
     */
    private List<SubjectAppDtoListBean> list = new ArrayList<>();
    private MainTechAdapter mainTechAdapter;
    //刷新页数
    private int page = 1;
    //没有更多数据了
    private boolean over;
    /**
     * 列表类型，"2"为鲸找找
     */
    private String type = "";
    /**
     * Stays null until successgetDictByCode runs, so tapping the filter button before the
     * dictionary arrives does nothing.
     */
    private SupplySelectSlideDialog menuDialog;
    //省
    private String province;
    //市
    private String city;
    //区/县
    private String district;
    //行业分类
    private String industryId;
    //成熟度
    private String maturity;
    //合作方式
    private String companyWay;
    //搜索关键字
    private String subjectName;

    @Override
    public void initView() {
        // The extra must be present, since equals is called on it; "2" gives the "鲸找找" title with
        // the banner hidden, and any other value gives "鲸转通" with the banner shown.
        type = getIntent().getStringExtra("type");
        tvTitle.setText(type.equals("2") ? "鲸找找" : "鲸转通");
        llBanner.setVisibility(type.equals("2") ? View.GONE : View.VISIBLE);
        // An optional keyword passed in by the caller; it is sent with the very first initList
        // request as well as with later ones.
        subjectName = getIntent().getStringExtra("search");
        cleanEt.setText(!TextUtils.isEmpty(subjectName) ? subjectName : "");

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuDialog != null) {
                    menuDialog.show();
                }
            }
        });
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Opens WebActivity with fixed extras, whatever list type this screen shows.
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(context,WebActivity.class);
                intent.putExtra("type","6");
                intent.putExtra("title","鲸转通");
                intent.putExtra("url","jzt");
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter is given the same list instance, so later in-place changes only need
        // notifyDataSetChanged.
        mainTechAdapter = new MainTechAdapter(context, list);
        mainTechAdapter.setLableVisable(false);
        mainTechAdapter.setNewAppMain(true);
        rcv.setAdapter(mainTechAdapter);
        // This call is asynchronous; the filter dialog only exists once successgetDictByCode has
        // handled the response.
        presenter.getDictByCode();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        initFreshListener();
        // First request, with page 1, no filters and any keyword from the intent.
        initList();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tech;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    protected SupplyHallPresenter createPresenter() {
        return new SupplyHallPresenter(this);
    }

    @Override
    public void successHallSupplyList(BaseResponse<SupplyListBean> successBean) {
        // Appends rather than replaces, so a refresh must empty the list through cleanList before
        // it asks for page 1.
        list.addAll(successBean.getDatas().getSubjectAppDtoList());
        mainTechAdapter.notifyDataSetChanged();
        // Re-attached on every response; the click reads list at click time, so positions keep
        // matching the rows shown.
        mainTechAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, SupplyDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("type", list.get(position).getType());
                startActivity(intent);
            }
        });
        // The threshold matches the page size "10" in initList: 7 rows sets over and turns
        // load-more off, while exactly 10 keeps it on until a later page comes back short.
        over= successBean.getDatas().getSubjectAppDtoList().size() < 10;
        smt.setEnableLoadMore(!over);
    }

    /**
     * This and the following empty callbacks exist only to satisfy SupplyHallView; this screen
     * uses the list, dictionary and industry results.
     */
    @Override
    public void successSupplyDetils(BaseResponse<SupplyDetilsBean> successBean) {

    }

    @Override
    public void successFollow(BaseResponse successBean) {

    }

    @Override
    public void successUnFollow(BaseResponse successBean) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> successBean) {

    }

    @Override
    public void successHallSupplyDownList(BaseResponse<SupplyListBean> successBean) {

    }

    @Override
    public void successGetData(BaseResponse<SupplyDetilsBean> successBean) {

    }

    @Override
    public void successgetDictByCode(BaseResponse<AllConfigBean> successBean) {
        AllConfigBean allConfigBean = successBean.getDatas();
        // A new dialog is built from the dictionary each time this callback runs; it holds the
        // selectable filter options.
        menuDialog = new SupplySelectSlideDialog(context, allConfigBean);
        menuDialog.setOnClickListener(new SupplySelectSlideDialog.OnClickListener() {
            @Override
            public void onSure(String province, String city, String county, String classification, String mature, String way) {
                TechNeedOrAchievementActivity.this.province = province;
                TechNeedOrAchievementActivity.this.city = city;
                TechNeedOrAchievementActivity.this.district = county;
                TechNeedOrAchievementActivity.this.industryId = classification;
                TechNeedOrAchievementActivity.this.maturity = mature;
                TechNeedOrAchievementActivity.this.companyWay = way;
                smt.autoRefresh();
            }

            @Override
            public void onIndustryClist() {
                presenter.getIndustry();
            }

            // Clears the filters to empty strings but does not reload, so the list only changes at
            // the next refresh or confirm.
            @Override
            public void onDelete() {
                TechNeedOrAchievementActivity.this.province = "";
                TechNeedOrAchievementActivity.this.city = "";
                TechNeedOrAchievementActivity.this.district ="";
                TechNeedOrAchievementActivity.this.industryId = "";
                TechNeedOrAchievementActivity.this.maturity ="";
                TechNeedOrAchievementActivity.this.companyWay = "";
            }
        });
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> successBean) {
        // Turns each BaseBean into a ConfigBean, with the id as value and the classification name
        // as text, for the picker.
        List<BaseBean> baseBeans = successBean.getDatas();
        List<ConfigBean> configBeans = new ArrayList<>();
        for (int i = 0; i < baseBeans.size(); i++) {
            ConfigBean configBean = new ConfigBean();
            configBean.setItemValue(baseBeans.get(i).getId());
            configBean.setItemText(baseBeans.get(i).getClassificationName());
            configBeans.add(configBean);

        }
        ConfigPickerView configPickerView = new ConfigPickerView(context, configBeans, "行业分类");
        configPickerView.showPickerView();
        configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                // The picked name and id go back into the dialog; industryId here is only updated
                // when the dialog's onSure runs.
                menuDialog.setIndustryText(name, id);
            }
        });

    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Order matters: cleanList resets page and over before initList sends page 1, and
                // load-more is re-enabled in case a short last page turned it off.
                cleanList();
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators are closed right after the request is sent, not when the
                // response arrives.
                smt.finishLoadMore();
                smt.finishRefresh();

            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When over is set, only a toast is shown and no request is sent.
                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    // The page is set before the request because initList sends the current
                    // page.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();

            }
        });
        cleanEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; false is returned for other actions so the
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 关闭软键盘
                    CommonUtil.closeSoftKeyboard(TechNeedOrAchievementActivity.this, cleanEt);
                    // The keyword is read when the user searches; empty text is sent as an empty
                    // string.
                    subjectName = cleanEt.getText().toString();
                    smt.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 查询列表
     */

    private void initList() {
        // A fresh request object is built from the current state on each call; filters never set
        // are passed through as null.
        SupplyBean supplyBean = new SupplyBean();
        supplyBean.setCurrent(page);
        supplyBean.setSize("10");
        supplyBean.setType(type);
        supplyBean.setProvince(province);
        supplyBean.setCity(city);
        supplyBean.setDistrict(district);
        supplyBean.setIndustryId(industryId);
        supplyBean.setMaturity(maturity);
        supplyBean.setCompanyWay(companyWay);
        supplyBean.setSubjectName(subjectName);
        presenter.getAppSubjectHall(supplyBean);
    }

    private void cleanList() {
        over = false;
        page = 1;
        // Notifies the adapter only when something was removed, and checks for a null adapter
        // before using it.
        if (list != null && list.size() > 0) {
            list.clear();
            if (mainTechAdapter !=null){
                mainTechAdapter.notifyDataSetChanged();
            }
        }
    }
}
