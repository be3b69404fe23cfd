/*
 * Checks how JoinConfHelper handles a meeting conflict while joining. If the conflict is the
 * user's own meeting, confirming the dialog ends it and opens InMeetingActivity for the meeting
 * being joined. If another person's meeting is in the way, confirming only posts a
 * JoinConfFailedState. If the engine refuses the forced join, a toast shows the SDK error. The SDK
 * is pre-initialised and an activity is set up before each test so the helper has a screen to show
 * its dialog on.
 */
package com.huawei.hwmconf.presentation.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.view.activity.InMeetingActivity;
import com.huawei.hwmsdk.SdkPreInitTest;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.result.ConfConflictInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** V5: JoinConfHelper's conflict handling, on the activity the user is on. */
@RunWith(RobolectricTestRunner.class)
public class JoinConfHelperTest {
    /**
     * Errors from JoinConfFailedState events are collected here while the test instance is
     * registered on the default EventBus.
     */
    private final List<SDKERR> failures = new ArrayList<>();

    @Before
    public void startSdkAndScreen() throws Exception {
        SdkPreInitTest.preInit(RuntimeEnvironment.getApplication());
        // The activity is not kept; the helper has to find the current screen by itself.
        Robolectric.buildActivity(Activity.class).setup();
    }

    @Subscribe
    public void onJoinFailed(JoinConfFailedState state) {
        failures.add(state.getError());
    }

    /**
     * The dialog is returned so its message can still be read after the click has closed it. The
     * looper is idled so the button's posted work runs first.
     */
    private static AlertDialog click(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void ownerEndsTheConflictingMeetingAndJoins() {
        ConfConflictInfo ownMeeting = new ConfConflictInfo("987654321", true, "Weekly sync", "Li Lei");
        JoinConfHelper.joinConfConflict(new JoinConfFailedInfo(new JoinConfParam().setConfId("123456789"), ownMeeting));
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        // The conflicting meeting's ID is shown in groups of three digits.
        assertEquals("987 654 321", shadowOf(dialog).getMessage().toString());

        Intent inMeeting = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InMeetingActivity.class.getName(), inMeeting.getComponent().getClassName());
        // The extra holds the ID of the meeting being joined, not the conflicting one.
        assertEquals("123456789", inMeeting.getStringExtra(InMeetingActivity.EXTRA_CONF_ID));
    }

    @Test
    public void othersOnlyGetANoticeAndTheJoinFails() {
        EventBus.getDefault().register(this);
        ConfConflictInfo othersMeeting = new ConfConflictInfo("555000111", false, "Review", "Han Meimei");
        // A ConfEndInfo goes through another overload of joinConfConflict but leads to the same
        // dialog.
        JoinConfHelper.joinConfConflict(new ConfEndInfo(new JoinConfParam().setConfId("123456789"), othersMeeting));
        AlertDialog dialog = click(DialogInterface.BUTTON_POSITIVE);
        // The test unregisters before its assertions so a failed assertion cannot leave it
        // subscribed to the shared bus for later tests.
        EventBus.getDefault().unregister(this);
        assertEquals("Your meeting room is in use by Han Meimei's meeting.", shadowOf(dialog).getMessage().toString());
        // Exactly one failure is posted, and it carries this error.
        assertEquals(List.of(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL), failures);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aForcedJoinTheEngineRefusesEndsInAToast() {
        // A null info shows no dialog at all.
        JoinConfHelper.joinConfConflict((JoinConfFailedInfo) null);
        assertNull(ShadowAlertDialog.getLatestDialog());

        ConfConflictInfo ownMeeting = new ConfConflictInfo("987654321", true, "Weekly sync", "Li Lei");
        // The join parameters carry "no id" as the conference ID, so the join after confirming is
        // refused with SDK_INVALID_PARAM.
        JoinConfHelper.joinConfConflict(new JoinConfFailedInfo(new JoinConfParam().setConfId("no id"), ownMeeting));
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(SDKERR.SDK_INVALID_PARAM.getDescription(), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
