package com.talsatra.jdsys.page.mine.ordermanage;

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

/**
 * Screen that holds the order list tabs.
 */
public class OrderListManageActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public int getLayout() {
        return R.layout.activity_order_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        initFragment();
    }

    private void initFragment() {

        // Each title's index becomes that fragment's tab id, so the titles and the status mapping
        // in OrderListContentFragment rely on this order.
        List<String> tittle = new ArrayList<>();
        tittle.add("全部");
        tittle.add("待处理");
        tittle.add("进行中");
        tittle.add("单方完成");
        tittle.add("已完成");
        tittle.add("我参与的");

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < tittle.size(); i++) {
            // Index 0 loads with no status filter, and indexes 1 to 5 load statuses "0" to "4".
            fragments.add(OrderListContentFragment.newInstance("" + i));
        }
        FragmentTittleAdapter fragmentTittleAdapter = new FragmentTittleAdapter(fragments, tittle, getSupportFragmentManager());
        tabId.setupWithViewPager(vp);
        vp.setAdapter(fragmentTittleAdapter);
        // The offscreen limit equals the tab count, so every tab's fragment stays alive and keeps
        // its loaded list.
        vp.setOffscreenPageLimit(tittle.size());
    }
}
