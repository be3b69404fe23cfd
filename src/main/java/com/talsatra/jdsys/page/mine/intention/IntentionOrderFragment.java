package com.talsatra.jdsys.page.mine.intention;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseMvpFragment;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.login.bean.ImBean;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.mine.bean.AllConfigBean;
import com.talsatra.jdsys.page.supply.bean.SupplyDetilsBean;
import com.talsatra.jdsys.page.supply.bean.SupplyListBean;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallPresenter;
import com.talsatra.jdsys.page.supply.presenter.SupplyHallView;

import java.util.ArrayList;
import java.util.List;

public class IntentionOrderFragment extends BaseMvpFragment<SupplyHallPresenter> implements SupplyHallView {
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.rcv)
    ViewPager vp;


    public static IntentionOrderFragment newInstance(String tabId) {
        Bundle args = new Bundle();
        IntentionOrderFragment fragment = new IntentionOrderFragment();
        args.putString("tabId", tabId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
       return R.layout.fragment_intention_order_content;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        List<String>list=new ArrayList<>();
        list.add("全部");
        list.add("待处理");
        list.add("已完成");
        list.add("已拒绝");
        String isNeedSupply= getArguments().getString("tabId");
        List<Fragment>fragmentList=new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            fragmentList.add(IntentionOrderContentFragment.newInstance(i+"",isNeedSupply));
        }

        FragmentTittleAdapter adapter = new FragmentTittleAdapter(fragmentList, list, getChildFragmentManager());
        vp.setAdapter(adapter);
        vp.setOffscreenPageLimit(list.size());
        tabId.setupWithViewPager(vp);
    }

    @Override
    public void initViewIds(View view) {

    }

    @Override
    public void successUnFollow(BaseResponse response) {

    }


    @Override
    public void successgetUserSig(BaseResponse<ImBean> response) {

    }

    @Override
    protected SupplyHallPresenter createPresenter() {
        return new SupplyHallPresenter(this);
    }

    @Override
    public void successFollow(BaseResponse response) {

    }

    @Override
    public void successHallSupplyList(BaseResponse<SupplyListBean> baseResponse) {

    }

    @Override
    public void successIndustry(BaseResponse<List<BaseBean>> baseResponse) {

    }

    @Override
    public void successGetData(BaseResponse<SupplyDetilsBean> response) {

    }

    @Override
    public void successSupplyDetils(BaseResponse<SupplyDetilsBean> baseResponse) {

    }


    @Override
    public void successHallSupplyDownList(BaseResponse<SupplyListBean> baseResponse) {

    }

    @Override
    public void successgetDictByCode(BaseResponse<AllConfigBean> baseResponse) {

    }
}
