/*
 * Tests the activity list screen against the server's seeded activity data. Category tabs, the
 * status filter dialog and the search box each reload the list, and after every change the
 * expected row count is passed to TestUser.rows. A tap on a row starts ActivityDetilsActivity with
 * that row's record.
 */
package com.talsatra.jdsys.page.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.activity.bean.ActivityListBean;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J25: the activity list with its category tabs, status filter and search, and a tap opening the
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityActivityTest {

    /**
     * row is a child index, so only rows currently laid out can be read.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void categoriesFilterAndTapOpenTheDetail() {
        AppTestSupport.server();
        ActivityActivity screen = Robolectric.buildActivity(ActivityActivity.class, new Intent()).setup().get();
        RecyclerView list = TestUser.rows(screen.findViewById(R.id.rcv), 5);
        // The tab layout's first child holds one view per tab; four tabs are expected, and the
        // fourth is checked by its label.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.xTablayout)).getChildAt(0);
        assertEquals(4, tabs.getChildCount());
        assertEquals("线上论坛", ((TextView) tabs.getChildAt(3)).getText().toString());

        // The fourth tab narrows the five starting rows to two, the first of them an ongoing
        // activity.
        tabs.getChildAt(3).performClick();
        TestUser.rows(list, 2);
        assertEquals("人工智能产业线上论坛", title(list, 0));
        assertEquals("进行中", ((TextView) list.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        // The filter dialog lists three statuses; picking the third and confirming leaves no rows
        // in this category.
        TestUser.click(screen.findViewById(R.id.tv_select));
        Dialog filter = ShadowDialog.getLatestDialog();
        RecyclerView statuses = TestUser.rows(filter.findViewById(R.id.rcv_maturity), 3);
        statuses.getChildAt(2).performClick();
        filter.findViewById(R.id.tv_sure).performClick();
        TestUser.rows(list, 0);

        // The first tab then shows one row, fewer than the five at the start, so the chosen status
        // still applies.
        tabs.getChildAt(0).performClick();
        TestUser.rows(list, 1);
        assertEquals("智能制造专场对接会", title(list, 0));
        list.getChildAt(0).performClick();
        Intent detail = TestUser.nextStarted(screen);
        assertEquals(ActivityDetilsActivity.class.getName(), detail.getComponent().getClassName());
        // The record travels as the Serializable "data" extra; its id is compared as a string.
        assertEquals("4", ((ActivityListBean.RecordsBean) detail.getSerializableExtra("data")).getId());
    }

    @Test
    public void searchKeepsOnlyMatchingNames() {
        AppTestSupport.server();
        // A "search" extra present at launch filters the first load down to the two matching
        // names.
        Intent intent = new Intent().putExtra("search", "对接会");
        ActivityActivity screen = Robolectric.buildActivity(ActivityActivity.class, intent).setup().get();
        RecyclerView list = TestUser.rows(screen.findViewById(R.id.rcv), 2);
        assertTrue(title(list, 0).contains("对接会") && title(list, 1).contains("对接会"));

        TextView search = screen.findViewById(R.id.clean_et);
        // onEditorAction with IME_ACTION_SEARCH runs the new search, which yields three rows.
        search.setText("线上");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestUser.rows(list, 3);
    }
}
