/*
 * Tests the route from the mine tab's customer-service icon to a C2C chat and into the IM history.
 * ImTestSupport.login prepares the user; MainActivity's personal tab shows PersonCenterFragment,
 * and its iv_im click starts TUIC2CChatActivity with chat id admin_1. The chat screen is then
 * built from that same intent, a message is typed and sent, and the history for admin_1 is
 * checked.
 */
package com.talsatra.jdsys.page.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.PersonCenterFragment;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;


/**
 * J29: the mine tab's customer-service button opens the chat with customer service, where a message
 * sent is kept by IM for both sides.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void chatWithCustomerService() {
        ImTestSupport.login("13900000801", "pw801x");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTestSupport.click(main.findViewById(R.id.navigation_persion));
        // shown finds the fragment only because click idled the looper after the tab tap.
        View mine = MainTestSupport.shown(main, PersonCenterFragment.class).getView();
        MainTestSupport.click(mine.findViewById(R.id.iv_im));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TUIC2CChatActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("admin_1", open.getStringExtra(TUIC2CChatActivity.CHAT_ID));

        TUIC2CChatActivity chat = Robolectric.buildActivity(TUIC2CChatActivity.class, open).setup().get();
        View root = chat.findViewById(android.R.id.content);
        // The chat screen is searched by view type and text rather than by id.
        assertTrue(MainTestSupport.texts(root).contains("示例客服"));
        // find returns the first EditText and the first Button in depth-first order, so an earlier
        // one in the layout would change which is used.
        find(root, EditText.class).setText("你好，想咨询入驻流程");
        MainTestSupport.click(find(root, Button.class));
        assertTrue(MainTestSupport.texts(root).contains("我：你好，想咨询入驻流程"));

        // The history holds exactly the one sent message, whose sender is u801.
        List<V2TIMMessage> history = V2TIMManager.getInstance().getC2CHistoryMessageList("admin_1");
        assertEquals(1, history.size());
        assertEquals("u801", history.get(0).getSender());
    }

    /**
     * Pre-order depth-first search: it returns the view itself if it matches, else the first match
     * among its children in order, else null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
