/*
 * Logs in, opens the follow list, and opens the single followed team in TeamDetilsActivity.
 * Unchecking follow there deletes the server record, and the detail's result, fed back to the
 * list, removes the row.
 */
package com.talsatra.jdsys.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.TeamDetilsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J33: the teams I follow; a team unfollowed on its detail screen leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class MineFollowActivityTest {

    @Test
    public void unfollowedTeamIsRemoved() {
        StandInServer server = TestUser.login("13700000601", "pc601x");
        MineFollowActivity screen = Robolectric.buildActivity(MineFollowActivity.class).setup().get();
        // The list screen carries the follows title.
        assertEquals("我的关注", ((TextView) screen.findViewById(R.id.ct_title)).getText().toString());
        RecyclerView list = TestUser.rows(screen.findViewById(R.id.rcv), 1);
        assertEquals("智能传感实验室", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).performClick();
        Intent open = TestUser.nextStarted(screen);
        assertEquals(TeamDetilsActivity.class.getName(), open.getComponent().getClassName());
        TeamDetilsActivity team = Robolectric.buildActivity(TeamDetilsActivity.class, open).setup().get();
        CheckBox follow = team.findViewById(R.id.cb_follow);
        // Clicks only after the box shows the team as followed, so the click unfollows rather than
        // follows.
        TestUser.waitFor(follow::isChecked);
        follow.performClick();
        TestUser.waitForToast("取消关注");
        // No follow row for user 601 remains in the store.
        assertNull(server.store.find("follow", "userId", "601"));

        // The detail's result is handed back by hand, and the list drops the unfollowed team.
        shadowOf(screen).receiveResult(open, shadowOf(team).getResultCode(), shadowOf(team).getResultIntent());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
