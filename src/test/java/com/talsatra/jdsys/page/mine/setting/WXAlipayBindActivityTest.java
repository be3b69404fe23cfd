/*
 * Loads the binding screen for an account with both WeChat and Alipay bound, then confirms
 * unbinding WeChat in the AlertDialog. It checks that the WeChat label changes while Alipay stays
 * bound and that wxOpenId is dropped from the server user.
 */
package com.talsatra.jdsys.page.mine.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import backend.StandInServer;

/**
 * J55: unbinding WeChat after confirming; Alipay stays bound.
 */
@RunWith(RobolectricTestRunner.class)
public class WXAlipayBindActivityTest {

    @Test
    public void unbindWeChat() {
        StandInServer server = TestUser.login("13700000607", "pc607x");
        WXAlipayBindActivity screen = Robolectric.buildActivity(WXAlipayBindActivity.class).setup().get();
        TextView wx = screen.findViewById(R.id.tv_wx_is);
        // The labels fill in after the server reply, and contentEquals compares the CharSequence
        // from getText without converting it.
        TestUser.waitFor(() -> "已授权".contentEquals(wx.getText()));
        assertEquals("已授权", ((TextView) screen.findViewById(R.id.tv_ali_is)).getText().toString());

        TestUser.click(screen.findViewById(R.id.ll_wx));
        // ll_wx opens a platform AlertDialog, and the unbind starts only after its positive button
        // is pressed.
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestUser.waitForToast("解除授权成功");
        TestUser.waitFor(() -> "未授权".contentEquals(wx.getText()));
        assertEquals("已授权", ((TextView) screen.findViewById(R.id.tv_ali_is)).getText().toString());
        assertFalse(server.store.find("user", "id", "607").has("wxOpenId"));
    }
}
