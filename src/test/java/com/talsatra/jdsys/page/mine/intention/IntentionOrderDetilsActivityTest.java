/*
 * Opens one intention's detail screen by id, once for each side. The receiver sees both parties
 * and the pending state; agreeing hides the button and sets isAccept on the record. The sender of
 * another intention never gets the button. Each test first waits for the need text to appear,
 * because the details arrive after setup.
 */
package com.talsatra.jdsys.page.mine.intention;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J40: an intention's details with both parties; its receiver agrees, its sender may not.
 */
@RunWith(RobolectricTestRunner.class)
public class IntentionOrderDetilsActivityTest {

    /**
     * Builds and sets up the screen with the id extra; its details load after this returns.
     */
    private static IntentionOrderDetilsActivity open(String id) {
        return Robolectric.buildActivity(IntentionOrderDetilsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
    }

    @Test
    public void receiverAgrees() {
        StandInServer server = Rows.login("13700000702", "od702x");
        IntentionOrderDetilsActivity screen = open("703");
        TestUser.waitFor(() -> "机械臂标定".equals(Rows.text(screen, R.id.order_need)));
        assertEquals("待处理", Rows.text(screen, R.id.order_type));
        assertEquals("乙方智造实验室", Rows.text(screen, R.id.main_name));
        assertEquals("订单乙", Rows.text(screen, R.id.main_contact_name));
        assertEquals("订单甲", Rows.text(screen, R.id.need_name));
        assertEquals("个人", Rows.text(screen, R.id.need_type));

        // For the receiver, this save button is the agree action.
        screen.findViewById(R.id.bt_save).performClick();
        TestUser.waitForToast("已同意");
        assertEquals(View.GONE, screen.findViewById(R.id.bt_save).getVisibility());
        assertEquals("1", server.store.find("intention", "id", "703").get("isAccept").getAsString());
    }

    @Test
    public void senderSeesNoAgreeButton() {
        Rows.login("13700000701", "od701x");
        IntentionOrderDetilsActivity screen = open("701");
        TestUser.waitFor(() -> "产线视觉检测".equals(Rows.text(screen, R.id.order_need)));
        // Checked only after the details are shown, so the button's state reflects the loaded
        // intention.
        assertEquals(View.GONE, screen.findViewById(R.id.bt_save).getVisibility());
    }
}
