/*
 * Checks TechCustomActivity's save button. Each click with a required field missing shows that
 * field's toast, in the order name, company, description. Once all are filled, the request is
 * sent, the screen finishes, and the record lands in the server store under the logged-in user.
 */
package com.talsatra.jdsys.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.view.EditTextCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J34: a tech customisation request: the four checks in order, then the request sent and stored.
 */
@RunWith(RobolectricTestRunner.class)
public class TechCustomActivityTest {

    @Test
    public void checksThenSends() {
        // The stored request is later found by userId "601", so this login must be that seeded
        // user's.
        StandInServer server = TestUser.login("13700000601", "pc601x");
        TechCustomActivity screen = Robolectric.buildActivity(TechCustomActivity.class).setup().get();
        // toast() reads the newest toast at once, with nothing awaited, so each validation message
        // must be shown during the click itself, before any request.
        TestUser.click(screen.findViewById(R.id.bt_save));
        assertEquals("请输入联系人姓名", TestUser.toast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("钱工");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("13700000601");
        // Name and phone are both filled before this click, so the next message must come from the
        // company check.
        TestUser.click(screen.findViewById(R.id.bt_save));
        assertEquals("请输入企业或机构名称", TestUser.toast());
        ((EditText) screen.findViewById(R.id.et_company_name)).setText("钱氏精密制造");
        TestUser.click(screen.findViewById(R.id.bt_save));
        assertEquals("请输入定制描述", TestUser.toast());

        ((EditTextCount) screen.findViewById(R.id.et_need_deitls)).setText("定制一套视觉检测方案");
        // With every field filled the send is asynchronous, so the test waits for the success
        // toast rather than reading it once.
        TestUser.click(screen.findViewById(R.id.bt_save));
        TestUser.waitForToast("发送成功");
        assertTrue(screen.isFinishing());
        // Looks the request up in the store's "skillCustom" records by user id; the two assertions
        // then confirm the typed company and description were sent.
        JsonObject request = server.store.find("skillCustom", "userId", "601");
        assertEquals("钱氏精密制造", request.get("company").getAsString());
        assertEquals("定制一套视觉检测方案", request.get("description").getAsString());
    }
}
