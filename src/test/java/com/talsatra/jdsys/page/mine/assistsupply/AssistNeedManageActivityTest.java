/*
 * Logs in on a server whose store the test reads directly, and opens the manage screen. It takes
 * the list on the first pager page and creates a record through the form started from the
 * title-bar button. It saves once with an empty form, then fills each field through its picker and
 * checks both the stored record and a public title search. Next it removes two fields straight
 * from the store, refreshes, opens the record, edits its photos and checks that the earlier photos
 * keep their place. The last step deletes the record from its list row.
 */
package com.talsatra.jdsys.page.mine.assistsupply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.supply.SupplyTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J45: an assist record made from the manage screen (kind, industry, area, service type, photos;
 * nothing is sent without a title) is approved, listed publicly and in my list after a refresh,
 * opens read-only, and is deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class AssistNeedManageActivityTest {

    @Test
    public void createOpenAndDelete() {
        StandInServer server = TestUser.login("13600000904", "pub904");
        AssistNeedManageActivity manage = Robolectric.buildActivity(AssistNeedManageActivity.class).setup().get();
        // The first page's list is the one that later shows the new record and its delete button.
        RecyclerView mine = ((FragmentTittleAdapter) ((ViewPager) manage.findViewById(R.id.vp)).getAdapter())
                .getItem(0).getView().findViewById(R.id.rcv);
        // The first page must show a row titled 药物分析仪器租用 before the form is opened.
        PublishTestSupport.row(mine, "药物分析仪器租用");
        PublishTestSupport.click(manage.findViewById(R.id.ct_right_text));
        CreatAssisMainNeedActivity form = Robolectric.buildActivity(CreatAssisMainNeedActivity.class,
                TestUser.nextStarted(manage)).setup().get();
        // The service-type list must have three rows; the third row is later chosen as 法律咨询.
        RecyclerView services = TestUser.rows(form.findViewById(R.id.rcv_cooperation_mode), 3);
        PublishTestSupport.click(form.findViewById(R.id.bt_save));
        // The form stays open after saving with no title, so no record was sent.
        assertFalse(form.isFinishing());

        PublishTestSupport.click(form.findViewById(R.id.tv_supplt_type));
        SupplyTestSupport.pick(1);
        ((EditText) form.findViewById(R.id.et_name)).setText("中试基地共享需求");
        PublishTestSupport.click(form.findViewById(R.id.ll_industry_category));
        PublishTestSupport.answered();
        SupplyTestSupport.pick(1);
        PublishTestSupport.click(form.findViewById(R.id.tv_address));
        // The first pick sets the province and the second the city; the assertion below expects
        // 浙江省 and 杭州市.
        SupplyTestSupport.pick(2, 0);
        PublishTestSupport.click(services.getChildAt(2));
        // The photo list starts with a single row, and tapping its image opens the photo picker.
        PublishTestSupport.click(TestUser.rows(form.findViewById(R.id.rcv_pic), 1).getChildAt(0).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(form, "lab.png", "room.png", "desk.png");
        PublishTestSupport.answered();
        // Three photos give four rows. Deleting the third row leaves two images, which is the
        // count asserted after saving.
        PublishTestSupport.click(TestUser.rows(form.findViewById(R.id.rcv_pic), 4).getChildAt(2).findViewById(R.id.Drup_img_delete));
        PublishTestSupport.click(form.findViewById(R.id.bt_save));
        TestUser.waitForToast("创建成功");
        JsonObject record = server.store.find("supply", "title", "中试基地共享需求");
        // The status "1" right after creation is the approved state the public search relies on.
        assertEquals("需求服务|生物医药|浙江省|杭州市|法律咨询|1", String.join("|", record.get("supplyTypeText").getAsString(),
                record.get("industryText").getAsString(), record.get("provinceText").getAsString(), record.get("cityText").getAsString(),
                record.get("companyWayText").getAsString(), record.get("supplyStatus").getAsString()));
        assertEquals(2, record.getAsJsonArray("imageList").size());
        BaseBean search = new BaseBean();
        search.setTitle("中试基地");
        assertEquals(1, RetrofitClient.getApiServer().assistSupplyAllList(search).blockingFirst().getDatas().getRecords().size());

        // The fields are removed from the stored row itself, so the detail screen loads a record
        // without them. Its remark field must then be empty.
        record.remove("companyWay");
        record.remove("remark");
        ((SmartRefreshLayout) ((android.view.View) mine.getParent()).findViewById(R.id.smt)).autoRefresh();
        PublishTestSupport.click(PublishTestSupport.row(mine, "中试基地共享需求"));
        Intent open = TestUser.nextStarted(manage);
        CreatAssisMainNeedActivity detail = Robolectric.buildActivity(CreatAssisMainNeedActivity.class, open).setup().get();
        // The detail screen fills its fields only after its own load, so the test waits for the
        // title.
        TestUser.waitFor(() -> "中试基地共享需求".equals(((EditText) detail.findViewById(R.id.et_name)).getText().toString()));
        assertEquals("浙江省杭州市", ((TextView) detail.findViewById(R.id.tv_address)).getText().toString());
        // The title is disabled until the title-bar button is pressed to switch to editing.
        assertFalse(detail.findViewById(R.id.et_name).isEnabled());
        assertEquals("", ((EditText) detail.findViewById(R.id.et_ps)).getText().toString());
        // The image list is copied before saving because the save may change the stored array in
        // place. The first two URLs must come back unchanged and in the same order.
        JsonArray stored = record.getAsJsonArray("imageList").deepCopy();
        PublishTestSupport.click(detail.findViewById(R.id.ct_right_text));
        // Two images plus the adding row make three, so the third row adds a photo. After it is
        // picked, the list has four rows and the stored list three images.
        PublishTestSupport.click(TestUser.rows(detail.findViewById(R.id.rcv_pic), 3).getChildAt(2).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(detail, "hall.png");
        PublishTestSupport.answered();
        TestUser.rows(detail.findViewById(R.id.rcv_pic), 4);
        PublishTestSupport.click(detail.findViewById(R.id.bt_save));
        TestUser.waitFor(detail::isFinishing);
        JsonArray saved = server.store.find("supply", "title", "中试基地共享需求").getAsJsonArray("imageList");
        assertEquals(3, saved.size());
        assertEquals(stored.get(0), saved.get(0));
        assertEquals(stored.get(1), saved.get(1));

        PublishTestSupport.click(PublishTestSupport.row(mine, "中试基地共享需求").findViewById(R.id.tv_delete));
        TestUser.waitFor(() -> server.store.find("supply", "title", "中试基地共享需求") == null);
        // The id carried by the detail intent must no longer match any row either.
        assertNull(server.store.find("supply", "id", open.getStringExtra("id")));
    }
}
