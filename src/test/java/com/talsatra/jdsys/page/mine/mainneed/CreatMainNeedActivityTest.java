/*
 * Fills in the tech need form step by step and saves it, checking the validation order on the way.
 * A save with nothing filled asks for the industry; once the industry is picked, it asks for the
 * name. The label is picked on a separate search screen, whose result is fed back by hand through
 * receiveResult, because Robolectric does not run a started activity on its own. After the save,
 * the stored record is read from the server, and the need is also found through the public hall
 * query.
 */
package com.talsatra.jdsys.page.mine.mainneed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.mine.creatmaininfo.MainInfoTagActivity;
import com.talsatra.jdsys.page.supply.SupplyTestSupport;
import com.talsatra.jdsys.page.supply.bean.SupplyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J44: a tech need made on its form (industry, maturity, a date, a label, a photo) is stored,
 * published and listed in the tech hall; the form asks for the industry, then the name.
 */
@RunWith(RobolectricTestRunner.class)
public class CreatMainNeedActivityTest {

    @Test
    public void createdNeedIsPublished() {
        StandInServer server = TestUser.login("13600000903", "pub903");
        CreatMainNeedActivity screen = Robolectric.buildActivity(CreatMainNeedActivity.class).setup().get();
        RecyclerView maturity = screen.findViewById(R.id.rcv_maturity);
        // Four maturity choices must be listed before one can be tapped further down.
        TestUser.rows(maturity, 4);
        PublishTestSupport.click(screen.findViewById(R.id.bt_save));
        // The industry is checked before the name, so the first empty save names the industry.
        assertEquals("请选择行业分类", TestUser.toast());
        PublishTestSupport.click(screen.findViewById(R.id.ll_industry_category));
        PublishTestSupport.answered();
        SupplyTestSupport.pick(2);
        PublishTestSupport.click(screen.findViewById(R.id.bt_save));
        assertEquals("请填写供需名称", TestUser.toast());
        ((EditText) screen.findViewById(R.id.et_name)).setText("量子点显示材料");
        // Index 2, the third maturity option, is the one whose text is later stored.
        PublishTestSupport.click(maturity.getChildAt(2));
        PublishTestSupport.click(screen.findViewById(R.id.ll_start_time));
        // The date dialog is confirmed without changes; only the stored date's shape is checked at
        // the end.
        SupplyTestSupport.tap(SupplyTestSupport.latestDialog(), "确定");
        PublishTestSupport.click(screen.findViewById(R.id.tv_add));
        // peek leaves the started intent queued, so getNext below can take it again for
        // receiveResult.
        Intent tagScreen = shadowOf(screen).peekNextStartedActivityForResult().intent;
        assertEquals(MainInfoTagActivity.class.getName(), tagScreen.getComponent().getClassName());
        MainInfoTagActivity tags = Robolectric.buildActivity(MainInfoTagActivity.class, tagScreen).setup().get();
        ((EditText) tags.findViewById(R.id.clean_et)).setText("石墨");
        PublishTestSupport.click(PublishTestSupport.row(tags.findViewById(R.id.rcv), "石墨烯"));
        // The label screen's result is delivered to the form as if it had returned, paired with
        // the request intent that opened it.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        // The picture list starts with a single row; tapping its image begins the photo pick.
        PublishTestSupport.click(TestUser.rows(screen.findViewById(R.id.rcv_pic), 1).getChildAt(0).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(screen, "film.png");
        PublishTestSupport.answered();

        PublishTestSupport.click(screen.findViewById(R.id.bt_save));
        TestUser.waitForToast("创建成功");
        assertTrue(screen.isFinishing());
        JsonObject need = server.store.find("subject", "title", "量子点显示材料");
        // A new need is stored with grounding "1", the state the hall query returns.
        assertEquals("1", need.get("grounding").getAsString());
        assertEquals("新材料", need.get("industryText").getAsString());
        assertEquals("中试阶段", need.get("maturityText").getAsString());
        // labelList holds only label names, here a one-element JSON array.
        assertEquals("[\"石墨烯\"]", need.get("labelList").toString());
        assertEquals(1, need.getAsJsonArray("urlList").size());
        // Only the yyyy-MM-dd shape is checked, because the exact date depends on the dialog's
        // default.
        assertTrue(need.get("startTime").getAsString().matches("\\d{4}-\\d{2}-\\d{2}"));
        SupplyBean hall = new SupplyBean();
        // Type "2" with a partial name is queried in the hall; the new need must come first in the
        // results.
        hall.setType("2");
        hall.setSubjectName("量子点");
        assertEquals("量子点显示材料", RetrofitClient.getApiServer().getAppSubjectHall(hall).blockingFirst()
                .getDatas().getSubjectAppDtoList().get(0).getTitle());
    }
}
