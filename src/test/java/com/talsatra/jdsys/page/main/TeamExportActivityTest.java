/*
 * Checks that TeamExportActivity lists only bodies whose roleKey is person_sys, capped at a first
 * page of ten. The expected count is computed from the server's store. It also checks that the buy
 * button opens WebActivity with its type and url extras, and that the toolbar back button finishes
 * the screen.
 */
package com.talsatra.jdsys.page.main;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.supply.SupplyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J18: the expert list shows only person_sys bodies; "buy" opens the service page. */
@RunWith(RobolectricTestRunner.class)
public class TeamExportActivityTest {

    @Test
    public void listsExpertsAndOpensTheBuyPage() {
        MainTestSupport.loggedOut();
        TeamExportActivity activity = Robolectric.buildActivity(TeamExportActivity.class).setup().get();
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        // Waits until an expert row is bound before counting.
        settle(() -> MainTestSupport.texts(rcv).contains("王博士|专家|"));
        int experts;
        synchronized (AppTestSupport.server().store) {
            // Counts expert rows under the store lock. The first page holds at most 10, so 13
            // experts would show 10 rows and 4 experts would show 4.
            experts = AppTestSupport.server().store.where("body", b -> "person_sys".equals(b.get("roleKey").getAsString())).size();
        }
        assertEquals(Math.min(10, experts), rcv.getAdapter().getItemCount());
        // A team-type label must not appear, which shows that other roles are filtered out.
        assertFalse(MainTestSupport.texts(rcv).contains("科研团队"));

        MainTestSupport.click(activity.findViewById(R.id.tv_buy));
        Intent web = SupplyTestSupport.nextStarted();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("6", web.getStringExtra("type"));
        // The url extra is a short key, not a full address.
        assertEquals("jgc", web.getStringExtra("url"));
        MainTestSupport.click(activity.findViewById(R.id.iv_toolbar_left));
        assertTrue(activity.isFinishing());
    }
}
