/*
 * Drives AddressBookUtil.query against a fake contacts provider on a Robolectric activity. The
 * first query triggers the READ_CONTACTS request, and the test answers it through the
 * activity-result path the framework uses. On a grant the callback gets the matching contacts. On
 * a denial it gets an error, and a dialog offers the app's settings page. Each query's callback
 * completes a CompletableFuture, so a test can wait for the result and compare it.
 */
package com.huawei.hwmcommonui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.Settings;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.contact.Contact;
import com.huawei.hwmsdk.applicationdi.DefaultThreadpoolHandle;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** V2: AddressBookUtil asks for READ_CONTACTS, then finds the contacts matching a keyword. */
@RunWith(RobolectricTestRunner.class)
public class AddressBookUtilTest {
    private Activity activity;

    /** The phone book: names, phones and e-mails as data rows. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Uri, selection and args are ignored and all four rows are always returned, so any
            // keyword filtering is done by AddressBookUtil. Each row has seven values, so the
            // util's projection must have exactly seven columns; MatrixCursor.addRow throws if the
            // counts differ.
            MatrixCursor rows = new MatrixCursor(projection);
            rows.addRow(new Object[] {"1", "Li Lei", StructuredName.CONTENT_ITEM_TYPE, "Li Lei", "Lei", "Li", null});
            rows.addRow(new Object[] {"1", "Li Lei", Phone.CONTENT_ITEM_TYPE, "138 0000 0001", null, null, "+8613800000001"});
            // Han Meimei's name does not contain "li", but the e-mail does, which is how a match
            // on a non-name field is tested.
            rows.addRow(new Object[] {"2", "Han Meimei", Email.CONTENT_ITEM_TYPE, "meimei@li.example", null, null, null});
            rows.addRow(new Object[] {"3", "Wang Fang", Phone.CONTENT_ITEM_TYPE, "139 0000 0003", null, null, "+8613900000003"});
            return rows;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void phoneBookAndScreen() {
        // A thread handle is set before any AddressBookUtil call runs.
        Foundation.setThreadHandle(new DefaultThreadpoolHandle());
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The contacts found, or "code reason" on failure. */
    private CompletableFuture<Object> query(String keyword, boolean hasPhoneNumber) {
        CompletableFuture<Object> answer = new CompletableFuture<>();
        // The third argument is always true here; only keyword and hasPhoneNumber vary between
        // calls.
        new AddressBookUtil().query(activity, keyword, hasPhoneNumber, true, new HwmCallback<List<Contact>>() {
            @Override
            public void onSuccess(List<Contact> contacts) {
                answer.complete(contacts);
            }

            @Override
            public void onFailed(int error, String reason) {
                // An error code and reason are folded into one string, so a test can compare a
                // failure with a single assertEquals.
                answer.complete(error + " " + reason);
            }
        });
        return answer;
    }

    /** Answers the system permission request the way the user's tap would. */
    private void answerPermission(int result) {
        // The permission request reaches the shadow as an activity started for result, and it has
        // to be answered through that same intent.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (result == PackageManager.PERMISSION_GRANTED) {
            // The grant is recorded before the result is delivered so that later permission checks
            // also see it. The grant stays for the rest of the test.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        }
        // These are the framework's extra keys for a permission result; the activity reads them
        // back into onRequestPermissionsResult.
        Intent data = new Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.READ_CONTACTS})
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result});
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        // Idling the main looper runs whatever the permission callback posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsContactsByKeywordOnceAllowed() throws Exception {
        CompletableFuture<Object> li = query("li", false);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // The wait is bounded, so a callback that never fires fails the test after 5 seconds
        // instead of hanging it.
        List<?> found = (List<?>) li.get(5, TimeUnit.SECONDS);
        // "li" matches Li Lei by name and Han Meimei by e-mail; Wang Fang has neither and is left
        // out.
        assertEquals(2, found.size());
        assertEquals("Li Lei", ((Contact) found.get(0)).getDisplayName());
        assertEquals("Han Meimei", ((Contact) found.get(1)).getDisplayName());

        // No permission answer is needed here because the first query's grant still holds. With
        // hasPhoneNumber set, Han Meimei, who has no phone row, drops out. Li Lei and Wang Fang
        // both have "0000" in their numbers.
        List<?> callable = (List<?>) query("0000", true).get(5, TimeUnit.SECONDS);
        assertEquals(2, callable.size());
        // The number is kept in the form it is stored in ("139 0000 0003"), not the normalized +86
        // form from the last column.
        assertEquals(List.of("139 0000 0003"), ((Contact) callable.get(1)).getPhoneNumbers());
    }

    @Test
    public void deniedOffersTheSettingsAndFails() throws Exception {
        CompletableFuture<Object> li = query("li", false);
        answerPermission(PackageManager.PERMISSION_DENIED);
        // The callback fails with code -3 and reason "permission denied!".
        assertEquals("-3 permission denied!", li.get(5, TimeUnit.SECONDS));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("Allow Contacts access in Settings to continue.", shadowOf(dialog).getMessage().toString());
        // The positive button opens the system app-details page for the app's own package.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertTrue(settings.getData().toString().endsWith("com.huawei.CloudLink"));
    }
}
