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
        for (int i = 1; i <= 11; i++) {
            add("body", row("id", "jt" + i, "name", "检索团队" + i, "roleKey", i == 11 ? "person_sys" : "science_sys",
                    "type", i == 11 ? "专家" : "科研团队", "industry", "新材料", "address", "北京市"));
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MainTestSupport.click(activity.findViewById(R.id.navigation_shoppingcart));
        View page = MainTestSupport.shown(activity, TeamFragment.class).getView();
        RecyclerView rcv = page.findViewById(R.id.rcv);
        settle(() -> rcv.getAdapter().getItemCount() > 0);

        EventBus.getDefault().post(new TeamSearchEvent("检索团队"));
        settle(() -> rcv.getAdapter().getItemCount() == 10);
        { com.scwang.smart.refresh.layout.SmartRefreshLayout sm = page.findViewById(R.id.smt); StringBuilder b = new StringBuilder("DEBUG3 ");
          settle(() -> sm.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
          org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
          b.append(" enLM=").append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mEnableLoadMore")).append(" nomore=").append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mFooterNoMoreData")).append(" pure=").append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mEnablePureScrollMode"));
          b.append(" canDown=").append(rcv.canScrollVertically(1)); rcv.scrollToPosition(9); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); b.append(" canDown2=").append(rcv.canScrollVertically(1)).append(" rh=").append(rcv.getHeight()).append(" kids=").append(rcv.getChildCount()); rcv.scrollBy(0, 100000); org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); b.append(" canDown3=").append(rcv.canScrollVertically(1));
          b.append(" ret=").append(sm.autoLoadMore()).append(" now=").append(sm.getState()).append('/').append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mViceState")).append(" | ");
          for (int k = 0; k < 30; k++) { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            b.append(sm.getState()).append('/').append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mViceState")).append('/').append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mSpinner")).append(' '); }
          b.append(" footer=").append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mRefreshFooter")).append(" fh=").append((Object) org.robolectric.util.ReflectionHelpers.getField(sm, "mFooterHeight"));
          System.out.println(b); }
        try { settle(() -> rcv.getAdapter().getItemCount() == 11); } catch (AssertionError e) {
            com.scwang.smart.refresh.layout.SmartRefreshLayout sm = page.findViewById(R.id.smt);
            System.out.println("DEBUG2 count=" + rcv.getAdapter().getItemCount() + " state=" + sm.getState() + " h=" + sm.getHeight() + " texts=" + MainTestSupport.texts(rcv) + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " page=" + org.robolectric.util.ReflectionHelpers.getField(MainTestSupport.shown(activity, TeamFragment.class), "page") + " over=" + org.robolectric.util.ReflectionHelpers.getField(MainTestSupport.shown(activity, TeamFragment.class), "over"));
            throw e; }

        MainTestSupport.click(page.findViewById(R.id.tv_select));
        View panel = SupplyTestSupport.latestDialog();
        SupplyTestSupport.tap(panel, "专家");
        MainTestSupport.click(panel.findViewById(R.id.tv_sure));
        settle(() -> rcv.getAdapter().getItemCount() == 1);
        assertTrue(MainTestSupport.texts(rcv).contains("检索团队11|专家|"));

        MainTestSupport.click(rcv.getChildAt(0));
        Intent detail = SupplyTestSupport.nextStarted();
        assertEquals(TeamDetilsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("jt11", detail.getStringExtra("id"));
    }
}
