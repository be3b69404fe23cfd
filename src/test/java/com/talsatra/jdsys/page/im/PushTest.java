/*
 * Two Robolectric journeys drive MainActivity with push data. The first test logs in, clears the
 * stored push token and waits for MainActivity to store a new one. It then checks that the token
 * reached IM, and that a second start put it on the server's user row. Finally it posts a
 * notification and follows its content intent. The second test hands MainActivity an "ext" extra,
 * first as a launch intent and then as new intents. An action 1 payload opens a chat, and an
 * action 2 payload either opens the call or shows a timeout toast. The helpers build those
 * payloads and poll for the started chat activity.
 */
package com.talsatra.jdsys.page.im;

import static com.talsatra.jdsys.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.StandInServer;

/**
 * J5: push registration from MainActivity (the token reaches IM and, on the next start, the
 * server); a system-message notification opens the system messages; an offline IM push in
 * MainActivity's intent opens the chat or the call.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void tokenReachesServerAndNotificationOpensSystemMessages() throws PendingIntent.CanceledException {
        StandInServer server = AppTestSupport.server();
        ImTestSupport.login("13900000806", "pw806x");
        // Emptying the stored token first means the wait below passes only after MainActivity has
        // registered and saved a token of its own.
        SharedPreferenceHelper.setTpsnToken("");
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> !SharedPreferenceHelper.getTpnsToken().isEmpty());
        String token = XGPushManager.getToken(app);
        assertEquals(token, SharedPreferenceHelper.getTpnsToken());
        // The same token must be registered with IM under the user id u806, which belongs to the
        // account logged in above.
        assertEquals(token, V2TIMManager.getInstance().getPushToken("u806"));

        Robolectric.buildActivity(MainActivity.class).setup(); // the next start uploads the stored token
        // The store is read while holding its monitor, so the read does not interleave with other
        // code that synchronizes on the same object.
        waitFor(() -> {
            synchronized (server.store) {
                return token.equals(server.store.find("user", "id", "806").get("tpnsToken").getAsString());
            }
        });

        // Drops the activity starts queued by the two MainActivity launches, so the intent read
        // below is the one the notification opened.
        shadowOf(app).clearNextStartedActivities();
        assertTrue(XGPushManager.pushNotification(token, "系统消息", "您的主体审核已通过", "{\"type\":\"1\"}"));
        // The notification just posted is taken as the last one in the manager's list.
        List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals("系统消息", shown.get(shown.size() - 1).extras.getString(Notification.EXTRA_TITLE));
        shown.get(shown.size() - 1).contentIntent.send();
        // A one-slot array lets the lambda hand the started intent back out.
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(SystemMessageListActivity.class.getName(), opened[0].getComponent().getClassName());
        assertNotNull(opened[0].getSerializableExtra("message"));
    }

    @Test
    public void offlinePushOpensChatOrCall() {
        ImTestSupport.login("13900000806", "pw806x");
        Application app = RuntimeEnvironment.getApplication();
        // With action 1, the sender and nickname must reach the chat screen as its id and name.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                offlinePush("{\"action\":1,\"chatType\":1,\"sender\":\"u801\",\"nickname\":\"孙工\"}")).setup();
        Intent chat = startedChat(app);
        assertEquals("u801", chat.getStringExtra(TUIC2CChatActivity.CHAT_ID));
        assertEquals("孙工", chat.getStringExtra(TUIC2CChatActivity.CHAT_NAME));

        // A call stamped 60 behind the server time, twice the 30 in its timeout, must give the
        // timeout toast. The same call stamped with the current time must open the chat in call
        // mode.
        long now = V2TIMManager.getInstance().getServerTime();
        main.pause().newIntent(offlinePush(call("u802", now - 60))).resume(); // as a tapped push brings it back
        waitFor(() -> "通话超时".equals(ShadowToast.getTextOfLatestToast()));

        main.pause().newIntent(offlinePush(call("u802", now))).resume();
        Intent call = startedChat(app);
        assertEquals("u802", call.getStringExtra(TUIC2CChatActivity.CHAT_ID));
        assertTrue(call.getBooleanExtra(TUIC2CChatActivity.CALL, false));
        // The content value arrives already unescaped once, as a plain JSON string.
        assertEquals("{\"timeout\":30}", call.getStringExtra(TUIC2CChatActivity.CALL_DATA));
    }

    /**
     * The content is nested as an escaped string inside the outer JSON, so after one parse it
     * reads {"timeout":30}.
     */
    private static String call(String sender, long sendTime) {
        return "{\"action\":2,\"sender\":\"" + sender + "\",\"sendTime\":" + sendTime
                + ",\"content\":\"{\\\"timeout\\\":30}\"}";
    }

    private static Intent offlinePush(String ext) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ext", ext);
    }

    /**
     * Idles the main looper on each poll so that posted starts run. Each call to
     * getNextStartedActivity consumes one intent, so starts of other activities are skipped until
     * the chat activity shows up.
     */
    private static Intent startedChat(Application app) {
        Intent[] next = new Intent[1];
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            next[0] = shadowOf(app).getNextStartedActivity();
            return next[0] != null && TUIC2CChatActivity.class.getName().equals(next[0].getComponent().getClassName());
        });
        return next[0];
    }
}
