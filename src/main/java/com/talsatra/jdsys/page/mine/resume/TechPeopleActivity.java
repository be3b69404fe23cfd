/*
 * Shows a paged, filterable list of resumes, 10 per page, with pull-to-refresh and load-more.
 * initData requests the first page and the education dictionary. The dictionary reply builds the
 * filter dialog: its industry action fetches industries, and its confirm stores the filter and
 * triggers a refresh. initList builds each page request from page and the filter fields. Its
 * reply, successResumePageList, appends rows and sets over when fewer than 10 arrive, which stops
 * further loading. A refresh resets page, over and the rows before asking again.
 */
package com.talsatra.jdsys.page.mine.resume;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.dialog.ConfigPickerView;
import com.talsatra.jdsys.dialog.TechPeopleSelectSlideDialog;
import com.talsatra.jdsys.page.main.WebActivity;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;
import com.talsatra.jdsys.page.mine.presenter.ResumePresenter;
import com.talsatra.jdsys.page.mine.presenter.ResumeView;
import com.talsatra.jdsys.page.mine.resume.adapter.TechPeopleAdapter;
import com.talsatra.jdsys.page.mine.resume.bean.ResumeBean;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;
import com.talsatra.jdsys.utils.MyToast;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class TechPeopleActivity extends BaseMvpActivity<ResumePresenter> implements ResumeView {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;

    /**
     * Shared with the adapter. Replies append to it and cleanList empties it.
     */
    private List<ResumePageListBean.RecordsBean> list;
    private TechPeopleAdapter adapter;
    /**
     * Null until the education dictionary arrives, so the filter button does nothing before then.
     */
    private TechPeopleSelectSlideDialog selectSlideDialog;
    private List<ConfigBean> eduList = new ArrayList<>();
    /**
     * Filter values stay null until the first confirm in the dialog; initList sends them as they
     * are.
     */
    private String province;
    private String city;
    private String industryId;
    private String education;
    private String experience;
    /**
     * One-based page number. cleanList sets it to 1, and load-more recomputes it from the row
     * count.
     */
    private int page = 1;

    /**
     * True once a reply held fewer than 10 records; it blocks load-more until the next refresh.
     */
    private boolean over;

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        list = new ArrayList<>();
        // The adapter gets the same list instance, so notifyDataSetChanged shows rows appended
        // later.
        adapter = new TechPeopleAdapter(context, list, true);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        ivToolbarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebActivity.class);
                // Opens the web screen with these fixed extras.
                intent.putExtra("type", "6");
                intent.putExtra("url", "jyp");
                intent.putExtra("title", "鲸英聘");
                startActivity(intent);
            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initList();
        initFreshListener();
        // The filter dialog is created only when this dictionary reply arrives.
        presenter.getDictByCode( "education");
    }

    private void initFreshListener() {
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Rows are cleared and page reset before initList, so the new first page replaces
                // the old rows. Load-more is re-enabled because a short page may have turned it
                // off.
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
                // When the last reply was a short page, no request is sent and only a toast is
                // shown.
                if (over) {
                    MyToast.show(context, "已无更多数据");
                } else {
                    // page is set from the rows shown before the request, so after pages 1 and 2 the next load asks
                    // for 3.
                    page = list.size() / 10 + 1;
                    initList();
                }
                smt.finishLoadMore();
                smt.finishRefresh();


            }
        });

        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectSlideDialog != null) {
                    selectSlideDialog.show();
                }
            }
        });
    }

    @Override
    protected ResumePresenter createPresenter() {
        return new ResumePresenter(this);
    }

    @Override
    public void successGetDictCode(BaseResponse<List<ConfigBean>> baseResponse) {
        // An extra first entry, shown as unlimited, carries an empty id and value, so choosing it
        // sends an empty education.
        eduList.clear();
        ConfigBean configBean = new ConfigBean();
        configBean.setItemText("不限");
        configBean.setItemId("");
        configBean.setItemValue("");
        eduList.add(configBean);
        eduList.addAll(baseResponse.getDatas());

        // A new dialog is built on every dictionary reply, replacing the old one.
        selectSlideDialog = new TechPeopleSelectSlideDialog(context, eduList);
        selectSlideDialog.setOnClickListener(new TechPeopleSelectSlideDialog.OnClickListener() {

            @Override
            public void onIndustryClist() {
                presenter.getIndustry();
            }

            @Override
            public void onSure(String p, String c, String Id, String edu, String exp) {
                province = p;
                city = c;
                industryId = Id;
                education = edu;
                experience = exp;
                // autoRefresh runs onRefresh, which clears the rows and reloads page 1 with the
                // new filter values.
                smt.autoRefresh();
            }

            @Override
            public void onDelete() {

            }
        });

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {
        // The chosen industry goes only to the dialog; it reaches industryId through onSure when
        // the user confirms.
        List<BaseBean> datas = baseResponse.getDatas();
        List<ConfigBean> list = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            ConfigBean bean = new ConfigBean();
            bean.setItemValue(datas.get(i).getId());
            bean.setItemText(datas.get(i).getClassificationName());
            list.add(bean);
        }

        ConfigPickerView configPickerView = new ConfigPickerView(context, list, "行业分类");
        configPickerView.showPickerView();
        configPickerView.setOnClickListener(new ConfigPickerView.OnClickListener() {
            @Override
            public void onClick(String name, String id) {
                if(selectSlideDialog!=null){
                    selectSlideDialog.setIndustryText(name,id);
                }
            }
        });

    }

    @Override
    public void successResume(BaseResponse<ResumeBean> o) {

    }

    @Override
    public void successResumePageList(BaseResponse<ResumePageListBean> o) {
        // Rows are appended, not replaced, and the click listener is set again on each reply. A
        // click uses its position in list to send that row's user id to the detail screen.
        list.addAll(o.getDatas().getRecords());
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new TechPeopleAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent = new Intent(context,ResumeDetilsActivity.class);
                intent.putExtra("id",list.get(position).getUserId());
                startActivity(intent);
            }
        });
        // For example, 10 records leave over false and load-more on, while 7 records set over true
        // and turn load-more off.
        over = o.getDatas().getRecords().size() < 10;
        smt.setEnableLoadMore(!over);

    }

    @Override
    public void successUpDate(BaseResponse<BaseBean> o) {

    }

    @Override
    public void successChange(BaseResponse o) {

    }

    private void initList() {

        BaseBean bean = new BaseBean();
        bean.setCurrent(page);
        // This size must match the 10 used by the load-more page arithmetic and by the over check.
        bean.setSize("10");
        bean.setProvince(province);
        bean.setCity(city);
        bean.setIndustryId(industryId);
        bean.setEducation(education);
        bean.setExperience(experience);
        presenter.resumePageList(bean);
    }

    private void cleanList() {
        // Resets the paging state and notifies the adapter only if there were rows to remove.
        over = false;
        page = 1;
        if (list != null && list.size() > 0) {
            list.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields after super.onCreate.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_tech_people;
    }
}
