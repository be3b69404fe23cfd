/*
 * Shows four recommendation tabs in a ViewPager. Each tab holds a fragment created with an id
 * string from "1" to "4". The layout and bound views come through BaseActivity, and the pages are
 * built in initView.
 */
package com.talsatra.jdsys.page.mine.recommend;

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

public class RecommendActivity extends BaseActivity {
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;

    @Override
    public void initView() {
        initFragment();
    }

    private void initFragment() {
        List<String> list = new ArrayList<>();
        // Titles and fragments are paired by index, so both lists must keep the same order and
        // length for each tab to show its own page.
        list.add("技术需求");
        list.add("科研成果");
        list.add("科研团队");
        list.add("技术人才");
        List<Fragment> fragments = new ArrayList<>();
        // Ids "1" and "2" share one fragment class; the id alone sets the type that fragment
        // requests and the detail type it opens.
        fragments.add(RecommendManageContentFragment.newInstance("1"));
        fragments.add(RecommendManageContentFragment.newInstance("2"));
        fragments.add(RecommendTeamFragment.newInstance("3"));
        fragments.add(RecommendPeopleFragment.newInstance("4"));

        FragmentTittleAdapter adapter = new FragmentTittleAdapter(fragments, list, getSupportFragmentManager());
        // The TabLayout is tied to the pager before the adapter is set; it follows adapter changes
        // and takes its tab labels from the adapter's titles.
        tabId.setupWithViewPager(vp);
        vp.setAdapter(adapter);
        // Using list.size() (4) as the offscreen limit keeps every page alive, so no page is
        // destroyed when the user switches tabs.
        vp.setOffscreenPageLimit(list.size());
    }


    @Override
    public int getLayout() {
        return R.layout.activity_recommend_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViewIds() {

    }
}
