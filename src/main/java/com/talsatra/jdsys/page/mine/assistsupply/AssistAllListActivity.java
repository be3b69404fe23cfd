/*
 * Shows a searchable, filterable, paged list of assist supply records and opens a detail screen
 * when a row is tapped. initData attaches the adapter to the shared list and starts an automatic
 * refresh. The refresh listener resets paging and requests page 1. successSubjectPageList appends
 * each returned page and decides from its size whether more pages exist. The search box sets title
 * and the slide dialog's onSure sets the region, industry, role and supply-type filters, and each
 * then calls autoRefresh so that initList sends the new values with the next request. Industry
 * choices arrive in successIndustry, which builds a picker and passes the chosen item back into
 * the dialog.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.AssistSupplySelectSlideDialog;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.page.mine.adapter.AssistAllListAdapter;
import com.talsatra.jdsys.page.mine.assistsupply.bean.AssistListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.bean.CreatNeedBean;
import com.talsatra.jdsys.page.mine.presenter.AssistSupplyManagePresenter;
import com.talsatra.jdsys.page.mine.presenter.AssistSupplyManageView;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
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

/**
 * Of the presenter view callbacks implemented here, only successIndustry and
 * successSubjectPageList do any work; the rest are empty.
 */
public class AssistAllListActivity extends BaseMvpActivity<AssistSupplyManagePresenter> implements AssistSupplyManageView {
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;
    @BindView(R.id.clean_et)
    CleanableEditText cleanEt;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    private AssistAllListAdapter adapter;
    /**
     * The adapter renders this same list instance, so rows must be changed in place and followed
     * by a notify call rather than replacing the field.
     */
    private List<AssistListBean.RecordsBean> list = new ArrayList<>();
    /**
     * One-based page number sent as current; cleanList resets it to 1 and load more recomputes it
     * from the number of rows held.
     */
    private int page = 1;
    /**
     * Search text, null until the first search; initList sends it as is.
     */
    private String title;
    /**
     * Filter values from the slide dialog, null until its first confirmation and passed unchanged
     * into the request.
     */
    private String province, city, industryId, roleId, supplyType;
    /**
     * True once a page came back with fewer than 10 records; load more then only shows a toast.
     */
    private boolean over;
    /**
     * Created in initFreshListener, so the select click handler checks for null before showing it.
     */
    private AssistSupplySelectSlideDialog assistSupplySelectSlideDialog;

    @Override
    public int getLayout() {
        return R.layout.activity_assist_all_list;
    }

    @Override
    public void initViewIds() {
    }

    @Override
    public void initView() {
        toolbar.setTitle("辅助供需信息");
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        adapter = new AssistAllListAdapter(context, list);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        smt.autoRefresh();
        initFreshListener();
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request keeps the new first page from being appended after
                // stale rows, and re-enabling load more undoes the disable set after a short last
                // page.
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
                    // The next page is derived from the rows held: with 20 rows, 20 / 10 + 1 = 3,
                    // so the third page of 10 is requested. This holds only while every earlier
                    // page was full.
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
                // Only the search action is handled; returning false for other actions leaves them
                // to the field's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtil.closeSoftKeyboard(AssistAllListActivity.this, cleanEt);
                    // An empty box gives an empty-string title rather than null.
                    title = cleanEt.getText().toString();
                    smt.autoRefresh();
                    return true;
                }
                return false;
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (assistSupplySelectSlideDialog != null) {
                    assistSupplySelectSlideDialog.show();
                }
            }
        });
        assistSupplySelectSlideDialog = new AssistSupplySelectSlideDialog(context);
        assistSupplySelectSlideDialog.setOnClickListener(new AssistSupplySelectSlideDialog.OnClickListener() {
            @Override
            public void onSure(String province1, String city1, String industryId1, String roleId1, String supplyType1) {
                city = city1;
                province = province1;
                industryId = industryId1;
                roleId = roleId1;
                supplyType = supplyType1;
                smt.autoRefresh();
            }

            @Override
            public void onDelete() {

            }

            @Override
            public void onIndustryClist() {
                presenter.getIndustry();
            }

        });

    }

    @Override
    public void successCreat(BaseResponse baseResponse) {

    }

    @Override
    public void successDelete(BaseResponse baseResponse, int position) {

    }

    @Override
    public void successGetData(BaseResponse<CreatNeedBean> baseResponse) {

    }

    @Override
    public void successGetDictAll(BaseResponse<AllConfigBean> baseResponse) {

    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {

    }

    @Override
    public void successSendAgain(BaseResponse baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> listBaseResponse) {
        List<ConfigBean> list1 = new ArrayList<>();
        List<BaseBean> datas = listBaseResponse.getDatas();
        for (int i = 0; i < datas.size(); i++) {
            ConfigBean configBean = new ConfigBean();
            configBean.setItemValue(datas.get(i).getId());
            configBean.setItemText(datas.get(i).getClassificationName());
            list1.add(configBean);
        }
        ConfigPickerView configPickerView = new ConfigPickerView(context, list1, "行业分类");
        configPickerView.showPickerView();
        configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String itemText, String itemValue) {
                assistSupplySelectSlideDialog.setIndustryText(itemText,itemValue);
            }
        });

    }

    @Override
    public void successUpDate(BaseResponse<List<BaseBean>> listBaseResponse) {

    }

    @Override
    public void successSubjectPageList(BaseResponse<AssistListBean> baseResponse) {
        // Records are appended so that load-more pages accumulate; a refresh relies on cleanList
        // having emptied the list first.
        list.addAll(baseResponse.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        // The click listener is set again on every page. It reads the record at the tapped
        // position from the shared list and sends its id plus an "assist" extra to the detail
        // screen.
        adapter.setOnItemClickListener(new AssistAllListAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context, SupplyDetilsActivity.class);
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("assist", "assist");
                startActivity(intent);
            }
        });
        // A page shorter than 10 marks the end. For example, 7 records set over and disable load
        // more. Exactly 10 records keep load more enabled even if the next page turns out empty.
        if (baseResponse.getDatas().getRecords().size() < 10) {
            over = true;
        } else {
            over = false;
        }
        smt.setEnableLoadMore(!over);
    }

    private void initList() {
        // The size "10" must match the 10 used in the page calculation and the end-of-list check.
        BaseBean baseBean = new BaseBean();
        baseBean.setCurrent(page);
        baseBean.setSize("10");
        baseBean.setCity(city);
        baseBean.setProvince(province);
        baseBean.setIndustryId(industryId);
        baseBean.setSupplyType(supplyType);
        baseBean.setRoleId(roleId);
        baseBean.setTitle(title);
        presenter.assistSupplyAllList(baseBean);
    }

    private void cleanList() {
        over = false;
        // Paging state is reset together with the list so the next initList asks for page 1.
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
        }
        if (adapter != null) {
            // Notifying right away removes the old rows from view before the new page arrives.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected AssistSupplyManagePresenter createPresenter() {
        return new AssistSupplyManagePresenter(this);
    }
}
