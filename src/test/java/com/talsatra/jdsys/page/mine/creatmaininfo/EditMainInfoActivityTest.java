/*
 * Opens EditMainInfoActivity for a user who already owns body 912 and checks that it loads
 * read-only with the save button hidden. Clicking the title bar's right text turns on editing. A
 * new name, a cover and two photos are then picked, and the save returns RESULT_OK. The stored
 * body is read back to confirm the new name, an uploaded logo path, two images and an unchanged
 * label list.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J37: my body opens read-only; in edit mode a new name, a new cover and two more photos are
 * uploaded and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class EditMainInfoActivityTest {

    @Test
    public void editedBodyIsSaved() {
        StandInServer server = TestUser.login("13600000902", "pub902");
        EditMainInfoActivity screen = Robolectric.buildActivity(EditMainInfoActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        // The body loads asynchronously; polling until the name is filled means the other fields
        // are set before they are read.
        TestUser.waitFor(() -> "吴氏精密制造".equals(name.getText().toString()));
        assertEquals("企业", ((TextView) screen.findViewById(R.id.tv_type)).getText().toString());
        assertEquals("浙江省宁波市", ((TextView) screen.findViewById(R.id.tv_area)).getText().toString());
        assertFalse(name.isEnabled());
        // isShown is false when the button or any of its ancestors is not visible.
        assertFalse(screen.findViewById(R.id.bt_save).isShown());

        // PublishTestSupport.click drains the looper after the tap, so the name field is enabled
        // by the next line.
        PublishTestSupport.click(screen.findViewById(R.id.ct_right_text));
        assertTrue(name.isEnabled());
        name.setText("吴氏精密智造");
        PublishTestSupport.click(screen.findViewById(R.id.iv_photo));
        PublishTestSupport.pickPhotos(screen, "cover.png");
        PublishTestSupport.answered();
        // The photo grid sits inside the form row labelled 企业照片, and rows waits for its single add
        // cell.
        RecyclerView photos = PublishTestSupport.row(screen.findViewById(R.id.rcv), "企业照片").findViewById(R.id.rcv_photos);
        PublishTestSupport.click(TestUser.rows(photos, 1).getChildAt(0).findViewById(R.id.Drup_img));
        PublishTestSupport.pickPhotos(screen, "hall.png", "line.png");
        PublishTestSupport.answered();
        PublishTestSupport.click(screen.findViewById(R.id.bt_save));
        TestUser.waitForToast("修改成功");
        // A successful save sets RESULT_OK for the caller.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        JsonObject body = server.store.find("body", "id", "912");
        assertEquals("吴氏精密智造", body.get("name").getAsString());
        assertTrue(body.get("logo").getAsString().contains("/files/"));
        // The stored body must hold exactly two images after the two photos were picked.
        assertEquals(2, body.getAsJsonArray("imageList").size());
        assertEquals("[\"智能制造\"]", body.get("labelList").toString());
    }
}
