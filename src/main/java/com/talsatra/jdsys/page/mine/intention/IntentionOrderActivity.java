/*
 * Hosts two tabs of intention orders, received and sent, each an IntentionOrderFragment in a view
 * pager that is linked to the tab layout.
 */
package com.talsatra.jdsys.page.mine.intention;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseActivity;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 用意
 */
public class IntentionOrderActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tab_id)
    XTabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public int getLayout() {
        return R.layout.activity_intention_order;
    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        initFragment();
    }

    private void initFragment() {
        List<String> tittleList = new ArrayList<>();
        tittleList.add("发给我的");
        tittleList.add("我发起的");
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < tittleList.size(); i++) {
            // Each fragment gets its tab index as a string: "0" for the received tab and "1" for
            // the sent tab.
            IntentionOrderFragment intentionOrderFragment = IntentionOrderFragment.newInstance(i + "");
            fragmentList.add(intentionOrderFragment);
        }
        FragmentTittleAdapter adapter = new FragmentTittleAdapter(fragmentList, tittleList, getSupportFragmentManager());
        vp.setAdapter(adapter);
        // Setting the limit to the tab count keeps both fragments alive while the user switches
        // tabs.
        vp.setOffscreenPageLimit(tittleList.size());
        // The tabs are built from the pager's adapter, so the adapter must be set first.
        tabId.setupWithViewPager(vp);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
