/*
 * Screen that hosts the chat conversation list in a one-page ViewPager and links to the system
 * message list. initView applies ImmersionBar styling to the status and navigation bars, using the
 * tbr toolbar as the title bar. initData builds parallel lists of titles and fragments, wraps them
 * in a FragmentTittleAdapter and attaches it to the pager. The activity uses MainFragmentPresenter
 * and implements MainFragmentView, but all four of its callbacks are empty, so any response they
 * receive is discarded. Clicks on the back icon and the system message label are handled in
 * onClick.
 */
package com.talsatra.jdsys.page.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.main.adapter.HotSearchBean;
import com.talsatra.jdsys.page.main.bean.MainContantBean;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.main.presenter.MainFragmentPresenter;
import com.talsatra.jdsys.page.main.presenter.MainFragmentView;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;
import com.tencent.qcloud.tuikit.tuiconversation.ui.page.TUIConversationFragment;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseMvpActivity<MainFragmentPresenter> implements MainFragmentView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_unread)
    TextView tvUnread;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tbr)
    Toolbar tbr;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_system_message)
    TextView tvSystemMessage;

    @Override
    public int getLayout() {
        return R.layout.activity_message;
    }

    @Override
    public void initView() {
        ImmersionBar.with(this)
                .titleBar(R.id.tbr)
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .navigationBarColor("#D1DAFF")
                .init();
    }


    @Override
    public void initViewIds() {


    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The titles and fragments lists are built in the same order, one entry each, so index 0
        // pairs the title with the conversation fragment; adding a page means appending to both.
        ArrayList<String> titles = new ArrayList<>();
        titles.add("首页");


        List<Fragment> fragments = new ArrayList<>();

        TUIConversationFragment conversationFragment = new TUIConversationFragment();
        fragments.add(conversationFragment);

        FragmentTittleAdapter fragmentTittleAdapter = new FragmentTittleAdapter(fragments, titles, getSupportFragmentManager());
        vp.setAdapter(fragmentTittleAdapter);
        // The limit equals the page count (currently 1), so every page stays alive offscreen
        // instead of being destroyed and recreated when swiping.
        vp.setOffscreenPageLimit(fragments.size());

    }


    @Override
    protected MainFragmentPresenter createPresenter() {
        return new MainFragmentPresenter(this);
    }

    @Override
    public void successMainFragment(BaseResponse<MainContantBean> baseResponse) {

    }

    @Override
    public void successNewsList(BaseResponse<List<NewAppDtoListBean>> baseResponse) {

    }

    @Override
    public void successHotSearch(BaseResponse<List<HotSearchBean>> baseResponse) {

    }

    @Override
    public void successNewsTitleList(BaseResponse<List<NewsTitleBean>> baseResponse) {

    }



    /**
     * Butter Knife binds this method to both view ids; the switch dispatches on the clicked view's
     * id, and any other id falls to the empty default.
     */
    @OnClick({R.id.iv_back, R.id.tv_system_message})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_system_message:
                startActivity(new Intent(context, SystemMessageListActivity.class));
                break;
            default:
                break;
        }
    }
}
