/*
 * Checks the static helpers in CycleConfUtils for recurring meetings: how a repeat rule is written
 * as text, the occurrence and reminder lists, conversion between day lists and comma strings, end
 * dates and occurrence counts for day, week and month rules, and the frequency picker dialog. A
 * second test runs under a Chinese locale and with edge inputs. The times are built at 10:00 local
 * time, so every date comparison uses the same time of day.
 */
package com.huawei.hwmcommonui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hwmcommonui.ui.popup.picker.singledatapicker.PickerWithTextDialog;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** V1: CycleConfUtils' recurring-meeting texts, dates and counts, and its frequency picker. */
@RunWith(RobolectricTestRunner.class)
public class CycleConfUtilsTest {
    /**
     * Calendar.clear removes the current time's leftover fields, and month - 1 is needed because
     * Calendar months start at 0. The result is epoch seconds, the unit CycleConfParam works in.
     */
    private static long seconds(int year, int month, int day) {
        Calendar at = Calendar.getInstance();
        at.clear();
        at.set(year, month - 1, day, 10, 0);
        return at.getTimeInMillis() / 1000;
    }

    @Test
    public void textsDatesCountsAndThePicker() {
        // The points "3,1" come out in ascending order, Monday first. For daily rules the points
        // string has no effect on the text.
        assertEquals("Every 2 weeks（Monday、Wed）", CycleConfUtils.getCycleDateString(CycleType.CYCLE_TYPE_WEEK, 2, "3,1"));
        assertEquals("Every month ( day 1, 15)", CycleConfUtils.getCycleDateString(CycleType.CYCLE_TYPE_MONTH, 1, "1,15"));
        assertEquals("Every 3 days", CycleConfUtils.getCycleDateString(CycleType.CYCLE_TYPE_DAY, 3, "1"));
        assertEquals("Weekly", CycleConfUtils.getCycleTypeText(CycleType.CYCLE_TYPE_WEEK));
        assertEquals(Arrays.asList("1", "2", "3", "4", "5"), CycleConfUtils.getDateRangeByCycle(CycleType.CYCLE_TYPE_WEEK));
        List<String> remind = CycleConfUtils.buildPreRemindList();
        assertEquals(Arrays.asList("No reminder", "1", "2", "3", "4", "5", "6", "7"), remind);
        // "No reminder" takes index 0, so the entry "3" sits at index 3.
        assertEquals(3, CycleConfUtils.findIndexInList(remind, "3"));
        List<Integer> days = new ArrayList<>(Arrays.asList(5, 1, 3));
        assertEquals("1,3,5", CycleConfUtils.pointList2Str(days));
        // days starts as [5, 1, 3], and reading "5,3,1" as written, sorted or reversed never gives
        // that. The assertion therefore relies on pointList2Str reordering days in place.
        assertEquals(days, CycleConfUtils.pointStr2List("5,3,1"));

        List<SubCycleConfParam> occurrences = Arrays.asList(new SubCycleConfParam(), new SubCycleConfParam());
        ConfBaseInfo series = new ConfBaseInfo(ConferenceType.CONF_TYPE_CYCLE, occurrences);
        assertTrue(CycleConfUtils.isCycleConf(series));
        // Sub-meetings are looked up by position, and the same object is returned.
        assertSame(occurrences.get(1), CycleConfUtils.getSubConfParamByIndex(series, 1));

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(seconds(2030, 1, 31) * 1000);
        CycleConfParam monthly = new CycleConfParam(CycleType.CYCLE_TYPE_MONTH, 1, "31", 3, 0, 0);
        // Three monthly meetings on day 31 from Jan 31 end on Mar 31, so February, which has no
        // 31st, still counts as one meeting.
        assertEquals(seconds(2030, 3, 31), CycleConfUtils.getCycleConfEndTime(monthly, start.getTime()));
        CycleConfParam everyOtherDay = new CycleConfParam(CycleType.CYCLE_TYPE_DAY, 2, "", 4, 0, 0);
        // Every second day, four meetings from Jan 31 fall on Jan 31, Feb 2, Feb 4 and Feb 6.
        assertEquals(seconds(2030, 2, 6), CycleConfUtils.getCycleConfEndTime(everyOtherDay, start.getTime()));
        start.setTimeInMillis(seconds(2030, 3, 31) * 1000);
        assertEquals("2030-03-31 (3 meetings)", CycleConfUtils.getDisplayEndDate(start, 3));

        // Every 3 days from Jan 1 to Jan 7 gives Jan 1, 4 and 7.
        assertEquals(3, CycleConfUtils.getCycleConfTotalNumber(
            new CycleConfParam(CycleType.CYCLE_TYPE_DAY, 3, "", 0, seconds(2030, 1, 1), seconds(2030, 1, 7))));
        // Jan 7 2030 is a Monday, so Mondays and Wednesdays up to Jan 20 give Jan 7, 9, 14 and 16.
        assertEquals(4, CycleConfUtils.getCycleConfTotalNumber(
            new CycleConfParam(CycleType.CYCLE_TYPE_WEEK, 1, "1,3", 0, seconds(2030, 1, 7), seconds(2030, 1, 20))));
        // Day 15 from Jan 1 to Apr 30 gives one meeting in each of four months.
        assertEquals(4, CycleConfUtils.getCycleConfTotalNumber(
            new CycleConfParam(CycleType.CYCLE_TYPE_MONTH, 1, "15", 0, seconds(2030, 1, 1), seconds(2030, 4, 30))));
        // An afternoon start still counts its own day; a late day of month counts in every year.
        assertEquals(3, CycleConfUtils.getCycleConfTotalNumber(
            new CycleConfParam(CycleType.CYCLE_TYPE_DAY, 3, "", 0, seconds(2030, 1, 1) + 5 * 3600, seconds(2030, 1, 7))));
        // Day 31 from January 2030 to December 2031 counts all 24 months, including those shorter
        // than 31 days.
        assertEquals(24, CycleConfUtils.getCycleConfTotalNumber(
            new CycleConfParam(CycleType.CYCLE_TYPE_MONTH, 1, "31", 0, seconds(2030, 1, 1), seconds(2031, 12, 31))));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        CycleConfUtils.displayCycleFrequencyPicker(activity, CycleConfUtils.getDateRangeByCycle(CycleType.CYCLE_TYPE_WEEK),
            "Repeat", 2, CycleType.CYCLE_TYPE_WEEK, picked::add);
        // The picker row holds "Every" at index 0 and the unit text at index 2, with the picker
        // itself between them.
        PickerWithTextDialog dialog = (PickerWithTextDialog) ShadowDialog.getLatestDialog();
        assertEquals("Repeat", shadowOf(dialog).getTitle().toString());
        ViewGroup row = (ViewGroup) dialog.getPicker().getParent();
        assertEquals("Every", ((TextView) row.getChildAt(0)).getText().toString());
        assertEquals("weeks", ((TextView) row.getChildAt(2)).getText().toString());
        // The picker starts at the value passed in, 2.
        assertEquals(2, dialog.getPicker().getValue());
        dialog.getPicker().setValue(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The callback and the dismissal are posted, so the looper must run before they can be
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(4), picked);
        assertFalse(dialog.isShowing());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseMonthDaysAndEdgeInputs() {
        // Under zh-rCN, month days get the "日" suffix and are still sorted, so "15,1" is written 1
        // first.
        assertEquals("Every 2 months（1日、15日）", CycleConfUtils.getCycleDateString(CycleType.CYCLE_TYPE_MONTH, 2, "15,1"));
        assertEquals("", CycleConfUtils.getCycleDateString(null, 1, "1"));
        assertNull(CycleConfUtils.getSubConfParamByIndex(new ConfBaseInfo(ConferenceType.CONF_TYPE_CYCLE, List.of()), 0));
        // A long above Integer.MAX_VALUE is clamped to MAX_VALUE instead of wrapping to a negative
        // int.
        assertEquals(Integer.MAX_VALUE, CycleConfUtils.safeLongToInt(3_000_000_000L));
        assertEquals(0, CycleConfUtils.getCycleConfTotalNumber(new CycleConfParam(null, 1, "", 0, 0, 0)));
    }
}
