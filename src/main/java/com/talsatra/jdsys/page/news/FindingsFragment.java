/*
 * Hosts a two-tab pager. A fixed title list and a matching fragment list (a news list with an
 * empty category id, then a trends list) go to FragmentTittleAdapter, and the TabLayout is tied to
 * the pager so each title labels the page at the same index.
 */
package com.talsatra.jdsys.page.news;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseFragment;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;

import java.util.ArrayList;
import java.util.List;

public class FindingsFragment extends BaseFragment {


    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;


    @Override
    public void initViewIds(View view) {

    }


    @Override
    public void initView(View view) {
        initFragment();
    }

    private void initFragment() {

        List<String> tittle = new ArrayList();
        List<Fragment> fragments = new ArrayList();
        tittle.add("资讯");
        tittle.add("动态");

        fragments.add(NewsContentFragment.newInstance(""));
        fragments.add(new TrendsContentFragment());

        // The child fragment manager is used because the pages live inside this fragment, not
        // directly in the activity.
        FragmentTittleAdapter adapter = new FragmentTittleAdapter(fragments, tittle, getChildFragmentManager());
        tabId.setupWithViewPager(vp);
        vp.setAdapter(adapter);
        // A limit equal to the page count keeps both pages alive when the user switches tabs.
        vp.setOffscreenPageLimit(tittle.size());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_findings;
    }
}
