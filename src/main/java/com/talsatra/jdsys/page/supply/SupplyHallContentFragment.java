/*
 * Loads and lists the first page of one supply-hall type. initData builds a SupplyBean from the
 * "type" argument and asks the presenter for it. The presenter answers through the SupplyHallView
 * callbacks, where only successHallSupplyList does any work: it refills the list that the adapter
 * shares. Tapping a row opens SupplyDetilsActivity with that row's id and type.
 */
package com.talsatra.jdsys.page.supply;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the supply hall: the first page of one hall type (the "type" argument); a row opens
 * its detail. Nothing in the app hosts it (SupplyHallActivity lists its tabs itself).
 */
public class SupplyHallContentFragment extends BaseMvpFragment<SupplyHallPresenter> implements SupplyHallView {

    @BindView(R.id.rcv)
    RecyclerView rcv;

    /**
     * The same list instance is handed to the adapter, so clearing and refilling it here followed
     * by notifyDataSetChanged is how new rows reach the screen.
     */
    private final List<SubjectAppDtoListBean> list = new ArrayList<>();
    private MainTechAdapter adapter;

    /**
     * The type travels in the arguments Bundle rather than a field, so it is still there when the
     * system recreates the fragment.
     */
    public static SupplyHallContentFragment newInstance(String type) {
        SupplyHallContentFragment fragment = new SupplyHallContentFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_supply_hall_content;
    }

    @Override
    public void initViewIds(View view) {
    }

    @Override
    public void initView(View view) {
        adapter = new MainTechAdapter(context, list, true);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(context));
        // The position indexes list directly, so it relies on list and adapter being in step,
        // which successHallSupplyList keeps by notifying right after each refill.
        adapter.setOnItemClickListener(position -> {
            Intent intent = new Intent(context, SupplyDetilsActivity.class);
            intent.putExtra("id", list.get(position).getId());
            intent.putExtra("type", list.get(position).getType());
            startActivity(intent);
        });
    }

    /**
     * Always asks for page 1 with 10 rows; the page size is sent as a string. When there are no
     * arguments the type is null and the request goes out without one.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        SupplyBean bean = new SupplyBean();
        bean.setCurrent(1);
        bean.setSize("10");
        bean.setType(getArguments() == null ? null : getArguments().getString("type"));
        // The result comes back in successHallSupplyList.
        presenter.getAppSubjectHall(bean);
    }

    @Override
    protected SupplyHallPresenter createPresenter() {
        // The presenter is given this fragment as the SupplyHallView it reports to.
        return new SupplyHallPresenter(this);
    }

    /**
     * Replaces the whole list instead of appending to it. It expects getDatas() and its entry list
     * to be non-null, because addAll throws NullPointerException on a null collection.
     */
    @Override
    public void successHallSupplyList(BaseResponse<SupplyListBean> response) {
        list.clear();
        list.addAll(response.getDatas().getSubjectAppDtoList());
        adapter.notifyDataSetChanged();
    }

    /**
     * The remaining SupplyHallView callbacks are left empty, because this tab only issues the one
     * list request.
     */
    @Override
    public void successHallSupplyDownList(BaseResponse<SupplyListBean> response) {
    }

    @Override
    public void successFollow(BaseResponse response) {
    }

    @Override
    public void successUnFollow(BaseResponse response) {
    }

    @Override
    public void successSupplyDetils(BaseResponse<SupplyDetilsBean> response) {
    }

    @Override
    public void successGetData(BaseResponse<SupplyDetilsBean> response) {
    }

    @Override
    public void successgetDictByCode(BaseResponse<AllConfigBean> response) {
    }

    @Override
    public void successgetUserSig(BaseResponse<ImBean> response) {
    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> response) {
    }
}
