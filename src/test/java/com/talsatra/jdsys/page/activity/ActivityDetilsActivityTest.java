/*
 * Tests ActivityDetilsActivity, opened the way the list opens it: open() fetches the first record
 * matching a name from the activityList endpoint and passes it as the "data" extra. The bottom
 * button's label and enabled state depend on whether the user is logged in, already registered, or
 * looking at an online meeting. The tests wait for the label, click, and then check toasts, rows
 * in the server store and the next started activity. The description is a Spanned whose
 * ClickableSpans are invoked directly.
 */
package com.talsatra.jdsys.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.Button;
import android.widget.TextView;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;
import com.talsatra.jdsys.page.login.LoginActivity;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.StandInServer;

/**
 * J26: the activity detail (HTML description, button states), registration and joining the
 * online meeting through the HWMSdk stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetilsActivityTest {

    /** Opens the detail as the list does: with the list's record as "data". */
    private static ActivityDetilsActivity open(String name) {
        // Page 1 with size "10"; the name filter is expected to put the wanted activity first, and
        // get(0) throws on an empty result.
        BaseBean query = new BaseBean();
        query.setActivityName(name);
        query.setCurrent(1);
        query.setSize("10");
        ActivityListBean.RecordsBean record = RetrofitClient.getApiServer().activityList(query).blockingFirst().getDatas().getRecords().get(0);
        Intent intent = new Intent().putExtra("data", record);
        return Robolectric.buildActivity(ActivityDetilsActivity.class, intent).setup().get();
    }

    /**
     * Invokes the index-th ClickableSpan in the order getSpans returns them; an index past the
     * count throws.
     */
    private static void clickSpan(TextView text, int index) {
        Spanned spanned = (Spanned) text.getText();
        spanned.getSpans(0, spanned.length(), ClickableSpan.class)[index].onClick(text);
    }

    @Test
    public void registerForAnActivity() {
        StandInServer server = TestUser.login("13700000608", "pc608x");
        ActivityDetilsActivity screen = open("新材料成果路演对接会");
        Button button = screen.findViewById(R.id.bt_save);
        TestUser.waitFor(() -> "我要报名".contentEquals(button.getText()));
        assertEquals("活动地址: 杭州市西湖区科技园路8号", ((TextView) screen.findViewById(R.id.tv_address)).getText().toString());
        TextView rich = screen.findViewById(R.id.richText);
        assertTrue(rich.getText().toString().contains("活动议程"));
        // Span 0 is an image and span 1 a link; the toast shows the image URL resolved against the
        // server's baseUrl under files/.
        clickSpan(rich, 0);
        assertTrue(TestUser.toast().startsWith("image click, position: 0, url: " + server.baseUrl() + "files/"));
        clickSpan(rich, 1);
        assertEquals("url click: https://example.org/agenda/1", TestUser.toast());

        // Registering shows a success toast, switches the label to registered and disables the
        // button. It must also leave an activitySign row in the store for activity 1 and user 608.
        button.performClick();
        TestUser.waitForToast("报名成功");
        TestUser.waitFor(() -> "已报名".contentEquals(button.getText()));
        assertFalse(button.isEnabled());
        assertNotNull(server.store.where("activitySign", s -> "1".equals(s.get("activityId").getAsString())
                && "608".equals(s.get("userId").getAsString())).stream().findFirst().orElse(null));
    }

    @Test
    public void joinTheMeetingOrFailWithoutAConferenceId() {
        TestUser.login("13700000608", "pc608x");
        ActivityDetilsActivity screen = open("人工智能产业线上论坛");
        Button button = screen.findViewById(R.id.bt_save);
        TestUser.waitFor(() -> "加入会议".contentEquals(button.getText()) && button.isEnabled());
        // Toasts are counted first so the test can show a successful join adds none; the loading
        // dialog appears at once and closes when the join finishes.
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        TestUser.waitFor(() -> !loading.isShowing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        // An online activity with no conference id still shows the join label, but the click ends
        // in a failure toast.
        ActivityDetilsActivity noConference = open("生物医药技术沙龙");
        Button join = noConference.findViewById(R.id.bt_save);
        TestUser.waitFor(() -> "加入会议".contentEquals(join.getText()));
        join.performClick();
        TestUser.waitForToast("加入会议失败会议ID为空");
    }

    @Test
    public void loggedOutUsersAreSentToLogin() {
        AppTestSupport.server();
        // An empty token counts as logged out, so the click shows a toast, starts LoginActivity
        // and leaves the label unregistered.
        SharedPreferenceHelper.setToken("");
        ActivityDetilsActivity screen = open("知识产权运营线上培训");
        Button button = screen.findViewById(R.id.bt_save);
        TestUser.waitFor(() -> "我要报名".contentEquals(button.getText()));
        button.performClick();
        assertEquals("请先登录", TestUser.toast());
        assertEquals(LoginActivity.class.getName(), TestUser.nextStarted(screen).getComponent().getClassName());
        assertNotEquals("已报名", button.getText().toString());
    }
}
