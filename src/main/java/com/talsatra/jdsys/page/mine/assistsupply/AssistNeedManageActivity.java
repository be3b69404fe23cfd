/*
 * Hosts five status tabs of the user's assist supply records in a ViewPager, with one
 * AssistNeedManageContentFragment per tab; the toolbar's right button opens
 * CreatAssisMainNeedActivity.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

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

public class AssistNeedManageActivity extends BaseActivity {
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;

    @Override
    public int getLayout() {
        return R.layout.activity_main_need_manage;
    }

    @Override
    public void initViewIds() {
    }

    @Override
    public void initView() {
        toolbar.setTitle("辅助供需管理");
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                startActivity(new Intent(context,CreatAssisMainNeedActivity.class));
            }
        });
        initFragment();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Titles and fragments are built in the same order, so tab i shows the fragment created with
     * the string i, and adding a title adds a fragment.
     */
    private void initFragment() {
        List<String> tittleList = new ArrayList<>();
        tittleList.add("全部");
        tittleList.add("待审核");
        tittleList.add("审核成功");
        tittleList.add("审核驳回");
        tittleList.add("已关闭");
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < tittleList.size(); i++) {
            // The index goes in as a string ("0" to "4"), which the fragment turns into its status
            // filter.
            list.add(AssistNeedManageContentFragment.newInstance(i + ""));
        }
        FragmentTittleAdapter fragmentTittleAdapter = new FragmentTittleAdapter(list, tittleList, getSupportFragmentManager());
        tabId.setupWithViewPager(vp);
        vp.setAdapter(fragmentTittleAdapter);
        // An offscreen limit equal to the tab count keeps all five fragments alive, so switching
        // tabs does not recreate them.
        vp.setOffscreenPageLimit(tittleList.size());

    }



}
