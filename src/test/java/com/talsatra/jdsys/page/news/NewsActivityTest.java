/*
 * Drives the news screens in Robolectric while logged out, going through the real tabs, pager
 * fragments and list adapters. The first test goes from the category tabs, through paging one
 * category, to its detail WebView. The second test hosts FindingsFragment in a bare
 * FragmentActivity. Data arrives asynchronously, so each step polls view state with
 * AppTestSupport.waitFor instead of reading it right after setup.
 */
package com.talsatra.jdsys.page.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/** J16: news by category (paged), the news detail, the findings tabs. */
@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void categoryTabsPageTheirNewsAndOpenTheDetail() throws Exception {
        MainTestSupport.loggedOut();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = news.findViewById(R.id.tab_id);
        // The tabs are built from loaded categories, so their count of 3 is awaited before any tab
        // is read.
        AppTestSupport.waitFor(() -> tabs.getTabCount() == 3);
        assertEquals("政策解读", tabs.getTabAt(0).getText().toString());
        ViewPager vp = news.findViewById(R.id.vp);
        // The test relies on the adapter's getItem(0) being the fragment the pager shows, so that
        // its view holds the rendered rows.
        View page = ((FragmentTittleAdapter) vp.getAdapter()).getItem(0).getView();
        AppTestSupport.waitFor(() -> MainTestSupport.texts(page).contains("高新技术企业认定新政解读"));
        // This is checked only after the wait above has seen the list filled, so the title is
        // truly left out and not just not loaded yet.
        assertFalse(MainTestSupport.texts(page).contains("待审核的政策稿件"));

        tabs.getTabAt(1).select();
        NewsContentFragment industry = (NewsContentFragment) ((FragmentTittleAdapter) vp.getAdapter()).getItem(1);
        RecyclerView rcv = industry.getView().findViewById(R.id.rcv);
        AppTestSupport.waitFor(() -> {
            // Each poll moves the paused main looper's clock by 100 ms so that delayed posts, such
            // as the refresh animation, can run. Without this the condition could stay false
            // forever.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The adapter is checked for null because it is attached only when data arrives. A
            // first page holds 10 rows.
            return rcv.getAdapter() != null && rcv.getAdapter().getItemCount() == 10;
        });
        SmartRefreshLayout smt = industry.getView().findViewById(R.id.smt);
        // The pull-up: the kernel has no footer to drag here, so its load-more listener is called.
        Field listener = SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        // The field is private, so access must be forced. If the library renames the field,
        // getDeclaredField fails with NoSuchFieldException.
        listener.setAccessible(true);
        ((OnLoadMoreListener) listener.get(smt)).onLoadMore(smt);
        // The second page adds the remaining 2 rows, which takes the count from 10 to 12.
        AppTestSupport.waitFor(() -> rcv.getAdapter().getItemCount() == 12);
        ((OnLoadMoreListener) listener.get(smt)).onLoadMore(smt);
        assertEquals("已无更多数据", ShadowToast.getTextOfLatestToast());

        MainTestSupport.click(rcv.getChildAt(0));
        // getNextStartedActivity removes the intent from the queue, so it is read once and kept
        // for building the detail activity.
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewsDetilsActivity.class.getName(), detail.getComponent().getClassName());
        // The detail activity is built from the captured intent, so it gets the same "id" extra
        // that the URL check below uses.
        NewsDetilsActivity article = Robolectric.buildActivity(NewsDetilsActivity.class, detail).setup().get();
        // The WebView is nested two ViewGroups inside ll_web, so this line depends on that layout
        // nesting.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) article.findViewById(R.id.ll_web)).getChildAt(0)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/news/details/" + detail.getStringExtra("id")));
    }

    @Test
    public void findingsShowsAllNewsAndTrends() {
        MainTestSupport.loggedOut();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its tabs and lists can be found on the next
        // line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new FindingsFragment()).commitNow();
        TabLayout tabs = host.findViewById(R.id.tab_id);
        assertEquals("资讯", tabs.getTabAt(0).getText().toString());
        assertEquals("动态", tabs.getTabAt(1).getText().toString());
        // The list is searched for inside the pager, so it is the first findings page, which must
        // fill to 10 rows.
        RecyclerView news = host.findViewById(R.id.vp).findViewById(R.id.rcv);
        AppTestSupport.waitFor(() -> news.getAdapter() != null && news.getAdapter().getItemCount() == 10);
        assertTrue(MainTestSupport.texts(news).contains("科技成果转化专项资金申报指南发布"));
    }
}
