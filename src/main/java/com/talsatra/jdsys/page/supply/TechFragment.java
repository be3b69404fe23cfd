/*
 * Shows a paged, filterable list of subjects in a pull-to-refresh RecyclerView and opens a detail
 * screen for a tapped item. initData creates the adapter over the shared list, asks the presenter
 * for the filter dictionary and requests page 1. Responses come back through the SupplyHallView
 * callbacks, which append items, build the filter dialog or open an industry picker. Filters, the
 * search term and the page number live in fields that initList copies into each request. A typed
 * search, a confirmed filter and a search event all go through smt.autoRefresh, whose listener
 * clears the list and starts again from page 1.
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

import com.talsatra.jdsys.EventBus.TechSearchEvent;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TechFragment extends BaseMvpFragment<SupplyHallPresenter>
        implements SupplyHallView {

    @BindView(R.id.status_bar_view)
    View statusBarView;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;

    private MainActivity activity;
    private boolean isSearch = true;
    /**
     * True once a response brought fewer than 10 items; cleanList resets it to false.
     */
    private boolean over;

    /**
     * The same list instance is handed to the adapter, so it is filled and cleared in place and
     * then followed by notifyDataSetChanged.
     */
    private List<SubjectAppDtoListBean> list = new ArrayList<>();

    private MainTechAdapter mainTechAdapter;
    /**
     * One-based page number sent as the request's current page.
     */
    private int page = 1;
    private SupplySelectSlideDialog menuDialog;

    /**
     * Filter values stay null until the dialog is confirmed and become empty strings after
     * onDelete; initList sends them as they are.
     */
    private String province;
    private String city;
    private String district;
    private String industryId;
    private String maturity;
    private String companyWay;
    private String subjectName;

    @Override
    public void onStart() {
        super.onStart();
        // The cast throws ClassCastException if the fragment is hosted by any activity other than
        // MainActivity.
        activity = (MainActivity) getActivity();
    }

    @Override
    public void initView(View parentView) {
        // Registration here is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Shows a search term already held in subjectName, or an empty field.
        cleanEt.setText(!TextUtils.isEmpty(subjectName)?subjectName:"");


        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is created only in successgetDictByCode, so taps before the
                // dictionary response arrives do nothing.
                if (menuDialog!=null){
                    menuDialog.show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        mainTechAdapter = new MainTechAdapter(context, list);
        mainTechAdapter.setLableVisable(false);
        mainTechAdapter.setNewAppMain(true);
        rcv.setAdapter(mainTechAdapter);
        // The dictionary response builds the filter dialog that tvSelect opens.
        presenter.getDictByCode();
        rcv.setLayoutManager(new LinearLayoutManager(context));
        initFreshListener();

        // Loads the first page with page still 1 and no filters set.
        initList();
    }


    @Override
    protected SupplyHallPresenter createPresenter() {
        return new SupplyHallPresenter(this);
    }



    @Override
    public void successGetData(BaseResponse<SupplyDetilsBean> supplyDetilsBeanBaseResponse) {

    }


    @Override
    public void successSupplyDetils(BaseResponse<SupplyDetilsBean> data) {

    }

    @Override
    public void successHallSupplyList(BaseResponse<SupplyListBean> data) {
        // Appends rather than replaces, so a refresh must call cleanList first to avoid duplicate
        // rows.
        list.addAll(data.getDatas().getSubjectAppDtoList());
        mainTechAdapter.notifyDataSetChanged();
        // The click listener is set again on every response; it reads from the shared list, so
        // positions map to the current rows.
        mainTechAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {

                Intent intent = new Intent(context, SupplyDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("type", list.get(position).getType());
                startActivity(intent);
            }
        });

        // A short page means the server has no more rows: with the page size of 10 sent in
        // initList, 7 items set over to true and disable load-more, while exactly 10 keep it
        // enabled.
        over=data.getDatas().getSubjectAppDtoList().size()<10;
        smt.setEnableLoadMore(!over);
    }

    @Override
    public void successHallSupplyDownList(BaseResponse<SupplyListBean> data) {

    }

    @Override
    public void successgetDictByCode(BaseResponse<AllConfigBean> allConfigBeanBaseResponse) {
        AllConfigBean bean = allConfigBeanBaseResponse.getDatas();
        menuDialog = new SupplySelectSlideDialog(context, bean);
        menuDialog.setOnClickListener(new SupplySelectSlideDialog.OnClickListener() {

            @Override
            public void onDelete() {
                // Filters are reset to empty strings but no refresh is started; the cleared values
                // apply on the next request.
                province = "";
                city = "";
                district = "";
                industryId = "";
                maturity = "";
                companyWay = "";

            }

            @Override
            public void onIndustryClist() {
                // The industry list comes back in successIndustry, which opens a picker.
                presenter.getIndustry();
            }

            @Override
            public void onSure(String province, String city, String district, String industryId, String maturity, String companyWay) {
                TechFragment.this.province = province;
                TechFragment.this.city = city;
                TechFragment.this.district = district;
                TechFragment.this.industryId = industryId;
                TechFragment.this.maturity = maturity;
                TechFragment.this.companyWay = companyWay;

                // Triggers the refresh listener, which clears the list and reloads page 1 with the
                // filters just stored.
                smt.autoRefresh();
            }
        });
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> listBaseResponse) {
        List<BaseBean> beans = listBaseResponse.getDatas();
        List<ConfigBean> configBeans=new ArrayList<>();
        // Each item's id becomes the picker value and its classificationName the shown text.
        for (int i = 0; i < beans.size(); i++) {
            ConfigBean configBean=new ConfigBean();
            configBean.setItemValue(beans.get(i).getId());
            configBean.setItemText(beans.get(i).getClassificationName());
            configBeans.add(configBean);
        }
        ConfigPickerView pickerView = new ConfigPickerView(context, configBeans, "行业分类");
        pickerView.showPickerView();
        pickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String text, String value) {
                // Passes the chosen industry back to the open filter dialog; the request that
                // leads here is made from that dialog's industry callback.
                menuDialog.setIndustryText(text,value);
            }
        });
    }

    @Override
    public void successUnFollow(BaseResponse o) {

    }

    @Override
    public void successFollow(BaseResponse o) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> data) {

    }


    private void initFreshListener() {

        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                cleanList();
                // Re-enables load-more in case the last page had disabled it.
                smt.setEnableLoadMore(true);
                initList();
                // Both indicators are finished as soon as initList returns, not when the response
                // arrives.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
        smt.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (over){
                    MyToast.show(context,"已无更多数据");
                }else {
                    // Derives the next page from rows already loaded: 20 items give 20 / 10 + 1 =
                    // 3; integer division means 25 items also give 3.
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
                // Only the keyboard's search action is handled; returning false leaves other
                // actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    CommonUtil.closeSoftKeyboard(getActivity(),cleanEt);
                    subjectName = cleanEt.getText().toString();
                    // Going through autoRefresh makes a new search start from page 1 with a
                    // cleared list.
                    smt.autoRefresh();
                    return true;
                }
                return false;
            }
        });
    }


    private void initList() {
        SupplyBean supplyBean = new SupplyBean();
            // Page size is fixed at 10, the same number successHallSupplyList and onLoadMore rely
            // on.
            supplyBean.setCurrent(page);
            supplyBean.setSize("10");
            supplyBean.setType("2");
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
        // Resets paging before the reload so the refresh asks for page 1 again.
        over=false;
        page = 1;
        // The adapter is notified only when rows were actually removed.
        if (list != null && list.size() > 0) {
            list.clear();
            if (mainTechAdapter != null) {
                mainTechAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main_tech;
    }

    @Override
    public void initViewIds(View parentView) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTechSearchEvent(TechSearchEvent event) {
        // An empty or null name is still stored and so drops the search term from later requests,
        // but only a non-empty name updates the field and refreshes.
        subjectName = event.getName();
        if (!TextUtils.isEmpty(subjectName)){
            cleanEt.setText(subjectName==null?"":subjectName);
            smt.autoRefresh();
        }
    }
}
