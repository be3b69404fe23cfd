/*
 * Walks a news publisher's manage screen from list actions through a full create, edit and delete.
 * It first takes down a published item, which sets its type to "3" and keeps the record, then
 * deletes a pending item, which removes the record. It then creates an item with a cover on
 * CreatNewsActivity and checks the stored cover path and that the public list shows the item
 * first. Next it reopens the item read-only from the list, edits the title, takes it down and
 * deletes it. The list is refreshed by hand with autoRefresh before looking for rows added or
 * renamed on the form.
 */
package com.talsatra.jdsys.page.mine.newsmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.page.main.adapter.FragmentTittleAdapter;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J47: a published item is taken down and a pending one deleted; a new item with a cover is
 * published to the news list, opens read-only from my list, is edited, then deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class NewManageActivityTest {

    @Test
    public void takeDownDeletePublishAndEdit() {
        StandInServer server = TestUser.login("13600000906", "pub906");
        NewManageActivity manage = Robolectric.buildActivity(NewManageActivity.class).setup().get();
        RecyclerView all = ((FragmentTittleAdapter) ((ViewPager) manage.findViewById(R.id.vp)).getAdapter())
                .getItem(0).getView().findViewById(R.id.rcv);
        // Taking down shows the delete toast but keeps the record, now with type "3".
        PublishTestSupport.click(PublishTestSupport.row(all, "区科技项目申报通知").findViewById(R.id.tv_down));
        TestUser.waitForToast("删除成功");
        assertEquals("3", server.store.find("news", "id", "951").get("type").getAsString());
        View pending = PublishTestSupport.row(all, "科技特派员招募");
        // A pending item offers no change button.
        assertFalse(pending.findViewById(R.id.tv_change).isShown());
        PublishTestSupport.click(pending.findViewById(R.id.tv_delete));
        TestUser.waitFor(() -> server.store.find("news", "id", "952") == null);

        PublishTestSupport.click(manage.findViewById(R.id.ct_right_text));
        // The form is built from the intent the manage screen started, so it carries that screen's
        // extras.
        CreatNewsActivity form = Robolectric.buildActivity(CreatNewsActivity.class, TestUser.nextStarted(manage)).setup().get();
        ((EditText) form.findViewById(R.id.et_title)).setText("科创券兑付公告");
        ((EditText) form.findViewById(R.id.et_souce)).setText("区科技局");
        ((EditText) form.findViewById(R.id.et_editer)).setText("褚编辑");
        ((EditText) form.findViewById(R.id.et_need_deitls)).setText("第二批科创券兑付名单。");
        // The picture list starts with a single row; tapping its image begins the cover pick.
        PublishTestSupport.click(TestUser.rows(form.findViewById(R.id.rcv_pic), 1).getChildAt(0).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(form, "notice.png");
        PublishTestSupport.answered();
        PublishTestSupport.click(form.findViewById(R.id.bt_save));
        TestUser.waitForToast("创建成功");
        // The cover is stored as a path containing /files/, from the uploaded photo.
        assertTrue(server.store.find("news", "ntitle", "科创券兑付公告").get("coverImg").getAsString().contains("/files/"));
        BaseBean latest = new BaseBean();
        latest.setCurrent(1);
        latest.setSize("10");
        // On page 1 with size 10, the newest public item comes first.
        assertEquals("科创券兑付公告", RetrofitClient.getApiServer().newsList(latest).blockingFirst().getDatas().get(0).getTitle());

        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.smt)).autoRefresh();
        PublishTestSupport.click(PublishTestSupport.row(all, "科创券兑付公告"));
        Intent open = TestUser.nextStarted(manage);
        CreatNewsActivity detail = Robolectric.buildActivity(CreatNewsActivity.class, open).setup().get();
        EditText title = detail.findViewById(R.id.et_title);
        TestUser.waitFor(() -> "科创券兑付公告".equals(title.getText().toString()));
        // Opened from the list, the form is read-only until the right title text is tapped.
        assertFalse(title.isEnabled());
        PublishTestSupport.click(detail.findViewById(R.id.ct_right_text));
        title.setText("科创券兑付公告（第二批）");
        PublishTestSupport.click(detail.findViewById(R.id.bt_save));
        // The test waits for the form to finish as the sign that the edit was saved.
        TestUser.waitFor(detail::isFinishing);
        // The record is found by the id extra the list put in the intent; its ntitle now holds the
        // new title.
        assertEquals("科创券兑付公告（第二批）", server.store.find("news", "id", open.getStringExtra("id")).get("ntitle").getAsString());

        PublishTestSupport.click(PublishTestSupport.row(all, "科创券兑付公告").findViewById(R.id.tv_down));
        // Taking down sets type "3" on the edited record, found through the same id.
        TestUser.waitFor(() -> "3".equals(server.store.find("news", "id", open.getStringExtra("id")).get("type").getAsString()));
        ((SmartRefreshLayout) ((View) all.getParent()).findViewById(R.id.smt)).autoRefresh();
        PublishTestSupport.click(PublishTestSupport.row(all, "科创券兑付公告（第二批）").findViewById(R.id.tv_delete));
        TestUser.waitFor(() -> server.store.find("news", "id", open.getStringExtra("id")) == null);
        // The title check also confirms that no other record kept the new title.
        assertNull(server.store.find("news", "ntitle", "科创券兑付公告（第二批）"));
    }
}
