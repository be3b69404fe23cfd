/*
 * Covers sending an intention from a team's detail screen. fromTeam opens the team screen, presses
 * "want" until it starts the next screen, and builds the intention form from that exact intent so
 * it carries whatever extras the team screen put in. One test fills and sends the form, then logs
 * in as the other account and reads its list through the API to find the intention by its demand
 * name. The other test sends an empty form and expects a refusal toast with the screen left open.
 */
package com.talsatra.jdsys.page.mine.intention;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.page.main.TeamDetilsActivity;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.mine.intention.bean.IntentionOrderListBean;
import com.talsatra.jdsys.view.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * J41: "want" on a team's detail sends an intention, which reaches the team owner's "sent to me".
 */
@RunWith(RobolectricTestRunner.class)
public class CreatIntentionActivityTest {

    /**
     * Returns a set-up form for the given team id, carrying the extras the detail screen chose.
     */
    private static CreatIntentionActivity fromTeam(String teamId) {
        TeamDetilsActivity team = Robolectric.buildActivity(TeamDetilsActivity.class,
                new Intent().putExtra("id", teamId)).setup().get();
        // A one-slot array lets the lambda store the started intent, because a lambda can only
        // capture effectively final locals.
        Intent[] open = new Intent[1];
        // The click sits inside the wait so it is retried until it actually starts a screen.
        TestUser.waitFor(() -> {
            team.findViewById(R.id.tv_want).performClick();
            return (open[0] = TestUser.nextStarted(team)) != null;
        });
        return Robolectric.buildActivity(CreatIntentionActivity.class, open[0]).setup().get();
    }

    @Test
    public void sentFromTeamReachesItsOwner() {
        Rows.login("13700000701", "od701x");
        CreatIntentionActivity screen = fromTeam("701");
        assertEquals("乙方智造实验室", Rows.text(screen, R.id.tv_send));
        // The type row is hidden when the form comes from a team.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_type).getVisibility());
        ((EditText) screen.findViewById(R.id.tv_need)).setText("AGV 调度系统");
        ((CustomEditText) screen.findViewById(R.id.et_ps)).setText("二十台 AGV 的调度。");
        screen.findViewById(R.id.bt_save).performClick();
        TestUser.waitForToast("发送成功");
        assertTrue(screen.isFinishing());

        // The query below runs after this second login, so it returns the list for this account.
        Rows.login("13700000702", "od702x");
        BaseBean query = new BaseBean();
        query.setCurrent(1);
        // A page size of 50 keeps the new entry on the first page together with the others.
        query.setSize("50");
        List<IntentionOrderListBean.RecordsBean> toMe = RetrofitClient.getApiServer()
                .getIntentionOrderList(query).blockingFirst().getDatas().getRecords();
        IntentionOrderListBean.RecordsBean sent = toMe.stream()
                .filter(i -> "AGV 调度系统".equals(i.getDemandName())).findFirst().get();
        assertEquals("订单甲", sent.getSendName());
        // "0" is the accept value before the receiver has answered.
        assertEquals("0", sent.getIsAccept());
    }

    @Test
    public void emptyDemandNameIsRefused() {
        Rows.login("13700000701", "od701x");
        CreatIntentionActivity screen = fromTeam("701");
        screen.findViewById(R.id.bt_save).performClick();
        TestUser.waitForToast("请填写需求名称");
        // An empty name leaves the form open; only a successful send finishes it.
        assertTrue(!screen.isFinishing());
    }
}
