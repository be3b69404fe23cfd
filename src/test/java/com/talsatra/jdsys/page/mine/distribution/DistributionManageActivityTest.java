/*
 * Logs in a distributor, fetches its profile through the API client and hands it to the management
 * screen as the "data" extra. The test checks the member count label and the rows, then deletes
 * the first member. It confirms that both the on-screen count and the server record change, and
 * finally opens the invite-code dialog.
 */
package com.talsatra.jdsys.page.mine.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J38: distribution management: the members, removing one, the invite code.
 */
@RunWith(RobolectricTestRunner.class)
public class DistributionManageActivityTest {

    @Test
    public void membersDeleteAndInviteCode() {
        // The server handle is kept so the test can read stored records directly after the delete.
        StandInServer server = TestUser.login("13700000601", "pc601x");
        // The person centre hands over its loaded profile.
        BaseBean profile = RetrofitClient.getApiServer().mineInfo().blockingFirst().getDatas();
        Intent intent = new Intent().putExtra("data", profile);
        // Building with the intent runs setup, so the screen's member list is loaded from this
        // point on.
        DistributionManageActivity screen = Robolectric.buildActivity(DistributionManageActivity.class, intent).setup().get();
        TextView count = screen.findViewById(R.id.tv_people_num);
        assertEquals("分销成员: 2名", count.getText().toString());
        // Two rows are expected, matching the count label above.
        RecyclerView list = TestUser.rows(screen.findViewById(R.id.rcv), 2);
        assertEquals("何氏新材料工作室", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        TestUser.waitForToast("删除成功");
        // After the delete the adapter drops the row and the label recounts from 2 to 1, without
        // the screen being rebuilt.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("分销成员: 1名", count.getText().toString());
        // Deleting a member removes the invitedBy link on that user's record, not the user itself;
        // find still returns the record.
        assertFalse(server.store.find("user", "id", "602").has("invitedBy"));

        TestUser.click(screen.findViewById(R.id.iv_code));
        View code = TestUser.dialogView(screen.getSupportFragmentManager());
        // The dialog's link is compared as a whole string, so any change in host, path or code
        // fails here.
        assertEquals("http://m.invite-host.example/RegistrationInvitation/INV601",
                ((TextView) code.findViewById(R.id.tv_url)).getText().toString());
    }
}
