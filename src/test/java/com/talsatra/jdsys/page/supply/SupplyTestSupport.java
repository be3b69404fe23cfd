/*
 * Shared helpers for the supply-area tests. They put rows into the store that
 * AppTestSupport.server() answers from, wait while the main looper's clock moves, find shown views
 * by exact text and set picker wheels. Tests typically call add before opening a screen, settle
 * after each action and latestDialog or pick after opening a dialog.
 */
package com.talsatra.jdsys.page.supply;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Store;

/**
 * Helpers of the team / tech / supply tests: rows put into the stand-in's store, waiting through
 * refresh animations, finding views by text and choosing on the picker wheels.
 */
public final class SupplyTestSupport {
    private SupplyTestSupport() {
    }

    /** A row of string fields from key, value pairs. */
    public static JsonObject row(String... keyValues) {
        // Reads the arguments in pairs, so row("id", "3", "type", "0") gives
        // {"id":"3","type":"0"}. An odd count throws ArrayIndexOutOfBoundsException at keyValues[i
        // + 1].
        JsonObject row = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.addProperty(keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    public static void add(String table, JsonObject row) {
        Store store = AppTestSupport.server().store;
        // Locks the store object so that this add does not interleave with other code that
        // synchronizes on the same store.
        synchronized (store) {
            store.table(table).add(row);
        }
    }

    /** Waits for the condition while letting time pass (refresh and load-more animate first). */
    public static void settle(BooleanSupplier condition) {
        AppTestSupport.waitFor(() -> {
            // Moves the paused main looper 100 ms before each check, so that delayed posts and
            // animations progress between polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Scrolls the list to its end and pulls up for the next page, once the last refresh (and its
     * delayed finish calls) settled.
     */
    public static void loadMore(SmartRefreshLayout smt, RecyclerView list) {
        // Waits for RefreshState.None first, so that a refresh or finish still in progress does
        // not block the pull.
        settle(() -> smt.getState() == RefreshState.None);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Gives the scroll and layout a second of looper time before the pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // autoLoadMore returns false when it does not start a load, and the assertion then fails
        // at this point instead of later in a count wait.
        assertTrue(smt.autoLoadMore());
    }

    /** The shown view whose text is exactly this, or null. */
    public static TextView withText(View root, String text) {
        // Searches depth-first in child order and returns the first match. isShown skips views
        // that are hidden themselves or sit under a hidden ancestor. The match is exact, so "全部"
        // does not match "全部分类".
        if (root.isShown() && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static void tap(View root, String text) {
        MainTestSupport.click(withText(root, text));
    }

    public static Intent nextStarted() {
        // The shadow queue is consumed, so each call returns the next started intent, or null when
        // none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static View latestDialog() {
        // Runs pending main-looper work first so that a dialog just requested has been shown. If
        // no dialog exists, dialog is null and the next line throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Turns the shown picker's wheels to these values and taps its finish (or 确定) button. */
    public static void pick(int... positions) {
        View picker = latestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        // Wheels are gathered in depth-first view order, and positions are applied in that same
        // order.
        collect(picker, wheels);
        for (int i = 0; i < positions.length; i++) {
            // setValue takes a wheel value, not an index. pick(2000, 5) sets the first wheel to
            // 2000. More positions than wheels throws IndexOutOfBoundsException.
            wheels.get(i).setValue(positions[i]);
        }
        View finish = picker.findViewById(R.id.tv_finish);
        // Falls back to the "确定" label for dialogs that have no tv_finish view.
        MainTestSupport.click(finish != null ? finish : withText(picker, "确定"));
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // A NumberPicker is not searched further, so its own inner views are never counted as
        // wheels.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
