/*
 * Drives the two-step creation of a body. CreatMainInfoActivity validates its fields one at a
 * time, each save click showing the first missing field's toast. When all checks pass, it starts
 * CreatMainInfoStepTwoActivity and finishes. The test builds step two from that started intent,
 * fills form rows found by their label text, and hands the tag screen's result back by hand. It
 * then checks the stored body, the user's new bodyKey and the team list. The second test checks
 * the order of the address, phone and email checks.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.page.main.bean.TeamBean;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.supply.SupplyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J35: step one checks the name, then the area, and uploads the cover; step two picks the role,
 * fills its form (text, a photo, a label from the label search) and creates the body, which the
 * team list then shows.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatMainInfoActivityTest {

    @Test
    public void twoStepsCreateTheBody() {
        StandInServer server = TestUser.login("13600000901", "pub901");
        CreatMainInfoActivity first = Robolectric.buildActivity(CreatMainInfoActivity.class).setup().get();
        PublishTestSupport.click(first.findViewById(R.id.bt_save));
        // Toasts are read right after each click with nothing awaited, so each check runs
        // synchronously during the click.
        assertEquals("请填写主体名称", TestUser.toast());
        ((EditText) first.findViewById(R.id.et_name)).setText("云帆智能科技");
        PublishTestSupport.click(first.findViewById(R.id.bt_save));
        assertEquals("请选择地区", TestUser.toast());
        PublishTestSupport.click(first.findViewById(R.id.tv_area));
        // The area picked here is the one the next line expects to read as 浙江省宁波市.
        SupplyTestSupport.pick(2, 1);
        assertEquals("浙江省宁波市", ((TextView) first.findViewById(R.id.tv_area)).getText().toString());
        ((EditText) first.findViewById(R.id.et_address)).setText("高新区聚贤路1号");
        ((EditText) first.findViewById(R.id.et_phone)).setText("057400000901");
        ((EditText) first.findViewById(R.id.et_email)).setText("yf@example.com");
        // The cover list starts with one add cell, and clicking its Drup_img opens the album.
        PublishTestSupport.click(TestUser.rows(first.findViewById(R.id.rcv_pic), 1).getChildAt(0).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(first, "logo.png");
        PublishTestSupport.answered();
        // The video button opens the same album; pickPhotos answers it with an mp4 name because it
        // only builds uris and bytes from names.
        PublishTestSupport.click(first.findViewById(R.id.iv_video));
        PublishTestSupport.pickPhotos(first, "clip.mp4");
        PublishTestSupport.answered();
        PublishTestSupport.click(first.findViewById(R.id.bt_save));
        // Both starting step two and finishing happen during the save click, so the started intent
        // is taken before the finish is asserted.
        Intent next = TestUser.nextStarted(first);
        assertTrue(first.isFinishing());

        CreatMainInfoStepTwoActivity second = Robolectric.buildActivity(CreatMainInfoStepTwoActivity.class, next).setup().get();
        PublishTestSupport.click(second.findViewById(R.id.tv_type));
        // The role choices load from the server, so their loading dialog is awaited before
        // pick(2).
        PublishTestSupport.answered();
        SupplyTestSupport.pick(2);
        RecyclerView form = second.findViewById(R.id.rcv);
        ((EditText) PublishTestSupport.row(form, "企业简介").findViewById(R.id.et_value)).setText("工业软件研发");
        // Each form row is found by its label text, and that row holds its own input, photo or tag
        // view.
        PublishTestSupport.click(PublishTestSupport.row(form, "营业执照").findViewById(R.id.iv_single));
        PublishTestSupport.pickPhotos(second, "licence.png");
        PublishTestSupport.answered();
        PublishTestSupport.click(PublishTestSupport.row(form, "业务标签").findViewById(R.id.tv_add_tag));
        // peekNextStartedActivityForResult leaves the tag request queued, so the
        // getNextStartedActivityForResult call below still finds the same request.
        MainInfoTagActivity tags = Robolectric.buildActivity(MainInfoTagActivity.class,
                shadowOf(second).peekNextStartedActivityForResult().intent).setup().get();
        ((EditText) tags.findViewById(R.id.clean_et)).setText("智能");
        // Clicking a search result must set the tag screen's result. Because the two screens are
        // not linked here, that result is then delivered to step two by hand.
        PublishTestSupport.click(PublishTestSupport.row(tags.findViewById(R.id.rcv), "智能制造"));
        // Reuses the tag request's intent, so step two can match the result to the request that
        // produced it.
        shadowOf(second).receiveResult(shadowOf(second).getNextStartedActivityForResult().intent,
                shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        PublishTestSupport.click(second.findViewById(R.id.bt_save));
        TestUser.waitForToast("创建成功");
        assertTrue(second.isFinishing());

        // The stored body is then checked for the area text as its address, a logo path ending in
        // the picked name, the chosen label, an uploaded file path in the second info entry, and
        // the intro text.
        JsonObject body = server.store.find("body", "userId", "901");
        assertEquals("浙江省宁波市", body.get("address").getAsString());
        assertTrue(body.get("logo").getAsString().endsWith("logo.png"));
        assertEquals("[\"智能制造\"]", body.get("labelList").toString());
        assertTrue(body.getAsJsonArray("userBodyInfoList").get(1).getAsJsonObject().get("value").getAsString().contains("/files/"));
        assertEquals("工业软件研发", body.getAsJsonArray("introList").get(0).getAsJsonObject().get("content").getAsString());
        // Creating the body also changes the user record's bodyKey.
        assertEquals("company_sys", server.store.find("user", "id", "901").get("bodyKey").getAsString());
        TeamBean teams = new TeamBean();
        teams.setTeamName("云帆");
        // The team search by part of the name returns the new body with the type 企业.
        assertEquals("企业", RetrofitClient.getApiServer().teamList(teams).blockingFirst().getDatas().get(0).getType());
    }

    @Test
    public void stepOneAsksForAddressPhoneAndEmailInTurn() {
        TestUser.login("13600000901", "pub901");
        CreatMainInfoActivity first = Robolectric.buildActivity(CreatMainInfoActivity.class).setup().get();
        ((EditText) first.findViewById(R.id.et_name)).setText("检查顺序");
        PublishTestSupport.click(first.findViewById(R.id.tv_area));
        SupplyTestSupport.pick(0, 0);
        // Each entry holds the expected toast, the field's id name and a value to type. The loop
        // clicks save, checks the toast, then fills that field, so every click moves on to the
        // next check.
        String[][] steps = {{"请填写地址", "et_address", "一号路"}, {"请填写电话", "et_phone", "123"}, {"请填邮箱", "et_email", "a@b.c"}};
        for (String[] step : steps) {
            PublishTestSupport.click(first.findViewById(R.id.bt_save));
            assertEquals(step[0], TestUser.toast());
            ((EditText) first.findViewById(first.getResources().getIdentifier(step[1], "id", first.getPackageName()))).setText(step[2]);
        }
        // No photo or video was picked in this test, yet save still starts step two, so those
        // fields are not among step one's checks.
        PublishTestSupport.click(first.findViewById(R.id.bt_save));
        assertEquals(CreatMainInfoStepTwoActivity.class.getName(), TestUser.nextStarted(first).getComponent().getClassName());
    }
}
