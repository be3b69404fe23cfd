/*
 * Builds the news screen from the server's category list. initData asks the presenter for the
 * titles, and successNewsTitleList turns each returned category into one tab and one
 * NewsContentFragment keyed by that category's id. The pager and tabs stay empty until that
 * callback delivers at least one category. The activity never requests article lists itself, so
 * successNewsList does nothing.
 */
package com.talsatra.jdsys.page.news;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.BaseMvpActivity;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.main.bean.NewAppDtoListBean;
import com.talsatra.jdsys.page.news.bean.NewsTitleBean;
import com.talsatra.jdsys.page.news.prestener.NewsPresenter;
import com.talsatra.jdsys.page.news.prestener.NewsView;
import com.talsatra.jdsys.view.CommonToolbar;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseMvpActivity<NewsPresenter> implements NewsView {


    @BindView(R.id.tab_id)
    TabLayout tabId;
    @BindView(R.id.toolbar)
    CommonToolbar toolbar;

    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    public void initViewIds() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter.newsTitle();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_news;
    }

    @Override
    protected NewsPresenter createPresenter() {
        return new NewsPresenter(this);
    }

    @Override
    public void successNewsTitleList(BaseResponse<List<NewsTitleBean>> response) {
        List<NewsTitleBean> beans = response.getDatas();
        List<String> tittle = new ArrayList();
        List<Fragment> fragments = new ArrayList();
        // With a null or empty category list no adapter is set, so the pager shows nothing.
        if (null != beans && beans.size() > 0) {
            for (int i = 0; i < beans.size(); i++) {
                tittle.add(beans.get(i).getName());
            }
            // Titles and fragments are filled in the same order, so index i of both lists
            // describes one category; for example, categories {id 3, "A"} and {id 7, "B"} give
            // tabs A and B over pages that load categories "3" and "7".
            for (int i = 0; i < beans.size(); i++) {
                fragments.add(NewsContentFragment.newInstance("" + beans.get(i).getId()));
            }

            FragmentTittleAdapter adapter = new FragmentTittleAdapter(fragments, tittle, getSupportFragmentManager());
            tabId.setupWithViewPager(vp);
            vp.setAdapter(adapter);
            vp.setOffscreenPageLimit(tittle.size());
        }
    }

    @Override
    public void successNewsList(BaseResponse<List<NewAppDtoListBean>> response) {

    }
}
