/*
 * Opens TechNeedOrAchievementActivity with "type" and "search" extras and checks that the list is
 * already filtered by the search text. Type "4" titles the screen "鲸转通" and offers a buy button
 * that opens WebActivity. Type "2" titles it "鲸找找" and hides the banner.
 */
package com.talsatra.jdsys.page.supply;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.WebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J21: the hall of one kind (type extra), pre-searched; "鲸转通" shows its banner and buy page. */
@RunWith(RobolectricTestRunner.class)
public class TechNeedOrAchievementActivityTest {

    private static TechNeedOrAchievementActivity open(String type, String search) {
        // The search text is passed as an extra, so the list arrives already filtered, with no
        // typing in the screen.
        Intent intent = new Intent().putExtra("type", type).putExtra("search", search);
        return Robolectric.buildActivity(TechNeedOrAchievementActivity.class, intent).setup().get();
    }

    @Test
    public void achievementsHallSearchesAndOpensBuyPage() {
        MainTestSupport.loggedOut();
        TechNeedOrAchievementActivity activity = open("4", "骨修复");
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        // The "骨修复" search leaves exactly one row.
        settle(() -> rcv.getAdapter().getItemCount() == 1);
        assertTrue(MainTestSupport.texts(rcv).contains("骨修复生物陶瓷|"));
        assertEquals("鲸转通", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        MainTestSupport.click(activity.findViewById(R.id.tv_buy));
        Intent web = SupplyTestSupport.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The buy intent's url extra is "jzt", not a full address, and this check pins that exact
        // value.
        assertEquals("jzt", web.getStringExtra("url"));
        assertEquals("鲸转通", web.getStringExtra("title"));

        // An empty search string lists every row of type "2", so the achievement's title must be
        // absent.
        TechNeedOrAchievementActivity needs = open("2", "");
        RecyclerView needRows = needs.findViewById(R.id.rcv);
        settle(() -> MainTestSupport.texts(needRows).contains("可降解医用高分子材料配方|"));
        assertEquals("鲸找找", ((TextView) needs.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(View.GONE, needs.findViewById(R.id.ll_banner).getVisibility());
        assertTrue(!MainTestSupport.texts(needRows).contains("骨修复生物陶瓷"));
    }
}
