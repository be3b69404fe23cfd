/*
 * Drives Robolectric screens for the publishing tests. pickPhotos plays both the EasyPhotos album
 * and the system picker behind it: it registers each picked uri with readable bytes and then
 * relays the album's result to the host. answered and row poll through TestUser.waitFor, which
 * runs the main looper between checks, while click and has act on views directly. pickPhotos
 * consumes the host's next started-for-result intent, so it must follow the click that opened the
 * album. answered is meant to follow a click that shows a ProgressDialog.
 */
package com.talsatra.jdsys.page.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

/**
 * Helpers of the publishing tests (main body, needs, assist supply, achievements, news): the photo
 * album answered as the system picker would, waiting for a request's loading dialog, rows by text.
 */
public final class PublishTestSupport {
    private PublishTestSupport() {
    }

    /**
     * Takes the album the host just opened, picks these files in the system picker it shows and
     * hands the album's result back to the host.
     */
    public static void pickPhotos(Activity host, String... names) {
        // This pops the host's next started-for-result intent, so it must be the album's request;
        // calling this without a preceding album click leaves nothing to answer.
        ShadowActivity.IntentForResult album = shadowOf(host).getNextStartedActivityForResult();
        // Building the album with the host's own intent keeps whatever options the host passed.
        // The next line expects the album to have started the system picker by the end of setup().
        EasyPhotosActivity picker = Robolectric.buildActivity(EasyPhotosActivity.class, album.intent).setup().get();
        ShadowActivity.IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        Intent answer = new Intent();
        for (String name : names) {
            Uri uri = Uri.parse("content://gallery.test/images/" + name);
            byte[] bytes = ("picture " + name).getBytes(StandardCharsets.UTF_8);
            shadowOf(picker.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(bytes));
            // A single name goes into the intent's data, as a single pick is returned. With
            // several names, the first creates the ClipData (labelled with its name) and the rest
            // are appended, so two names give a two-item clip and no data uri.
            if (names.length == 1) {
                answer.setData(uri);
            } else if (answer.getClipData() == null) {
                answer.setClipData(ClipData.newRawUri(name, uri));
            } else {
                answer.getClipData().addItem(new ClipData.Item(uri));
            }
        }
        // Delivers the built answer to the album as RESULT_OK for its system-picker request. The
        // album's resulting code and intent are then forwarded to the host under the album's own
        // request intent.
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, answer);
        shadowOf(host).receiveResult(album.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Waits until the request a view started has answered (its loading dialog is gone). */
    public static void answered() {
        // The wait ends once the newest dialog is not a ProgressDialog or is no longer showing.
        // When no dialog has been shown at all, getLatestDialog gives null, the instanceof test is
        // false, and the wait ends at once.
        TestUser.waitFor(() -> {
            Dialog latest = ShadowDialog.getLatestDialog();
            return !(latest instanceof ProgressDialog) || !latest.isShowing();
        });
    }

    /**
     * Clicks first and drains the main looper afterwards, so work the click posted runs before the
     * test goes on; TestUser.click and Rows.click idle before the tap instead.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first list row showing this text (waiting for it to appear), laid out. */
    public static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda hand the match out, since captured locals must be
        // effectively final.
        View[] found = new View[1];
        TestUser.waitFor(() -> {
            // Every poll measures the list at exactly 1080 px wide and at most 4000 px tall, then
            // lays it out, so adapter changes since the last poll become child views. Rows that
            // fall beyond the 4000 px are not created, so they cannot be found.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, 4000);
            // Returns the first child in layout order whose subtree holds a matching text. If none
            // appears before waitFor's deadline, it throws AssertionError.
            for (int i = 0; i < list.getChildCount(); i++) {
                if (has(list.getChildAt(i), text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** Whether a shown text view under view reads exactly this. */
    public static boolean has(View view, String text) {
        // Visibility is tested on each view alone, not inherited: the loop below still descends
        // into a hidden group, so a VISIBLE text view inside it matches. The text must equal the
        // whole string exactly.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // The instanceof test sits in the loop condition, so a plain view ends the loop before any
        // cast. The search is depth-first and stops at the first hit.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (has(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
