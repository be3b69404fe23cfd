/*
 * Adds 13 needs to the server store and opens MainActivity on its classify tab, which shows
 * TechFragment. The test searches with the IME action, checks the first page of ten and loads the
 * rest. It then narrows the list through the filter panel's area, industry, maturity and
 * cooperation choices. Finally it checks the detail intent opened by the one remaining row. The
 * controller is kept in a field so the activity is torn down after the test.
 */
package com.talsatra.jdsys.page.supply;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.add;
import static com.talsatra.jdsys.page.supply.SupplyTestSupport.row;
import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** J20: the tech tab; IME search, pages of 10, then area, industry, maturity and cooperation filters narrow the list. */
@RunWith(RobolectricTestRunner.class)
public class TechFragmentTest {
    /**
     * Held so that tearDown can pause, stop and destroy the activity the test built.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void searchPagesAndFilterNeeds() {
        MainTestSupport.loggedOut();
        // Needs 1 to 10 share one area and industry, while 11 to 13 use the rows flagged beijing
        // with industry 3. Only need 12 has maturity "2" and only need 13 has companyWay "1". The
        // Beijing, 新材料, maturity and cooperation filters therefore leave need 11 alone.
        for (int i = 1; i <= 13; i++) {
            boolean beijing = i >= 11;
            add("subject", row("id", "tn" + i, "type", "0", "grounding", "1", "title", "检索需求" + i,
                    "province", beijing ? "110000" : "330000", "city", beijing ? "110100" : "330100",
                    "industryId", beijing ? "3" : "1", "industryText", beijing ? "新材料" : "新一代信息技术",
                    "maturity", i == 12 ? "2" : "3", "companyWay", i == 13 ? "1" : "4"));
        }
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        MainTestSupport.click(activity.findViewById(R.id.navigation_classify));
        View page = MainTestSupport.shown(activity, TechFragment.class).getView();
        RecyclerView rcv = page.findViewById(R.id.rcv);
        settle(() -> rcv.getAdapter().getItemCount() > 0);

        EditText search = page.findViewById(R.id.clean_et);
        search.setText("检索需求");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The first page holds ten of the 13 matching needs; loading more brings in the other
        // three.
        settle(() -> rcv.getAdapter().getItemCount() == 10);
        SupplyTestSupport.loadMore(page.findViewById(R.id.smt), rcv);
        settle(() -> rcv.getAdapter().getItemCount() == 13);

        MainTestSupport.click(page.findViewById(R.id.tv_select));
        View panel = SupplyTestSupport.latestDialog();
        MainTestSupport.click(panel.findViewById(R.id.tv_area_select));
        SupplyTestSupport.pick(0, 0);
        // Picking the first province and its first city shows both names run together.
        assertEquals("北京市北京市", ((TextView) panel.findViewById(R.id.tv_area_select)).getText().toString());
        // The industry picker opens after a load, so the test waits for a dialog newer than the
        // area picker that is not a ProgressDialog.
        Dialog shown = ShadowDialog.getLatestDialog();
        MainTestSupport.click(panel.findViewById(R.id.tv_trade_select));
        settle(() -> ShadowDialog.getLatestDialog() != shown && !(ShadowDialog.getLatestDialog() instanceof ProgressDialog));
        SupplyTestSupport.pick(2);
        assertEquals("新材料", ((TextView) panel.findViewById(R.id.tv_trade_select)).getText().toString());
        // These two choices must exclude needs 12 and 13, which is why only one row remains.
        MainTestSupport.click(((RecyclerView) panel.findViewById(R.id.rcv_maturity)).getChildAt(2));
        MainTestSupport.click(((RecyclerView) panel.findViewById(R.id.rcv_cooperation_type)).getChildAt(3));
        MainTestSupport.click(panel.findViewById(R.id.tv_sure));
        settle(() -> rcv.getAdapter().getItemCount() == 1);
        assertTrue(MainTestSupport.texts(rcv).contains("检索需求11|行业分类:新材料|"));

        MainTestSupport.click(rcv.getChildAt(0));
        Intent detail = SupplyTestSupport.nextStarted();
        assertEquals(SupplyDetilsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("tn11", detail.getStringExtra("id"));
        // The detail intent carries the row's id and its need type "0".
        assertEquals("0", detail.getStringExtra("type"));
    }
}
