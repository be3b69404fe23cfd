/*
 * Seeds eleven bodies sharing a name prefix, ten teams plus one expert, and opens the team tab in
 * MainActivity. It then posts a TeamSearchEvent with the prefix, loads a second page, and applies
 * the type filter from a dialog. The counts 10, then 11, then 1 pin the page size and the filter.
 * The controller field is shared with tearDown, so the test must assign it.
 */
package com.talsatra.jdsys.page.main;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.add;
import static com.talsatra.jdsys.page.supply.SupplyTestSupport.row;
import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.EventBus.TeamSearchEvent;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.supply.SupplyTestSupport;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** J17: the team tab; a search, then pages of 10, then the team-type filter narrow the list. */
@RunWith(RobolectricTestRunner.class)
public class TeamFragmentTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void searchPagesAndFilterTeams() {
        MainTestSupport.loggedOut();
        // Only i == 11 gets roleKey person_sys and type "专家". Later counts assume no other body in
        // the store contains the prefix "检索团队".
        for (int i = 1; i <= 11; i++) {
            add("body", row("id", "jt" + i, "name", "检索团队" + i, "roleKey", i == 11 ? "person_sys" : "science_sys",
                    "type", i == 11 ? "专家" : "科研团队", "industry", "新材料", "address", "北京市"));
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Bottom navigation to the team tab, whose fragment is then looked up by type.
        MainTestSupport.click(activity.findViewById(R.id.navigation_shoppingcart));
        View page = MainTestSupport.shown(activity, TeamFragment.class).getView();
        RecyclerView rcv = page.findViewById(R.id.rcv);
        // Waits for the initial load, so the counts that follow reflect the search rather than
        // that first result.
        settle(() -> rcv.getAdapter().getItemCount() > 0);

        // The search word reaches the fragment through the default EventBus, not through its own
        // input field.
        EventBus.getDefault().post(new TeamSearchEvent("检索团队"));
        settle(() -> rcv.getAdapter().getItemCount() == 10);
        // Loading more on the SmartRefreshLayout appends the second page, which holds the eleventh
        // match.
        SupplyTestSupport.loadMore(page.findViewById(R.id.smt), rcv);
        settle(() -> rcv.getAdapter().getItemCount() == 11);

        // tv_select opens a dialog. Tapping the "专家" option and confirming leaves only the expert
        // row.
        MainTestSupport.click(page.findViewById(R.id.tv_select));
        View panel = SupplyTestSupport.latestDialog();
        SupplyTestSupport.tap(panel, "专家");
        MainTestSupport.click(panel.findViewById(R.id.tv_sure));
        settle(() -> rcv.getAdapter().getItemCount() == 1);
        assertTrue(MainTestSupport.texts(rcv).contains("检索团队11|专家|"));

        MainTestSupport.click(rcv.getChildAt(0));
        Intent detail = SupplyTestSupport.nextStarted();
        // The row's id, "jt11", is passed as the detail screen's "id" extra.
        assertEquals(TeamDetilsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("jt11", detail.getStringExtra("id"));
    }
}
