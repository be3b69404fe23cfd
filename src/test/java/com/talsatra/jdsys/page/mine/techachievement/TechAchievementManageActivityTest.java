/*
 * Logs in, opens the achievement manager and uses the list of its first page. It closes one
 * achievement and republishes another from the fifth tab, checking the grounding value stored for
 * each. It then creates an achievement, which is refused until a cover is chosen. The new record
 * is checked in the store and through the hall query. After a refresh it is opened, given a second
 * image and saved, then deleted from its row.
 */
package com.talsatra.jdsys.page.mine.techachievement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.supply.bean.SupplyBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J46: my achievements are closed and published again; a new one needs a cover, then is stored,
 * listed in the hall and in my list, and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class TechAchievementManageActivityTest {

    @Test
    public void closeRepublishCreateAndDelete() {
        StandInServer server = TestUser.login("13600000905", "pub905");
        TechAchievementManageActivity manage = Robolectric.buildActivity(TechAchievementManageActivity.class).setup().get();
        FragmentTittleAdapter pages = (FragmentTittleAdapter) ((ViewPager) manage.findViewById(R.id.vp)).getAdapter();
        RecyclerView all = pages.getItem(0).getView().findViewById(R.id.rcv);
        // Closing the row titled 柔性压力传感阵列 must set subject 931's grounding to "3".
        PublishTestSupport.click(PublishTestSupport.row(all, "柔性压力传感阵列").findViewById(R.id.tv_close));
        TestUser.waitForToast("发布成功");
        assertEquals("3", server.store.find("subject", "id", "931").get("grounding").getAsString());
        ((TabLayout) manage.findViewById(R.id.tab_id)).getTabAt(4).select();
        RecyclerView closed = pages.getItem(4).getView().findViewById(R.id.rcv);
        PublishTestSupport.click(PublishTestSupport.row(closed, "微型光谱仪模组").findViewById(R.id.tv_send_again));
        // Publishing again must put subject 932's grounding back to "1".
        TestUser.waitFor(() -> "1".equals(server.store.find("subject", "id", "932").get("grounding").getAsString()));

        PublishTestSupport.click(manage.findViewById(R.id.ct_right_text));
        CreatTechAchievementActivity form = Robolectric.buildActivity(CreatTechAchievementActivity.class,
                TestUser.nextStarted(manage)).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("纳米压印光栅");
        ((EditText) form.findViewById(R.id.et_need_deitls)).setText("亚波长光栅的纳米压印制备工艺。");
        PublishTestSupport.click(form.findViewById(R.id.bt_save));
        // With a name and details filled in but no cover, saving only shows this toast.
        assertEquals("请选择封面图", TestUser.toast());
        PublishTestSupport.click(TestUser.rows(form.findViewById(R.id.rcv_cover_pic), 1).getChildAt(0).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(form, "grating.png");
        PublishTestSupport.answered();
        PublishTestSupport.click(TestUser.rows(form.findViewById(R.id.rcv_pic), 1).getChildAt(0).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(form, "sem.png");
        PublishTestSupport.answered();
        PublishTestSupport.click(form.findViewById(R.id.bt_save));
        TestUser.waitForToast("创建成功");
        JsonObject created = server.store.find("subject", "title", "纳米压印光栅");
        assertEquals("1", created.get("type").getAsString());
        // The cover is stored as the URL of an uploaded file, not as the local file name.
        assertTrue(created.get("coverImg").getAsString().contains("/files/"));
        assertEquals(1, created.getAsJsonArray("imageList").size());
        SupplyBean hall = new SupplyBean();
        // The query uses type "4" and part of the title; exactly one hall entry must match.
        hall.setType("4");
        hall.setSubjectName("纳米压印");
        assertEquals(1, RetrofitClient.getApiServer().getAppSubjectHall(hall).blockingFirst().getDatas().getSubjectAppDtoList().size());

        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.smt)).autoRefresh();
        // The URL of the one detail image is kept to check that it stays first after the edit.
        String sem = created.getAsJsonArray("imageList").get(0).getAsString();
        PublishTestSupport.click(PublishTestSupport.row(all, "纳米压印光栅"));
        CreatTechAchievementActivity detail = Robolectric.buildActivity(CreatTechAchievementActivity.class,
                TestUser.nextStarted(manage)).setup().get();
        PublishTestSupport.click(detail.findViewById(R.id.ct_right_text));
        // One image plus the adding row make two rows, so tapping the second row adds afm.png. The
        // stored list then grows to two.
        PublishTestSupport.click(TestUser.rows(detail.findViewById(R.id.rcv_pic), 2).getChildAt(1).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(detail, "afm.png");
        PublishTestSupport.answered();
        PublishTestSupport.click(detail.findViewById(R.id.bt_save));
        TestUser.waitFor(detail::isFinishing);
        com.google.gson.JsonArray images = server.store.find("subject", "title", "纳米压印光栅").getAsJsonArray("imageList");
        assertEquals(2, images.size());
        assertEquals(sem, images.get(0).getAsString());
        PublishTestSupport.click(PublishTestSupport.row(all, "纳米压印光栅").findViewById(R.id.tv_delete));
        TestUser.waitFor(() -> server.store.find("subject", "title", "纳米压印光栅") == null);
    }
}
