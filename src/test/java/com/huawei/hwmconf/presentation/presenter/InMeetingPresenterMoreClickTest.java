/*
 * Runs the "more" click of the in-meeting screen, InMeetingPresenter$9, on a real button and
 * checks what it does. It is given a presenter and the popup already showing. performClick calls
 * the listener at once, so the popup's state and the latest PopupMenu can be checked right after
 * the click.
 */
package com.huawei.hwmconf.presentation.presenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.dialog.popuplayout.PopupLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;

/** V18: the woven "more" click (InMeetingPresenter$9) runs through UiHook's around advice into its body. */
@RunWith(RobolectricTestRunner.class)
public class InMeetingPresenterMoreClickTest {
    @Test
    public void moreClickDismissesThePopupAndOpensTheMenu() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Button more = new Button(activity);
        activity.setContentView(more);
        // The popup is anchored on the same button that will be clicked, so it has a window to
        // show in.
        PopupLayout popup = new PopupLayout(new TextView(activity));
        popup.showAtLocation(more, Gravity.CENTER, 0, 0);
        assertTrue(popup.isShowing());
        // No menu exists yet, so a menu found after the click can only have come from the
        // listener.
        assertNull(ShadowPopupMenu.getLatestPopupMenu());

        more.setOnClickListener(new InMeetingPresenter$9(new InMeetingPresenter(), popup));
        more.performClick();
        assertFalse(popup.isShowing());
        // The click closes the popup and opens a PopupMenu, with no looper idle needed.
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
    }
}
