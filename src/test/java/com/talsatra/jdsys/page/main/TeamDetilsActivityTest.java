/*
 * Opens TeamDetilsActivity with extras and checks its detail fields, tabs, follow toggle, chat
 * entry and intention entry as a logged-in company user, then checks follow and want while logged
 * out. The follow state is checked both on screen and on the server, through the same myFollow API
 * the app uses, called synchronously. settle polls until async work has landed.
 * SupplyTestSupport.nextStarted pops started intents in order.
 */
package com.talsatra.jdsys.page.main;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.main.bean.UserBodyAppDtoListBean;
import com.talsatra.jdsys.page.mine.intention.CreatIntentionActivity;
import com.talsatra.jdsys.page.supply.SupplyDetilsActivity;
import com.talsatra.jdsys.page.supply.SupplyTestSupport;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** J19: a team's detail and tabs; follow shows in my follows, unfollow removes it; chat; "want". */
@RunWith(RobolectricTestRunner.class)
public class TeamDetilsActivityTest {

    /**
     * Fetches the first page of ten of the logged-in user's follows and reports whether team "1"
     * is among them. A follow beyond the first ten would not be seen.
     */
    private static boolean followed() {
        BaseBean page = new BaseBean();
        page.setCurrent(1);
        page.setSize("10");
        // blockingFirst waits on the calling thread for the first emission, so the answer reflects
        // the server after the preceding click has settled.
        List<UserBodyAppDtoListBean> mine = RetrofitClient.getApiServer().myFollow(page).blockingFirst().getDatas();
        return mine.stream().anyMatch(team -> "1".equals(team.getId()));
    }

    @Test
    public void detailTabsFollowChatAndWant() {
        MainTestSupport.login("13900000401", "company_sys");
        // The "position" extra "3" is echoed back in the result intent once the follow state
        // changes.
        Intent open = new Intent().putExtra("id", "1").putExtra("position", "3");
        TeamDetilsActivity activity = Robolectric.buildActivity(TeamDetilsActivity.class, open).setup().get();
        View root = activity.findViewById(android.R.id.content);
        // The name field is the signal that the detail load has finished; the other texts are read
        // only after it.
        settle(() -> "智能传感实验室".equals(((TextView) activity.findViewById(R.id.tv_bodyName)).getText().toString()));
        String texts = MainTestSupport.texts(root);
        for (String shown : new String[]{"区域: 浙江省杭州市", "所属企业: 浙江智感科技有限公司", "物联网", "专注高精度传感与边缘计算。", "评论"}) {
            assertTrue(shown, texts.contains(shown));
        }
        // Switches tab by its title text; the tab's rows load asynchronously, hence the settle on
        // the next line.
        SupplyTestSupport.tap(root, "科研技术");
        settle(() -> MainTestSupport.texts(root).contains("低功耗无线传感节点"));
        MainTestSupport.click(((RecyclerView) activity.findViewById(R.id.rcv)).getChildAt(0));
        Intent achievement = SupplyTestSupport.nextStarted();
        assertEquals(SupplyDetilsActivity.class.getName(), achievement.getComponent().getClassName());
        // The achievement opens with type "1".
        assertEquals("1", achievement.getStringExtra("type"));

        // The label text reflects the follow state. Waiting for it to change lets the request
        // finish before followed() queries the server.
        MainTestSupport.click(activity.findViewById(R.id.cb_follow));
        settle(() -> "已关注".equals(((TextView) activity.findViewById(R.id.tv_follow)).getText().toString()));
        assertTrue(followed());
        MainTestSupport.click(activity.findViewById(R.id.cb_follow));
        settle(() -> "关注".equals(((TextView) activity.findViewById(R.id.tv_follow)).getText().toString()));
        assertTrue(!followed());
        // A follow change sets RESULT_OK with the incoming position, so the caller can update that
        // row.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("3", shadowOf(activity).getResultIntent().getStringExtra("position"));

        MainTestSupport.click(activity.findViewById(R.id.tv_message));
        // Unlike the other clicks, the chat start is awaited because it arrives only after an
        // asynchronous step.
        settle(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        Intent chat = SupplyTestSupport.nextStarted();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat id is "u2", not the team id "1".
        assertEquals("u2", chat.getStringExtra(TUIC2CChatActivity.CHAT_ID));

        MainTestSupport.click(activity.findViewById(R.id.tv_want));
        Intent want = SupplyTestSupport.nextStarted();
        assertEquals(CreatIntentionActivity.class.getName(), want.getComponent().getClassName());
        // The intention screen receives type "3", the team name as "send" and the team id.
        assertEquals("3", want.getStringExtra("type"));
        assertEquals("智能传感实验室", want.getStringExtra("send"));
        assertEquals("1", want.getStringExtra("id"));
    }

    @Test
    public void loggedOutFollowAndWantAskForLogin() {
        MainTestSupport.loggedOut();
        // No position extra is given this time; only follow and want are exercised.
        TeamDetilsActivity activity = Robolectric.buildActivity(TeamDetilsActivity.class, new Intent().putExtra("id", "2")).setup().get();
        settle(() -> "生物材料研究团队".equals(((TextView) activity.findViewById(R.id.tv_bodyName)).getText().toString()));
        // A logged-out viewer sees exactly these three tabs in this order. The trailing "|" comes
        // from how the helper joins texts.
        assertTrue(MainTestSupport.texts(activity.findViewById(R.id.xTablayout)).equals("实验室简介|科研技术|技术需求|"));
        // Both clicks must route to login without changing state, which the unchanged label below
        // confirms.
        for (int id : new int[]{R.id.cb_follow, R.id.tv_want}) {
            MainTestSupport.click(activity.findViewById(id));
            assertEquals(LoginActivity.class.getName(), SupplyTestSupport.nextStarted().getComponent().getClassName());
        }
        assertEquals("关注", ((TextView) activity.findViewById(R.id.tv_follow)).getText().toString());
    }
}
