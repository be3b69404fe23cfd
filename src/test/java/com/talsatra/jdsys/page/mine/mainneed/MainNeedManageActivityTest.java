/*
 * Runs the lifecycle actions on a user's needs from the manage screen. It takes the lists of tab 0
 * and tab 4 through the pager's adapter. It closes one need, publishes a rejected one again and
 * deletes another, checking each by its grounding value or by its absence in the server store.
 * Finally it opens a saved need in CreatMainNeedActivity, where the fields start read-only until
 * the right title text is tapped, and saves an edit.
 */
package com.talsatra.jdsys.page.mine.mainneed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J44: my needs by state; a published one is closed, a rejected one published again, one deleted,
 * and a saved one opens read-only and is edited, keeping its dates.
 */
@RunWith(RobolectricTestRunner.class)
public class MainNeedManageActivityTest {

    @Test
    public void closeRepublishDeleteAndEdit() {
        StandInServer server = TestUser.login("13600000903", "pub903");
        MainNeedManageActivity screen = Robolectric.buildActivity(MainNeedManageActivity.class).setup().get();
        ViewPager vp = screen.findViewById(R.id.vp);
        RecyclerView all = ((FragmentTittleAdapter) vp.getAdapter()).getItem(0).getView().findViewById(R.id.rcv);
        RecyclerView rejected = ((FragmentTittleAdapter) vp.getAdapter()).getItem(4).getView().findViewById(R.id.rcv);

        PublishTestSupport.click(PublishTestSupport.row(all, "耐高温陶瓷涂层工艺").findViewById(R.id.tv_close));
        TestUser.waitForToast("操作成功");
        // Closing moves grounding from the published "1" to "2".
        assertEquals("2", server.store.find("subject", "id", "921").get("grounding").getAsString());
        ((TabLayout) screen.findViewById(R.id.tab_id)).getTabAt(4).select();
        View republish = PublishTestSupport.row(rejected, "稀土永磁回收").findViewById(R.id.tv_send_again);
        // A rejected need offers publish-again but no close action.
        assertFalse(PublishTestSupport.row(rejected, "稀土永磁回收").findViewById(R.id.tv_close).isShown());
        PublishTestSupport.click(republish);
        // Publishing again returns grounding to "1"; the wait polls the store until it does.
        TestUser.waitFor(() -> "1".equals(server.store.find("subject", "id", "924").get("grounding").getAsString()));
        PublishTestSupport.click(PublishTestSupport.row(all, "锂电池隔膜改性").findViewById(R.id.tv_delete));
        // Delete removes the record, so the wait ends once find returns null.
        TestUser.waitFor(() -> server.store.find("subject", "id", "922") == null);
        assertNull(server.store.find("subject", "id", "922"));

        PublishTestSupport.click(PublishTestSupport.row(all, "石墨烯导热膜量产"));
        // Tapping the row body, not a button, opens the form with the need's id.
        Intent open = TestUser.nextStarted(screen);
        assertEquals("923", open.getStringExtra("id"));
        CreatMainNeedActivity detail = Robolectric.buildActivity(CreatMainNeedActivity.class, open).setup().get();
        EditText name = detail.findViewById(R.id.et_name);
        TestUser.waitFor(() -> "石墨烯导热膜量产".equals(name.getText().toString()));
        // Opened from the list, the form is read-only: the name is disabled and save is hidden.
        assertFalse(name.isEnabled());
        assertFalse(detail.findViewById(R.id.bt_save).isShown());
        // The right title text switches the form to editing.
        PublishTestSupport.click(detail.findViewById(R.id.ct_right_text));
        assertTrue(name.isEnabled());
        name.setText("石墨烯导热膜量产线");
        PublishTestSupport.click(detail.findViewById(R.id.bt_save));
        // An edited save shows the same toast as a new one.
        TestUser.waitForToast("创建成功");
        assertEquals("石墨烯导热膜量产线", server.store.find("subject", "id", "923").get("title").getAsString());
        // startTime still holds the asserted value, so saving an edit does not change the date.
        assertEquals("2024-03-01", server.store.find("subject", "id", "923").get("startTime").getAsString());
    }
}
