/*
 * Tests the supply detail screen, which is opened from intent extras. The first test logs in as a
 * company user, checks the rendered fields and toggles collect. It confirms each toggle through
 * the myCollect API, tries a second user, and then checks the chat intent and the "want" intent.
 * The second test covers the assist variant and the two gates: a logged-out user is sent to login,
 * and a user without a subject gets a toast. The second gate posts a PersonEvent, which this
 * instance receives through EventBus.
 */
package com.talsatra.jdsys.page.supply;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.activity.PersonEvent;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.mine.intention.CreatIntentionActivity;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J23: a need's detail; collect shows in my collection, un-collect removes it; chat; "want". */
@RunWith(RobolectricTestRunner.class)
public class SupplyDetilsActivityTest {
    /**
     * Set by onPersonEvent. It stays null until the activity posts an event while this instance is
     * registered.
     */
    private PersonEvent personEvent;

    private static SupplyDetilsActivity open(Intent intent) {
        return Robolectric.buildActivity(SupplyDetilsActivity.class, intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads page 1, with size 10, of the logged-in user's collection synchronously through
     * blockingFirst. An item beyond the first 10 would count as not collected.
     */
    private static boolean collected(String id) {
        BaseBean page = new BaseBean();
        page.setCurrent(1);
        page.setSize("10");
        return RetrofitClient.getApiServer().myCollect(page).blockingFirst().getDatas()
                .getSubjectAppDtoList().stream().anyMatch(s -> id.equals(s.getId()));
    }

    @Test
    public void needDetailCollectChatAndWant() {
        MainTestSupport.login("13900000601", "company_sys");
        SharedPreferenceHelper.setisBody(true);
        // The "position" value "2" must come back in the result intent when the item is
        // un-collected.
        SupplyDetilsActivity activity = open(new Intent().putExtra("id", "3").putExtra("type", "0").putExtra("position", "2"));
        settle(() -> "可降解医用高分子材料配方".equals(text(activity, R.id.tv_bodyName)));
        String texts = MainTestSupport.texts(activity.findViewById(android.R.id.content));
        for (String shown : new String[]{"技术需求|", "所属企业: 生物材料研究团队|", "区域: 广东省深圳市|", "成熟度: 小试阶段|", "医用材料|", "要求|", "寻找可降解材料配方。|"}) {
            // Each expected text is also the assertion message, so a failure names the missing
            // text.
            assertTrue(shown, texts.contains(shown));
        }

        MainTestSupport.click(activity.findViewById(R.id.cb_follow));
        settle(() -> "已收藏".equals(text(activity, R.id.tv_colloct)));
        assertTrue(collected("3"));
        // Logs in as another user to check that the collection is kept per user. The first user
        // logs back in before un-collecting, because the request runs as the current login.
        MainTestSupport.login("13900000602", "");
        assertFalse(collected("3"));
        MainTestSupport.login("13900000601", "company_sys");
        MainTestSupport.click(activity.findViewById(R.id.cb_follow));
        settle(() -> "收藏".equals(text(activity, R.id.tv_colloct)));
        assertFalse(collected("3"));
        // Un-collecting sets RESULT_OK and echoes the position, which lets the caller drop that
        // row.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("2", shadowOf(activity).getResultIntent().getStringExtra("position"));

        MainTestSupport.click(activity.findViewById(R.id.tv_message));
        // The chat screen is started only after an asynchronous step, so the test waits until an
        // intent is queued.
        settle(() -> shadowOf(activity.getApplication()).peekNextStartedActivity() != null);
        assertEquals("u3", SupplyTestSupport.nextStarted().getStringExtra(TUIC2CChatActivity.CHAT_ID));
        MainTestSupport.click(activity.findViewById(R.id.tv_want));
        Intent want = SupplyTestSupport.nextStarted();
        assertEquals(CreatIntentionActivity.class.getName(), want.getComponent().getClassName());
        assertEquals("1", want.getStringExtra("type"));
        assertEquals("可降解医用高分子材料配方", want.getStringExtra("name"));
        assertEquals("生物材料研究团队", want.getStringExtra("send"));
        // The "want" intent carries "2" as its id, which is not the detail's id "3". The test pins
        // that exact value.
        assertEquals("2", want.getStringExtra("id"));
    }

    @Test
    public void assistDetailAndTheGates() {
        MainTestSupport.loggedOut();
        // The "assist" extra selects the assist variant. That variant retitles the screen, names
        // the publisher and hides tv_want.
        SupplyDetilsActivity assist = open(new Intent().putExtra("id", "1").putExtra("assist", "1"));
        settle(() -> "知识产权代理服务".equals(text(assist, R.id.tv_bodyName)));
        assertEquals("辅助供需", text(assist, R.id.tv_title));
        assertEquals("发布方: 王博士", text(assist, R.id.tv_company));
        assertEquals(View.GONE, assist.findViewById(R.id.tv_want).getVisibility());
        MainTestSupport.click(assist.findViewById(R.id.cb_follow));
        // A logged-out collect tap starts LoginActivity instead of sending a request.
        assertEquals(LoginActivity.class.getName(), SupplyTestSupport.nextStarted().getComponent().getClassName());

        MainTestSupport.login("13900000602", "");
        SharedPreferenceHelper.setisBody(false);
        // Registers before the activity is opened so that its PersonEvent is caught. Unregistering
        // in finally keeps a failed assertion from leaving this instance subscribed.
        EventBus.getDefault().register(this);
        try {
            SupplyDetilsActivity achievement = open(new Intent().putExtra("id", "5").putExtra("type", "1"));
            settle(() -> "骨修复生物陶瓷".equals(text(achievement, R.id.tv_bodyName)));
            assertEquals(View.GONE, achievement.findViewById(R.id.tv_maturity).getVisibility());
            MainTestSupport.click(achievement.findViewById(R.id.tv_want));
            assertEquals("请先创建主体", ShadowToast.getTextOfLatestToast());
            // With isBody false, the "want" tap shows the toast, finishes the activity and posts
            // the PersonEvent asserted next.
            assertTrue(achievement.isFinishing());
            assertTrue(personEvent != null);
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe
    public void onPersonEvent(PersonEvent event) {
        personEvent = event;
    }
}
