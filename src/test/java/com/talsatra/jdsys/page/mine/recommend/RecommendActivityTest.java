/*
 * Opens the recommend screen as a logged-in user and, for each of the four ViewPager tabs, clicks
 * a seeded row and checks the Intent the screen starts next. The need and achievement tabs both
 * open SupplyDetilsActivity and differ only in the type extra. The team and talent tabs open their
 * own detail screens with the row's id.
 */
package com.talsatra.jdsys.page.mine.recommend;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.TeamDetilsActivity;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.mine.resume.ResumeDetilsActivity;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J48: what is recommended to me, by tab (needs, achievements, teams, talent), each row opening
 * its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendActivityTest {

    /**
     * Finds the fragment at the given pager position, clicks the row with the given text in its
     * rcv list, and returns the Intent started in response. The tab index follows the pager order:
     * 0 needs, 1 achievements, 2 teams, 3 talent.
     */
    private static Intent openRow(RecommendActivity screen, int tab, String text) {
        ViewPager pager = screen.findViewById(R.id.vp);
        View page = Rows.page(pager, tab).getView();
        Rows.row(page.findViewById(R.id.rcv), text).performClick();
        return TestUser.nextStarted(screen);
    }

    @Test
    public void eachTabOpensItsDetail() {
        Rows.login("13700000701", "od701x");
        RecommendActivity screen = Robolectric.buildActivity(RecommendActivity.class).setup().get();

        Intent need = openRow(screen, 0, "高精度温湿度传感器算法优化");
        // Need rows go to the supply detail with type "0"; the achievement row below opens the
        // same screen with type "1".
        assertEquals(SupplyDetilsActivity.class.getName(), need.getComponent().getClassName());
        assertEquals("1", need.getStringExtra("id"));
        assertEquals("0", need.getStringExtra("type"));
        Intent achievement = openRow(screen, 1, "低功耗无线传感节点");
        assertEquals("4", achievement.getStringExtra("id"));
        assertEquals("1", achievement.getStringExtra("type"));

        Intent team = openRow(screen, 2, "智能传感实验室");
        assertEquals(TeamDetilsActivity.class.getName(), team.getComponent().getClassName());
        assertEquals("1", team.getStringExtra("id"));

        // The talent tab opens a resume by its id, the same id 3 that ResumeDetilsActivityTest
        // loads.
        Intent talent = openRow(screen, 3, "陈研究员");
        assertEquals(ResumeDetilsActivity.class.getName(), talent.getComponent().getClassName());
        assertEquals("3", talent.getStringExtra("id"));
    }
}
