/*
 * Drives the home tab of MainActivity while logged out. It waits for content from the server to
 * appear before checking the sections, the search hint and the screen each entry opens. Every
 * click is followed by popping the next started intent from the application shadow, so clicks and
 * reads must alternate one to one. The refresh test adds one subject row and one news row to the
 * server's store under its lock. It removes them in a finally block so later tests see the
 * original data. Both tests assign the shared controller field, which tearDown then shuts down.
 */
package com.talsatra.jdsys.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.activity.ActivityActivity;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.mine.resume.TechPeopleActivity;
import com.talsatra.jdsys.page.news.NewsActivity;
import com.talsatra.jdsys.page.news.NewsDetilsActivity;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
import com.talsatra.jdsys.page.supply.SupplyHallActivity;
import com.talsatra.jdsys.page.supply.TechNeedOrAchievementActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** J14: the home tab, filled from the server; each entry opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * Every test must assign this before anything can fail, because tearDown calls pause on it
     * without a null check.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        // Walks the activity through the remaining lifecycle steps in the order Android requires,
        // so nothing from this test stays resumed for the next one.
        controller.pause().stop().destroy();
    }

    /**
     * Robolectric queues started intents, and getNextStartedActivity removes the oldest one. This
     * only returns the intent this click produced if no earlier start was left unread. A click
     * that starts nothing yields null, and the caller's getComponent then throws.
     */
    private static Intent clickAndGetStarted(View view) {
        MainTestSupport.click(view);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsSectionsAndOpensScreens() {
        // The logged-out state matters: the message and mine icons are expected to route to
        // LoginActivity in the table below.
        MainTestSupport.loggedOut();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View home = activity.findViewById(R.id.smt);
        // Home content is loaded asynchronously, so waitFor polls until this news title is
        // rendered before any section is asserted.
        AppTestSupport.waitFor(() -> MainTestSupport.texts(home).contains("科技成果转化专项资金申报指南发布"));
        String texts = MainTestSupport.texts(home);
        for (String shown : new String[]{"智能传感实验室", "高精度温湿度传感器算法优化", "政策解读", "行业动态"}) {
            // The shown string is the assertion message, so a failure names the missing text.
            assertTrue(shown, texts.contains(shown));
        }
        assertEquals("大家都在搜: 传感器", ((TextView) activity.findViewById(R.id.tv_search)).getHint().toString());

        // Each pair is a view id and the activity class its click must start. The needs and
        // achievements entries open the same class, so the loop cannot tell them apart; the extra
        // is checked separately below.
        Object[][] entries = {
                {R.id.tv_team_export, TeamExportActivity.class}, {R.id.tv_people, TechPeopleActivity.class},
                {R.id.tv_tech_need, TechNeedOrAchievementActivity.class}, {R.id.tv_achievements, TechNeedOrAchievementActivity.class},
                {R.id.tv_safe, SafeActivity.class}, {R.id.tv_activity, ActivityActivity.class},
                {R.id.tv_tech, TechCustomActivity.class}, {R.id.tv_news, NewsActivity.class},
                {R.id.iv_adv, SupplyHallActivity.class}, {R.id.iv_bissness, SupplyHallActivity.class},
                {R.id.tv_people_more, TechPeopleActivity.class}, {R.id.tv_news_more, NewsActivity.class},
                {R.id.tv_search, SearchActivity.class}, {R.id.iv_message, LoginActivity.class}, {R.id.iv_mine, LoginActivity.class}};
        for (Object[] entry : entries) {
            Intent started = clickAndGetStarted(activity.findViewById((Integer) entry[0]));
            // Only the component class is compared here; extras are ignored in this loop.
            assertEquals(((Class<?>) entry[1]).getName(), started.getComponent().getClassName());
        }
        // Clicked a second time because the loop compared only the component. The "type" extra "4"
        // is what distinguishes achievements from the needs entry.
        Intent achievements = clickAndGetStarted(activity.findViewById(R.id.tv_achievements));
        assertEquals("4", achievements.getStringExtra("type"));

        RecyclerView tech = activity.findViewById(R.id.rcvTech);
        // getChildAt(0) is the first laid-out row, so the recycler must already have at least one
        // child. That row's id "1" travels as the "id" extra.
        Intent detail = clickAndGetStarted(tech.getChildAt(0));
        assertEquals(SupplyDetilsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
        // The news list is looked up inside the vp_news pager. findViewById searches depth-first,
        // so this returns the first rcv it meets there.
        RecyclerView news = activity.findViewById(R.id.vp_news).findViewById(R.id.rcv);
        assertEquals(NewsDetilsActivity.class.getName(), clickAndGetStarted(news.getChildAt(0)).getComponent().getClassName());

        // The more links switch tabs inside the same activity rather than starting one:
        // tv_team_more selects page 2 and tv_tech_bottom selects page 1.
        ViewPager vp = activity.findViewById(R.id.vp);
        MainTestSupport.click(activity.findViewById(R.id.tv_team_more));
        assertEquals(2, vp.getCurrentItem());
        MainTestSupport.click(activity.findViewById(R.id.tv_tech_bottom));
        assertEquals(1, vp.getCurrentItem());
    }

    /** A refresh shows the new rows; each news tab lists every item once. */
    @Test
    public void pullToRefreshShowsNewRecommendations() {
        MainTestSupport.loggedOut();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        View home = controller.get().findViewById(R.id.smt);
        // Waits for the first load before inserting rows, so the new rows can only appear through
        // the refresh.
        AppTestSupport.waitFor(() -> MainTestSupport.texts(home).contains("高精度温湿度传感器算法优化"));
        // Added at index 0 below, so this subject heads its table. recommend true and an empty
        // labelList give it the fields the home list reads.
        JsonObject subject = new JsonObject();
        subject.addProperty("id", "home-1");
        subject.addProperty("type", "1");
        subject.addProperty("grounding", "1");
        subject.addProperty("recommend", true);
        subject.addProperty("title", "首页刷新后的新成果");
        subject.add("labelList", new JsonArray());
        JsonObject news = new JsonObject();
        news.addProperty("id", "home-news-1");
        news.addProperty("categoryId", "1");
        news.addProperty("type", "2");
        news.addProperty("ntitle", "首页刷新后的新资讯");
        news.addProperty("createTime", "2024-06-10");
        // Changes hold the store's monitor, the same lock the other tests take when they read it.
        synchronized (AppTestSupport.server().store) {
            AppTestSupport.server().store.table("subject").add(0, subject);
            AppTestSupport.server().store.table("news").add(news);
        }
        // The finally block removes both rows even when an assertion fails, leaving the shared
        // store as it was for later tests.
        try {
            ((SmartRefreshLayout) home).autoRefresh();
            AppTestSupport.waitFor(() -> {
                // Each poll advances the main looper by 100 ms so that posted refresh callbacks
                // run. Without this, the awaited text may never be bound.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                String texts = MainTestSupport.texts(home);
                return texts.contains("首页刷新后的新成果") && texts.contains("首页刷新后的新资讯");
            });
            // Counts occurrences per title. split with limit -1 keeps trailing empty pieces, so a
            // title shown exactly once gives 2 pieces. For example, "xAyAz" split on "A" gives 3,
            // which would mean a duplicate row.
            String newsTexts = MainTestSupport.texts(controller.get().findViewById(R.id.vp_news));
            for (String title : new String[]{"首页刷新后的新资讯", "科技成果转化专项资金申报指南发布", "高新技术企业认定新政解读"}) {
                assertEquals(title, 2, newsTexts.split(title, -1).length);
            }
        } finally {
            synchronized (AppTestSupport.server().store) {
                AppTestSupport.server().store.table("subject").remove(subject);
                AppTestSupport.server().store.table("news").remove(news);
            }
        }
    }
}
