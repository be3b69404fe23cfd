/*
 * Collects view lookups for the order, list, dialog and pager tests, built on TestUser's
 * looper-driven waitFor and rows. row waits until the adapter exists, lays out every item through
 * TestUser.rows and then scans the children with withText. clickInDialog and the two text helpers
 * reuse the same tree search or a plain id lookup. login resets ButterKnife's static debounce flag
 * before delegating, so it belongs at the start of a test.
 */
package com.talsatra.jdsys.page.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import backend.StandInServer;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Test helpers of the order, intention, resume and recommendation tests: a list row by the text it
 * shows, a view by its text, a pager's page.
 */
public final class Rows {
    private Rows() {
    }

    /**
     * Logs the user in (TestUser.login) with ButterKnife's click debouncing re-armed: its "enabled
     * again" post is lost when the looper is reset after an earlier test that ended on a click.
     */
    public static StandInServer login(String phone, String password) {
        try {
            // The reflection writes the static field directly, passing null as the receiver
            // because the field is static. If the field cannot be found or set, the error surfaces
            // as IllegalStateException rather than as a tap that is silently ignored.
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return TestUser.login(phone, password);
    }

    /** Clicks the view once the looper has re-armed ButterKnife's debouncing of the last click. */
    public static void click(View view) {
        // Idling first lets a re-enable post left by an earlier click run before this tap. Nothing
        // is drained after the click, so callers wait for its effects themselves.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Waits for the row of the list that shows text, laid out, and returns it. */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        TestUser.waitFor(() -> {
            // The adapter may be attached only after a response arrives; returning false keeps
            // polling instead of failing on null.
            if (list.getAdapter() == null) {
                return false;
            }
            // Passes the item count read right now, so rows' own wait normally passes at once and
            // the call serves mainly to lay the list out before the scan.
            TestUser.rows(list, list.getAdapter().getItemCount());
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /** The first view under root (itself included) whose text is text, or null. */
    public static View withText(View root, String text) {
        // contentEquals compares the characters of the CharSequence directly. Unlike
        // PublishTestSupport.has, visibility is not checked here, so hidden views match too.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing text in the latest dialog (a picker's "确定" and the like). */
    public static void clickInDialog(String text) {
        // Neither lookup is checked: if no dialog was shown, or no view in it carries the text,
        // this throws NullPointerException.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
    }

    /**
     * The id must name a TextView (an EditText included) under root; any other view type throws
     * ClassCastException.
     */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The page of a pager, shown (so a lazy page loads). */
    public static Fragment page(ViewPager pager, int index) {
        // Selecting the page makes the pager create and attach its fragment. getItem(index) is
        // then polled until that fragment has a view.
        pager.setCurrentItem(index);
        // The poll and the return both call getItem(index), so this relies on the adapter
        // returning the same fragment on each call.
        TestUser.waitFor(() -> ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView() != null);
        return ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }
}
