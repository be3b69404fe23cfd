/*
 * Shows the user's needs in five tabs, each a MainNeedManageContentFragment for one status group,
 * and opens CreatMainNeedActivity from the toolbar's right button. initView sets up the button and
 * then the pager; no list data is loaded here, since each fragment requests its own.
 */
package com.talsatra.jdsys.page.mine.mainneed;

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

public class MainNeedManageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;
    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {
        toolbar.setOnRightClickListener(new CommonToolbar.OnRightClickListener() {
            @Override
            public void onRightClick(View v) {
                // Starts the creation screen with no extras, unlike a list item tap, which passes
                // the item's id.
                startActivity(new Intent(context, CreatMainNeedActivity.class));
            }
        });
        initFragment();
    }

    /**
     * Tabs are All, Published, Closed, Under review and Review rejected; each fragment gets its
     * tab index as a string, "0" to "4", which it sends as the list filter, so title order must
     * match the filter values.
     */
    private void initFragment() {
        List<String> title = new ArrayList<>(); //标题
        title.add("全部");
        title.add("已发布");
        title.add("已关闭");
        title.add("审核中");
        title.add("审核驳回");
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < title.size(); i++) {
            list.add(MainNeedManageContentFragment.newInstance("" + i));
        }
        FragmentTittleAdapter fragmentTittleAdapter = new FragmentTittleAdapter(list, title, getSupportFragmentManager());
        //给tablayout设置关联vp
        tabId.setupWithViewPager(vp);
        vp.setAdapter(fragmentTittleAdapter);
        // A limit equal to the tab count keeps all five fragments alive once created, so switching
        // tabs does not rebuild them.
        vp.setOffscreenPageLimit(title.size());
    }

    @Override
    public int getLayout() {
        return R.layout.activity_main_need_manage;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
