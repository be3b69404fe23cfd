/*
 * Hosts the news management screen: a tab strip over a ViewPager with one list page per status,
 * plus a toolbar action that opens the creation form. Each page is a NewsManageContentFragment
 * given its tab index as the status filter.
 */
package com.talsatra.jdsys.page.mine.newsmanage;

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

public class NewManageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void initView() {
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Opening the form with no "id" extra puts it in create mode.
                startActivity(new Intent(context, CreatNewsActivity.class));
            }
        });
        initFragment();
    }

    private void initFragment() {
        List<String> titles=new ArrayList<>();
        titles.add("全部");
        titles.add("待审核");
        titles.add("已发布");
        titles.add("已下架");
        titles.add("审核驳回");
        List<Fragment> fragmentList = new ArrayList<>();
        // The tab position becomes the status filter, so tab 0 ("全部") gets "0", and so on up to
        // "4"; changing the order of titles changes which filter each tab sends.
        for (int i =0; i < titles.size(); i++) {
            fragmentList.add(NewsManageContentFragment.newInstance(i + ""));
        }
        FragmentTittleAdapter tittleAdapter = new FragmentTittleAdapter(fragmentList, titles, getSupportFragmentManager());
        /**
         * 将ViewPager和TabLayout绑定在一起
         */
        tabId.setupWithViewPager(vp);
        // TabLayout was set up with the pager before this call and builds its tabs from this
        // adapter's titles.
        vp.setAdapter(tittleAdapter);
        // A limit equal to the page count keeps all five pages alive, so switching tabs does not
        // recreate them or refetch their lists.
        vp.setOffscreenPageLimit(titles.size());



    }

    @Override
    public int getLayout() {
        return R.layout.activity_news_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initViewIds() {

    }
}
