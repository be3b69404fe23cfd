/*
 * Loads the profile of user 609 and switches it into edit mode. It picks an avatar by feeding a
 * prepared EasyPhotos result to the screen, waits for the upload dialog to close, then saves a new
 * name. It checks the saved name and avatar URL in the server's store.
 */
package com.talsatra.jdsys.page.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.talsatra.jdsys.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import backend.StandInServer;

/**
 * J31: my profile: shown, then a new name and an uploaded avatar saved.
 */
@RunWith(RobolectricTestRunner.class)
public class MineInfoActivityTest {

    @Test
    public void editNameAndAvatar() throws Exception {
        StandInServer server = TestUser.login("13700000609", "pc609x");
        MineInfoActivity screen = Robolectric.buildActivity(MineInfoActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_name);
        // getText returns an Editable, hence contentEquals rather than equals.
        TestUser.waitFor(() -> "严工".contentEquals(name.getText()));
        assertEquals("13700000609", ((EditText) screen.findViewById(R.id.et_phone)).getText().toString());

        // The right title action turns on editing; the name field is disabled until then.
        TestUser.click(screen.findViewById(R.id.ct_right_text));
        assertTrue(name.isEnabled());
        TestUser.click(screen.findViewById(R.id.civ_head));
        Intent album = TestUser.nextStarted(screen);
        // A four-byte temp file with a .png name stands for the picked image. Its type is given as
        // "image/png" in the Photo below.
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        ArrayList<Photo> picked = new ArrayList<>();
        picked.add(new Photo(picture.getName(), Uri.fromFile(picture), picture.getPath(), 0, 1, 1, 0, 4, 0, "image/png"));
        // The picked list goes under the extra key the screen reads back, with RESULT_OK so the
        // upload starts.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("keyOfEasyPhotosResult", picked));
        // The dialog shown during the upload. Waiting until it closes ensures the avatar URL is
        // set before saving.
        android.app.Dialog upload = ShadowDialog.getLatestDialog();
        TestUser.waitFor(() -> !upload.isShowing());

        name.setText("严总工");
        TestUser.click(screen.findViewById(R.id.bt_save));
        TestUser.waitForToast("修改成功");
        assertTrue(screen.isFinishing());
        // Reads the stored user directly, after the save toast and finish.
        JsonObject user = server.store.find("user", "id", "609");
        assertEquals("严总工", user.get("userName").getAsString());
        // The logo must point under the server's files path, showing that the uploaded file's
        // address was saved.
        assertTrue(user.get("userLogo").getAsString().startsWith(server.baseUrl() + "files/"));
    }
}
