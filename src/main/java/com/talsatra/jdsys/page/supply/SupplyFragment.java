/*
 * Shows a supply page with two short preview lists, each holding up to five items, and two entry
 * tiles that open the full hall screen. On start it asks the presenter for the first page of type
 * "1" (top list) and type "3" (bottom list). successHallSupplyList fills the top list and
 * successHallSupplyDownList fills the bottom one. Tapping an item opens SupplyDetilsActivity with
 * the item's id and type. Pull-to-refresh empties both lists and sends both requests again.
 */
package com.talsatra.jdsys.page.supply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.adapter.MainTechAdapter;
import com.talsatra.jdsys.page.main.bean.SubjectAppDtoListBean;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.supply.bean.SupplyBean;
import com.talsatra.jdsys.page.supply.bean.SupplyDetilsBean;
import com.talsatra.jdsys.page.supply.bean.SupplyListBean;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallPresenter;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SupplyFragment extends BaseMvpFragment<SupplyHallPresenter> implements SupplyHallView {


    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.ll_tech_left)
    LinearLayout llTechLeft;
    @BindView(R.id.ll_tech_right)
    LinearLayout llTechRight;
    @BindView(R.id.rcv_top)
    RecyclerView rcvTop;
    @BindView(R.id.rcv_down)
    RecyclerView rcvDown;
    @BindView(R.id.smt)
    SmartRefreshLayout smt;

    /**
     * mainTechAdapter draws the bottom list (rcvDown) and mainTechUpAdapter draws the top list
     * (rcvTop).
     */
    private MainTechAdapter mainTechAdapter;
    private MainTechAdapter mainTechUpAdapter;

    /**
     * Each adapter is built on one of these list objects, so later code may only clear or add to
     * them; assigning a new list would leave its adapter drawing the old one.
     */
    private List<SubjectAppDtoListBean> subjectAppDtoUpList = new ArrayList<>();
    private List<SubjectAppDtoListBean> subjectAppDtodownList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.fragment_supply;
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void initView(View view) {
        mainTechAdapter = new MainTechAdapter(context, subjectAppDtodownList);
        rcvDown.setAdapter(mainTechAdapter);
        rcvDown.setLayoutManager(new LinearLayoutManager(context));

        mainTechUpAdapter = new MainTechAdapter(context, subjectAppDtoUpList);
        rcvTop.setAdapter(mainTechUpAdapter);
        rcvTop.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initDataUp();
        initDataDown();
        initFreshListener();
    }

    @Override
    protected SupplyHallPresenter createPresenter() {
        return new SupplyHallPresenter(this);
    }




    private void initFreshListener() {
        // Load-more is turned off because each section only ever shows page 1 of five items.
        smt.setEnableLoadMore(false);
        smt.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The lists are emptied before the new requests, so the responses replace the old
                // rows instead of being appended after them.
                cleanList();
                initDataUp();
                initDataDown();
                // Both indicators are closed as soon as the requests are sent, not when their
                // responses arrive.
                smt.finishLoadMore();
                smt.finishRefresh();
            }
        });
    }

    @Override
    public void successHallSupplyList(BaseResponse<SupplyListBean> baseResponse) {
        // New items are appended to the top list. The click listener is set again on each
        // response, and it reads the list at tap time, so a position always indexes the list's
        // current contents.
        subjectAppDtoUpList.addAll(baseResponse.getDatas().getSubjectAppDtoList());
        mainTechUpAdapter.notifyDataSetChanged();
        mainTechUpAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent1 = new Intent(context, SupplyDetilsActivity.class);
                // The details screen gets the tapped item's id and type as the extras "id" and
                // "type".
                intent1.putExtra("id", subjectAppDtoUpList.get(position).getId());
                intent1.putExtra("type", subjectAppDtoUpList.get(position).getType());
                startActivity(intent1);
            }
        });
    }

    @Override
    public void successHallSupplyDownList(BaseResponse<SupplyListBean> baseResponse) {
        // Same flow as the top list, but for the bottom list and its adapter.
        subjectAppDtodownList.addAll(baseResponse.getDatas().getSubjectAppDtoList());
        mainTechAdapter.notifyDataSetChanged();
        mainTechAdapter.setOnItemClickListener(new MainTechAdapter.OnItemClickListener() {
            @Override
            public void itemClick(int position) {
                Intent intent1 = new Intent(context, SupplyDetilsActivity.class);
                intent1.putExtra("id", subjectAppDtodownList.get(position).getId());
                intent1.putExtra("type", subjectAppDtodownList.get(position).getType());
                startActivity(intent1);
            }
        });
    }

    /**
     * The callbacks from here down are required by SupplyHallView and have no use on this screen.
     */
    @Override
    public void successSupplyDetils(BaseResponse<SupplyDetilsBean> baseResponse) {

    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> o) {

    }

    @Override
    public void successGetData(BaseResponse<SupplyDetilsBean> o) {

    }

    @Override
    public void successgetDictByCode(BaseResponse<AllConfigBean> baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successFollow(BaseResponse o) {

    }

    @Override
    public void successUnFollow(BaseResponse o) {

    }

    /**
     * The left tile sends source "1" and the right tile sends source "2". SupplyHallActivity turns
     * these into request type "1" or "3", which are the same types these preview lists use.
     */
    @OnClick({R.id.ll_tech_left, R.id.ll_tech_right})
    public void onClick(View view) {
        Intent intent = new Intent(getActivity(), SupplyHallActivity.class);
        switch (view.getId()) {
            case R.id.ll_tech_left:
                intent.putExtra("source", "1");
                startActivity(intent);
                break;
            case R.id.ll_tech_right:
                intent.putExtra("source", "2");
                startActivity(intent);
                break;
        }
    }

    private void initDataUp() {
        SupplyBean supplyBean = new SupplyBean();
        // The page number is an int, while size and type are passed as strings.
        supplyBean.setCurrent(1);
        supplyBean.setSize("5");
        supplyBean.setType("1");
        presenter.getAppSubjectHall(supplyBean);
    }


    private void initDataDown() {
        SupplyBean supplyBean = new SupplyBean();
        supplyBean.setCurrent(1);
        supplyBean.setSize("5");
        // Type "3" is the bottom section; the top section uses type "1".
        supplyBean.setType("3");
        presenter.getAppSubjectHallDwon(supplyBean);
    }
    /**
     * Both adapters are notified even when their list was already empty, so the two views always
     * redraw after a refresh.
     */
    private void cleanList() {
        if (subjectAppDtoUpList != null && subjectAppDtoUpList.size() > 0) {
            subjectAppDtoUpList.clear();
        }
        if (subjectAppDtodownList != null && subjectAppDtodownList.size() > 0) {
            subjectAppDtodownList.clear();
        }
        if (mainTechAdapter != null) {
            mainTechAdapter.notifyDataSetChanged();
        }
        if (mainTechUpAdapter != null) {
            mainTechUpAdapter.notifyDataSetChanged();
        }
    }
}
