/*
 * Logs in through TestUser, which returns the server whose store is checked directly. The first
 * collection row opens SupplyDetilsActivity with its position. Unchecking the collect box there
 * deletes the server record. The detail's result is then fed back into the list screen, which
 * drops that row.
 */
package com.talsatra.jdsys.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J32: my collections; a row un-collected on its detail screen leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCollctionActivityTest {

    @Test
    public void unCollectedRowIsRemoved() {
        StandInServer server = TestUser.login("13700000601", "pc601x");
        MineCollctionActivity screen = Robolectric.buildActivity(MineCollctionActivity.class).setup().get();
        // This user has exactly one collection, expected as a single row.
        RecyclerView list = TestUser.rows(screen.findViewById(R.id.rcv), 1);
        assertEquals("高精度温湿度传感器算法优化", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        list.getChildAt(0).performClick();
        Intent open = TestUser.nextStarted(screen);
        assertEquals(SupplyDetilsActivity.class.getName(), open.getComponent().getClassName());
        // The "position" extra "0" is the row index handed to the detail, which identifies the row
        // to drop when the result comes back.
        assertEquals("0", open.getStringExtra("position"));
        SupplyDetilsActivity detail = Robolectric.buildActivity(SupplyDetilsActivity.class, open).setup().get();
        // The box becomes checked once the detail load shows the item as collected. Clicking
        // before that would toggle the wrong way.
        TestUser.waitFor(() -> ((android.widget.CheckBox) detail.findViewById(R.id.cb_follow)).isChecked());
        TestUser.click(detail.findViewById(R.id.cb_follow));
        TestUser.waitForToast("取消收藏");
        // Null means no collect row for user 601 remains in the store.
        assertNull(server.store.find("collect", "userId", "601"));

        // The result is passed by hand; the list then removes row 0, leaving zero items.
        shadowOf(screen).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
