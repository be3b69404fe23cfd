/*
 * Hosts SupplyFragment in a plain AppCompatActivity and waits for both of its preview lists to
 * load. It then opens the hall from the needs preview, using the intent that preview started. In
 * the hall it switches tabs, searches by keyword, clears the search and applies maturity and
 * cooperation filters, waiting for the list to settle after each step.
 */
package com.talsatra.jdsys.page.supply;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J22: the supply previews (recommended needs / achievements) open the hall; its tabs, search and filters. */
@RunWith(RobolectricTestRunner.class)
public class SupplyHallActivityTest {

    @Test
    public void previewsOpenTheHallWithTabsAndSearch() {
        MainTestSupport.loggedOut();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // AppTheme is set before the fragment is added, so its layout is inflated under that
        // theme.
        host.setTheme(R.style.AppTheme);
        // commitNow adds the fragment at once, so its views can be looked up on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new SupplyFragment()).commitNow();
        View previews = host.findViewById(android.R.id.content);
        settle(() -> MainTestSupport.texts(previews.findViewById(R.id.rcv_down)).contains("低功耗无线传感节点|"));
        String needs = MainTestSupport.texts(previews.findViewById(R.id.rcv_top));
        assertTrue(needs.contains("高精度温湿度传感器算法优化|"));
        // The recommended-needs preview must leave out this entry, which the hall's "全部" tab later
        // shows.
        assertFalse(needs.contains("可降解医用高分子材料配方"));

        MainTestSupport.click(previews.findViewById(R.id.ll_tech_left));
        Intent hall = SupplyTestSupport.nextStarted();
        // The needs preview opens the hall with source "1", and the hall is built from that same
        // intent.
        assertEquals("1", hall.getStringExtra("source"));
        SupplyHallActivity activity = Robolectric.buildActivity(SupplyHallActivity.class, hall).setup().get();
        View root = activity.findViewById(android.R.id.content);
        RecyclerView rcv = activity.findViewById(R.id.rcv);
        // The first tab lists two entries, which excludes the medical-material one.
        settle(() -> rcv.getAdapter().getItemCount() == 2);
        assertTrue(MainTestSupport.texts(root).contains("技术需求|"));
        assertFalse(MainTestSupport.texts(rcv).contains("可降解医用高分子材料配方"));

        SupplyTestSupport.tap(root, "全部");
        settle(() -> rcv.getAdapter().getItemCount() >= 3);
        EditText search = activity.findViewById(R.id.clean_et);
        search.setText("医用");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> rcv.getAdapter().getItemCount() == 1);
        assertTrue(MainTestSupport.texts(rcv).contains("可降解医用高分子材料配方|"));

        SmartRefreshLayout smt = activity.findViewById(R.id.smt);
        // The wait for the refresh to become idle makes the count checked after the cleared search
        // come from a finished load.
        settle(() -> smt.getState() == RefreshState.None);
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle(() -> rcv.getAdapter().getItemCount() >= 3 && smt.getState() == RefreshState.None);
        MainTestSupport.click(activity.findViewById(R.id.tv_select));
        View panel = SupplyTestSupport.latestDialog();
        MainTestSupport.click(((RecyclerView) panel.findViewById(R.id.rcv_maturity)).getChildAt(1));
        MainTestSupport.click(((RecyclerView) panel.findViewById(R.id.rcv_cooperation_type)).getChildAt(2));
        MainTestSupport.click(panel.findViewById(R.id.tv_sure));
        // Choosing the second maturity and the third cooperation option must keep the
        // ceramic-coating entry and drop the medical one.
        settle(() -> MainTestSupport.texts(rcv).contains("耐高温陶瓷涂层工艺|") && !MainTestSupport.texts(rcv).contains("可降解"));
    }
}
