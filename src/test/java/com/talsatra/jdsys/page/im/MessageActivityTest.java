/*
 * Drives the message centre against the test server. A message sent by u801 must show as a
 * conversation whose tap starts the C2C chat. The system-message list must then load three rows
 * from the store, and tapping the unread first row must mark message 4 read on the server and open
 * its detail screen. Each screen after the first is built from the intent the previous one
 * started, so its extras arrive as they would on a device.
 */
package com.talsatra.jdsys.page.im;

import static com.talsatra.jdsys.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import backend.StandInServer;

/**
 * J28: the message centre lists the user's conversations (a tap opens the chat) and leads to the
 * system messages; tapping an unread one marks it read and opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Test
    public void conversationsAndSystemMessages() {
        StandInServer server = AppTestSupport.server();
        ImTestSupport.login("13900000805", "pw805x");
        // Sent before MessageActivity is built, so the conversation already exists when the centre
        // loads its list.
        ImTestSupport.messageFrom("u801", "u805", "您好，想了解合作");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Runs the tasks posted during setup so the conversation list is filled before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        String shown = MainTestSupport.texts(centre.findViewById(R.id.vp));
        // The collected text is also the failure message, so a mismatch prints everything the
        // pager showed.
        assertTrue(shown, shown.contains("u801\n您好，想了解合作"));
        ListView conversations = listIn(centre.findViewById(R.id.vp));
        conversations.performItemClick(conversations.getChildAt(0), 0, 0);
        Intent chat = shadowOf(centre.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("u801", chat.getStringExtra(TUIC2CChatActivity.CHAT_ID));

        MainTestSupport.click(centre.findViewById(R.id.tv_system_message));
        Intent list = shadowOf(centre).getNextStartedActivity();
        SystemMessageListActivity messages = Robolectric.buildActivity(SystemMessageListActivity.class, list).setup().get();
        RecyclerView rows = messages.findViewById(R.id.rcv);
        // Polls, advancing the main looper 100 ms each round, until exactly three rows are laid
        // out, since the rows appear only after the server answers.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return rows.getChildCount() == 3;
        });
        assertEquals("意向单提醒", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("欢迎使用", ((TextView) rows.getChildAt(2).findViewById(R.id.tv_title)).getText().toString());
        // Row 0 starts unread and row 2 read, so the click below has a visible state to change.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.view_unread).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.view_unread).getVisibility());

        MainTestSupport.click(rows.getChildAt(0));
        waitFor(() -> {
            // Reads the store under its lock, as every store read in these tests does; row 0 is
            // the message with messageId 4, whose isRead becomes 1 once the server records the
            // tap.
            synchronized (server.store) {
                return "1".equals(server.store.find("message", "messageId", "4").get("isRead").getAsString());
            }
        });
        // The dot on the tapped row is gone once the server has recorded the read.
        assertEquals(View.GONE, rows.getChildAt(0).findViewById(R.id.view_unread).getVisibility());
        Intent detail = shadowOf(messages).getNextStartedActivity();
        SystemMessageDetilsActivity screen = Robolectric.buildActivity(SystemMessageDetilsActivity.class, detail).setup().get();
        assertEquals("意向单提醒", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("您有一条新的合作意向，请及时处理。", ((TextView) screen.findViewById(R.id.tv_detils)).getText().toString());
        assertEquals("2024-06-05 10:30", ((TextView) screen.findViewById(R.id.tv_time)).getText().toString());
    }

    /**
     * Depth-first search for the first ListView in child order; returns null when the subtree has
     * none, and the loop condition also stops at any view that is not a ViewGroup.
     */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
