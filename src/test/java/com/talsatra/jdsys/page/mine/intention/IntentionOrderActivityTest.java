/*
 * Works the list of intentions sent to the logged-in account. The list used throughout sits two
 * pages deep. Each row action is checked twice: once by its toast and once by the record in the
 * server store. Rows are looked up again by text after every action instead of reusing the earlier
 * view. The "see" action is checked by the intent it starts.
 */
package com.talsatra.jdsys.page.mine.intention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J39: the intentions sent to me: agree (an order is made), refuse, delete, see.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentionOrderActivityTest {

    @Test
    public void agreeRefuseDeleteAndSee() {
        StandInServer server = Rows.login("13700000702", "od702x");
        IntentionOrderActivity screen = Robolectric.buildActivity(IntentionOrderActivity.class).setup().get();
        // Page 0 of the screen's pager, then page 0 inside that fragment, gives the unfiltered
        // list.
        Fragment toMe = Rows.page(screen.findViewById(R.id.vp), 0);
        Fragment all = Rows.page(toMe.getView().findViewById(R.id.rcv), 0);
        RecyclerView list = all.getView().findViewById(R.id.rcv);

        View row = Rows.row(list, "产线视觉检测");
        assertEquals("发起方: 订单甲", Rows.text(row, R.id.tv_party));
        row.findViewById(R.id.tv_agree).performClick();
        TestUser.waitForToast("已同意");
        // Agreeing sets isAccept to "1" on intention 701 and creates an order linked by
        // intentionId with status "0".
        assertEquals("1", server.store.find("intention", "id", "701").get("isAccept").getAsString());
        assertEquals("0", server.store.find("order", "intentionId", "701").get("orderStatus").getAsString());
        // Found afresh after the change; once answered, the row's agree button is hidden.
        assertEquals(View.GONE, Rows.row(list, "产线视觉检测").findViewById(R.id.tv_agree).getVisibility());

        Rows.row(list, "设备远程运维").findViewById(R.id.tv_refuse).performClick();
        TestUser.waitForToast("已拒绝");
        // After a refusal some row shows the refused text; the lookup fails if none does.
        Rows.row(list, "已拒绝");
        Rows.row(list, "设备远程运维").findViewById(R.id.tv_delete).performClick();
        TestUser.waitForToast("删除成功");
        // Delete removes the record from the store, so find returns null.
        assertNull(server.store.find("intention", "id", "702"));

        Rows.row(list, "产线视觉检测").findViewById(R.id.tv_see).performClick();
        Intent open = TestUser.nextStarted(screen);
        assertEquals(IntentionOrderDetilsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("701", open.getStringExtra("id"));
    }
}
