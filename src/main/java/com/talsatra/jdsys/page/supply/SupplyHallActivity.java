/*
 * Shows a paged, filterable hall list of type "1"/"2" or "3"/"4" items, chosen by the "source"
 * extra and the selected tab. Each request is built in initList from shared state: page, type, the
 * search text and six filter fields. Results are appended in successHallSupplyList, and a page
 * with fewer than 10 rows marks the end. The filter dialog is only built once the dictionary
 * response arrives. Its industry button fetches industries and shows a picker. Its confirm button
 * stores the filters and starts a refresh, which clears the list and requests page 1 again.
 */
package com.talsatra.jdsys.page.supply;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.dialog.SupplySelectSlideDialog;
import com.talsatra.jdsys.page.login.bean.ImBean;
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
import com.talsatra.jdsys.view.CommonToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SupplyHallActivity extends BaseMvpActivity<SupplyHallPresenter> implements SupplyHallView {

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
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;

    private MainTechAdapter mainTechAdapter;
    private SupplySelectSlideDialog menuDialog;

    /**
     * The adapter shares this list object, so the list is only cleared or added to.
     */
    private List<SubjectAppDtoListBean> list = new ArrayList<>();
    /**
     * The page number starts at 1. Refresh, tab changes and cleanList reset it; load-more derives
     * it from the list size.
     */
    private int page = 1;
    /**
     * The request type: "1" or "3" on the first tab, "2" or "4" on the second tab, depending on
     * source.
     */
    private String type;
    private String subjectName;
    private String source;
    private String subjectType;

    /**
     * The filter fields are null until the dialog's confirm or delete action sets them; delete
     * sets them to empty strings.
     */
    private String province;
    private String city;
    private String district;
    private String industryId;
    private String companyWay;
    private String maturity;
    /**
     * Set when the last response had fewer than 10 rows. While set, load-more only shows a toast.
     */
    private boolean over;

    @Override
    public int getLayout() {
        return R.layout.fragment_supply_hall;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.darkblue)
                .init();
        source = getIntent().getStringExtra("source");
        // Source "1" gets one title; any other value gets the second title.
        toolbar.setTitle(source.equals("1") ? "技术需求" : "科研成果");
        // An optional "search" extra fills the search box in advance and is sent as subjectName in
        // the first request.
        subjectName = getIntent().getStringExtra("search");
        cleanEt.setText(TextUtils.isEmpty(subjectName) ? "" : subjectName);
        // The first tab's type follows from source; a source other than "1" or "2" leaves type
        // null.
        if (source.equals("1")) {
            type = "1";
        } else if (source.equals("2")) {
            type = "3";
        }
        // Tab index 0 is the recommended list and index 1 is the full list, which matches the
        // cases in onTabSelected.
        xTablayout.addTab(xTablayout.newTab().setText("推荐"));
        xTablayout.addTab(xTablayout.newTab().setText("全部"));

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // menuDialog is only created in successgetDictByCode, so taps before the
                // dictionary arrives do nothing.
                if (menuDialog != null) {
                    menuDialog.show();
                }
            }
        });

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        mainTechAdapter = new MainTechAdapter(context, list, true);
        rcv.setAdapter(mainTechAdapter);
        // The dictionary response builds the filter dialog; the list request below runs on its
        // own.
        presenter.getDictByCode();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        // The listeners are set before the first initList, so any refresh or load-more after that
        // finds them in place.
        initFreshListener();
        initList();
    }

    @Override
    protected SupplyHallPresenter createPresenter() {
        return new SupplyHallPresenter(this);
    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> o) {

    }

    @Override
    public void successGetData(BaseResponse<SupplyDetilsBean> o) {

    }

    @Override
    public void successHallSupplyList(BaseResponse<SupplyListBean> baseResponse) {
        list.addAll(baseResponse.getDatas().getSubjectAppDtoList());
        mainTechAdapter.notifyDataSetChanged();
        mainTechAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent1 = new Intent(context, SupplyDetilsActivity.class);
                intent1.putExtra("id", list.get(position).getId());
                intent1.putExtra("type", list.get(position).getType());
                startActivity(intent1);
            }
        });
        // Example: 10 rows leaves over false and keeps load-more on; 7 rows sets over and turns
        // load-more off.
        over = baseResponse.getDatas().getSubjectAppDtoList().size() < 10;
        smt.setEnableLoadMore(!over);

    }

    @Override
    public void successHallSupplyDownList(BaseResponse<SupplyListBean> baseResponse) {

    }

    @Override
    public void successSupplyDetils(BaseResponse<SupplyDetilsBean> baseResponse) {
    }

    @Override
    public void successgetDictByCode(BaseResponse<AllConfigBean> baseResponse) {
        AllConfigBean datas = baseResponse.getDatas();
        // Each dictionary response builds a new dialog, replacing any earlier one.
        menuDialog = new SupplySelectSlideDialog(context, datas);
        menuDialog.setOnClickListener(new SupplySelectSlideDialog.OnClickListener() {
            @Override
            public void onDelete() {
                // Delete only resets the stored filters and does not reload; the next request
                // sends the empty values.
                province = "";
                city = "";
                district = "";
                industryId = "";
                maturity = "";
                companyWay = "";
            }

            @Override
            public void onIndustryClist() {
                presenter.getIndustry();
            }

            @Override
            public void onSure(String province, String city, String district, String industry, String maturity, String companyWay) {
                SupplyHallActivity.this.province = province;
                SupplyHallActivity.this.city = city;
                SupplyHallActivity.this.district = district;
                SupplyHallActivity.this.industryId = industry;
                SupplyHallActivity.this.maturity = maturity;
                SupplyHallActivity.this.companyWay = companyWay;
                // autoRefresh runs the refresh listener, which clears the list and requests page 1
                // with the filters just stored.
                smt.autoRefresh();
            }
        });
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {
        List<BaseBean> datas = baseResponse.getDatas();
        List<ConfigBean> data = new ArrayList<>();
        // Each industry becomes a picker entry, with its id as the value and its classification
        // name as the text.
        for (int i = 0; i < datas.size(); i++) {
            ConfigBean configBean = new ConfigBean();
            configBean.setItemValue(datas.get(i).getId());
            configBean.setItemText(datas.get(i).getClassificationName());
            data.add(configBean);
        }
        ConfigPickerView configPickerView = new ConfigPickerView(context, data, "行业分类");
        configPickerView.showPickerView();
        configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String value, String key) {
                // The chosen entry's value and key are passed back into the open filter dialog.
                menuDialog.setIndustryText(value, key);
            }
        });
    }

    @Override
    public void successFollow(BaseResponse o) {

    }

    @Override
    public void successUnFollow(BaseResponse o) {

    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets page to 1 and over to false, then turns load-more back on
                // before asking for page 1.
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
                    // Example: 20 rows gives 20/10+1 = 3. This works because a short page sets
                    // over, so the formula only runs after full pages of 10.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Switching tabs keeps the filters and the search text. Only the type changes
                // before page 1 is reloaded.
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        cleanList();
                        type = source.equals("1") ? "1" : "3";
                        initList();
                        break;
                    case 1:
                        cleanList();
                        type = source.equals("1") ? "2" : "4";
                        initList();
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

        cleanEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled. Other actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.closeSoftKeyboard(SupplyHallActivity.this, cleanEt);
                    subjectName = cleanEt.getText().toString();
                    smt.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }

    private void initList() {
        SupplyBean supplyBean = new SupplyBean();
        supplyBean.setCurrent(page);
        // A page size of 10 matches the end-of-list check in successHallSupplyList and the page
        // formula in onLoadMore.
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

    /**
     * page and over are always reset, but the adapter is only notified when rows were actually
     * removed.
     */
    private void cleanList() {
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
            if (mainTechAdapter != null) {
                mainTechAdapter.notifyDataSetChanged();
            }
        }
    }

}
