/*
 * Exercises AssistAllListActivity without logging in. The list first shows two approved records
 * but not a third. The filter dialog's "政府机构" source then drops one of them, and a search for "动物"
 * empties the list. A search for "细胞" brings back a row whose click opens SupplyDetilsActivity
 * with that record's id and the "assist" extra.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
import com.talsatra.jdsys.page.supply.SupplyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J45: everyone's approved assist records, narrowed by the filter panel's source and by the
 * search box; a row opens the assist detail.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistAllListActivityTest {

    @Test
    public void browseFilterSearchAndOpen() {
        // Only the server is started; browsing this list needs no session.
        AppTestSupport.server();
        AssistAllListActivity screen = Robolectric.buildActivity(AssistAllListActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcv);
        PublishTestSupport.row(list, "知识产权代理服务");
        PublishTestSupport.row(list, "细胞检测平台共享");
        // The absence is checked only after both rows have appeared, so the list has already
        // loaded.
        assertFalse(MainTestSupport.texts(list).contains("动物实验外包需求"));

        PublishTestSupport.click(screen.findViewById(R.id.tv_select));
        View panel = SupplyTestSupport.latestDialog();
        SupplyTestSupport.tap(panel, "政府机构");
        PublishTestSupport.click(panel.findViewById(R.id.tv_sure));
        // Waits for the filtered-out record to vanish rather than for a count, then confirms the
        // kept record still shows.
        SupplyTestSupport.settle(() -> !MainTestSupport.texts(list).contains("知识产权代理服务"));
        PublishTestSupport.row(list, "细胞检测平台共享");

        SmartRefreshLayout smt = screen.findViewById(R.id.smt);
        // Before each search the test waits for the refresh layout to return to RefreshState.None,
        // so the previous load has finished when the new query starts.
        SupplyTestSupport.settle(() -> smt.getState() == RefreshState.None);
        EditText search = screen.findViewById(R.id.clean_et);
        search.setText("动物");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With the source filter still on, no record matches "动物", so the adapter must become
        // empty.
        SupplyTestSupport.settle(() -> list.getAdapter().getItemCount() == 0);
        SupplyTestSupport.settle(() -> smt.getState() == RefreshState.None);
        search.setText("细胞");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        PublishTestSupport.click(PublishTestSupport.row(list, "细胞检测平台共享"));
        Intent open = TestUser.nextStarted(screen);
        assertEquals(SupplyDetilsActivity.class.getName(), open.getComponent().getClassName());
        // The row must hand the record id "941" and the "assist" extra to the detail screen.
        assertEquals("941", open.getStringExtra("id"));
        assertEquals("assist", open.getStringExtra("assist"));
    }
}
