/*
 * Hosts the achievement management screen: five tabs, each a content fragment listing the records
 * for one review state or for all of them. The toolbar's right button opens the add form without
 * an id, so it starts in add mode.
 */
package com.talsatra.jdsys.page.mine.techachievement;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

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
 * 科研成果管理
 */

public class TechAchievementManageActivity extends BaseActivity {
    @Override
    public int getLayout() {
        return R.layout.activity_main_need_manage;
    }

    @Override
    public void initViewIds() {
    }

    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void initView() {
        toolbar.setTitle("科研成果管理");
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {

            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(context, CreatTechAchievementActivity.class));
            }
        });
        initFragment();
    }

    private void initFragment() {
        List<String> mTitles = new ArrayList<>();
        mTitles.add("全部");
        mTitles.add("待审核");
        mTitles.add("审核成功");
        mTitles.add("审核驳回");
        mTitles.add("已关闭");
        List<Fragment> mFragments = new ArrayList<>();
        // Each fragment gets its tab index as a string, "0" to "4", and turns it into its own list
        // filter.
        for (int i = 0; i < mTitles.size(); i++) {
            mFragments.add(TechAchievementManageContentFragment.newInstance(i + ""));
        }

        FragmentTittleAdapter fragmentTittleAdapter = new FragmentTittleAdapter(mFragments, mTitles, getSupportFragmentManager());
        tabId.setupWithViewPager(vp);
        vp.setAdapter(fragmentTittleAdapter);
        // A limit equal to the tab count keeps every page loaded, so each tab's list survives
        // switching tabs.
        vp.setOffscreenPageLimit(mTitles.size());
    }


    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
