/*
 * Underpins the other helpers. login calls the app's real Retrofit login against the server that
 * AppTestSupport provides and copies the reply into SharedPreferenceHelper, so screens built
 * afterwards find a session. waitFor is the polling core behind row, rows, dialogView and
 * waitForToast, and it moves the main looper's clock on in 50 ms steps between checks. click idles
 * before tapping, and nextStarted pops the next started intent from an activity or from the
 * application.
 */
package com.talsatra.jdsys.page.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.SharedPreferenceHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.StandInServer;

/**
 * Test helpers of the person-centre and activity tests: a seeded user logged in through the real
 * login endpoint (stored as the login screen stores it), toasts, list rows and started screens.
 */
public final class TestUser {
    private TestUser() {
    }

    public static StandInServer login(String phone, String password) {
        // The server is obtained first so the login request below has something to answer it. The
        // same instance is returned so tests can assert on its store.
        StandInServer server = AppTestSupport.server();
        BaseBean bean = new BaseBean();
        bean.setPhoneOrEmail(phone);
        bean.setPassword(password);
        // blockingFirst makes the login synchronous, so the session values are written before this
        // method returns.
        BaseBean user = RetrofitClient.getApiServer().loginUserPassWord(bean).blockingFirst().getDatas();
        SharedPreferenceHelper.setToken(user.getToken());
        SharedPreferenceHelper.setId(user.getId());
        // The phone saved is the one passed in, not a value taken from the reply.
        SharedPreferenceHelper.setPhone(phone);
        SharedPreferenceHelper.setBodyKey(user.getBodyKey());
        SharedPreferenceHelper.setisBody(user.isUserBodyAuth());
        SharedPreferenceHelper.setNickname(user.getUserName());
        return server;
    }

    public static String toast() {
        // Gives the newest toast's text, or null when no toast has been shown since Robolectric's
        // reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the main looper, letting its clock move on too (refresh animations, delayed posts),
     * until the condition holds; fails after ten seconds.
     */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 30 000 ms of wall-clock time; looper time advanced by idleFor does not
        // count toward it.
        long deadline = System.currentTimeMillis() + 30_000;
        // The condition is checked before any looper work, so one that already holds returns
        // without running anything.
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            // idleFor moves the paused looper's clock forward 50 ms and runs whatever falls due,
            // so delayed posts and animations progress. The 5 ms sleep gives background threads,
            // such as network calls, real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling; the deadline still ends the loop.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Taps a view after the looper ran: ButterKnife's click listener ignores a tap until the one
     * before it has been followed by a main-loop pass.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** Waits until the latest toast reads text. */
    public static void waitForToast(String text) {
        // Only the newest toast is compared, by exact text, so a matching toast that another toast
        // has since replaced is missed.
        waitFor(() -> text.equals(toast()));
    }

    /** Waits for the list to hold count rows and lays them out. */
    public static RecyclerView rows(RecyclerView list, int count) {
        // The count must match exactly, so a list that grows past count between polls never
        // satisfies it and the wait times out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Lays the list out at a fixed 1080 by 4000 px, the same as PublishTestSupport.row, so the
        // rows that fit become child views the caller can read by index.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** Waits for a dialog fragment to show and returns its view. */
    public static View dialogView(FragmentManager manager) {
        DialogFragment[] dialog = new DialogFragment[1];
        waitFor(() -> {
            // Every poll rescans all fragments and keeps the last dialog fragment that has a view,
            // so when two are showing, the later one in the list wins.
            for (Fragment f : manager.getFragments()) {
                if (f instanceof DialogFragment && f.getView() != null) {
                    dialog[0] = (DialogFragment) f;
                }
            }
            return dialog[0] != null;
        });
        return dialog[0].getView();
    }

    /**
     * Pops rather than peeks: each call consumes one started intent, and null comes back once none
     * are left.
     */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
