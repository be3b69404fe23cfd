/*
 * Screen with a TabLayout over a ViewPager holding three ActiviesManageContentFragment pages,
 * labelled all, ongoing and ended. Each page gets its own status filter, which it sends as the
 * request status.
 */
package com.talsatra.jdsys.page.mine.acitivitymanage;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseActivity;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**活动管理
 *
 */
public class ActivityManageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;


    @Override
    public int getLayout() {
        return R.layout.activity_activity_manage;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        initFragment();
    }

    private void initFragment() {
        List<String> titles=new ArrayList<>();
        titles.add("全部");
        titles.add("进行中");
        titles.add("已结束");
        List<Fragment> fragmentList = new ArrayList<>();
        // The status values "", "1" and "3" are paired by index with the three titles, so both
        // lists must keep the same order.
        fragmentList.add(ActiviesManageContentFragment.newInstance(""));
        fragmentList.add(ActiviesManageContentFragment.newInstance("1"));
        fragmentList.add(ActiviesManageContentFragment.newInstance("3"));
        FragmentTittleAdapter mAdapter = new FragmentTittleAdapter(fragmentList, titles,getSupportFragmentManager());
        tabId.setupWithViewPager(vp);
        vp.setAdapter(mAdapter);
        // A limit equal to the tab count keeps every page alive, so each fragment keeps its loaded
        // list and paging state when the user switches tabs.
        vp.setOffscreenPageLimit(titles.size());
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
