/*
 * Runs three actions from the first page of the order list as one account. Uploading a certificate
 * starts an album screen. The test writes a temp file, wraps it as a picked Photo and returns it
 * under the extra key the photo library uses; the order then moves to status "1" with an uploaded
 * image URL. The same row is then completed, giving status "2". Another order is rated on
 * OrderDiscussActivity, after which its rate button is hidden.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.view.CustomEditText;
import com.talsatra.jdsys.view.RatingBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.StandInServer;

/**
 * J42: my orders: the certificate uploaded from the list, the order completed, another rated.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListManageActivityTest {

    @Test
    public void certificateCompleteAndRate() throws Exception {
        StandInServer server = Rows.login("13700000702", "od702x");
        OrderListManageActivity screen = Robolectric.buildActivity(OrderListManageActivity.class).setup().get();
        Fragment all = Rows.page(screen.findViewById(R.id.vp), 0);
        RecyclerView list = all.getView().findViewById(R.id.rcv);
        // The waits below read the status from this object, fetched before the upload.
        JsonObject order = server.store.find("order", "id", "701");

        View row = Rows.row(list, "焊接工艺优化");
        assertEquals("需求方: 订单甲", Rows.text(row, R.id.tv_party));
        row.findViewById(R.id.tv_pic).performClick();
        Intent album = TestUser.nextStarted(screen);
        File picture = File.createTempFile("certificate", ".png");
        // Bytes are written so the picked file is not empty.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(picture.getName(), Uri.fromFile(picture), picture.getPath(), 0, 1, 1, 0, 4, 0, "image/png"));
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        // The status becomes "1" after the upload; the wait polls because the update follows the
        // delivered result.
        TestUser.waitFor(() -> "1".equals(order.get("orderStatus").getAsString()));
        // The stored URL points under the server's files path.
        assertTrue(order.get("imageUrl").getAsString().startsWith(server.baseUrl() + "files/"));

        // The row is looked up again after the status change instead of reusing the earlier view.
        TestUser.waitFor(() -> "进行中".equals(Rows.text(Rows.row(list, "焊接工艺优化"), R.id.tv_status)));
        row = Rows.row(list, "焊接工艺优化");
        // While the order is in progress the button reads complete; clicking it gives
        // one-side-done, status "2".
        assertEquals("完成", Rows.text(row, R.id.tv_success));
        row.findViewById(R.id.tv_success).performClick();
        TestUser.waitFor(() -> "单方完成".equals(Rows.text(Rows.row(list, "焊接工艺优化"), R.id.tv_status)));
        assertEquals("2", order.get("orderStatus").getAsString());

        Rows.row(list, "旧产线改造").findViewById(R.id.tv_discuss).performClick();
        Intent rate = TestUser.nextStarted(screen);
        OrderDiscussActivity discuss = Robolectric.buildActivity(OrderDiscussActivity.class, rate).setup().get();
        assertEquals("主体名称: 订单甲", Rows.text(discuss, R.id.tv_name));
        ((RatingBar) discuss.findViewById(R.id.Pingjia_description)).getChildAt(3).performClick();
        ((CustomEditText) discuss.findViewById(R.id.et_ps)).setText("配合顺畅");
        discuss.findViewById(R.id.bt_save).performClick();
        TestUser.waitForToast("评论成功");
        // The rating is recorded on order 702's evaluatedBy array.
        assertEquals("702", server.store.find("order", "id", "702").getAsJsonArray("evaluatedBy").get(0).getAsString());
        shadowOf(screen).receiveResult(rate, shadowOf(discuss).getResultCode(), shadowOf(discuss).getResultIntent());
        // Once the rating result is delivered, the row hides its rate button, so the list offers
        // no second rating.
        assertEquals(View.GONE, Rows.row(list, "旧产线改造").findViewById(R.id.tv_discuss).getVisibility());
    }
}
