/*
 * Helpers for recurring conferences that format their schedule text, build the option lists used
 * by pickers, and compute end times and occurrence counts. Recurrence points are kept as a
 * comma-separated string of integers: weekdays for weekly cycles and days of the month for monthly
 * ones. pointStr2List and pointList2Str convert between that string and a sorted list, and the
 * text and counting methods depend on them. Times passed in and out of CycleConfParam are in epoch
 * seconds, while Calendar works in milliseconds, so SECONDS_TO_MILLI converts between the two.
 * Display text comes from string resources reached through Utils.getResContext.
 */
package com.huawei.hwmcommonui.utils;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmcommonui.ui.popup.picker.singledatapicker.PickerWithTextDialog;
import com.huawei.hwmcommonui.ui.popup.picker.singledatapicker.PickerWithTextDialogBuilder;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.ConferenceType;
import com.huawei.hwmsdk.enums.CycleType;
import com.huawei.hwmsdk.model.param.CycleConfParam;
import com.huawei.hwmsdk.model.param.SubCycleConfParam;
import com.huawei.hwmsdk.model.result.ConfBaseInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CycleConfUtils {
    public static final int DEFAULT_CYCLE_COUNT = 7;

    public static final int TWO_WEEKS = 2;

    /**
     * Full-width parentheses, used around weekday and Chinese month-day lists.
     */
    public static final String LEFT_PARENTHESES = "（";

    public static final String RIGHT_PARENTHESES = "）";

    public static final String CANCEL_CYCLE_CONF = "CANCEL_CYCLE_CONF";

    public static final String CANCEL_CONF = "CANCEL_CONF";
    public static final String CANCEL_SUB_CONF = "CANCEL_SUB_CONF";
    private static final String TAG = CycleConfUtils.class.getSimpleName();
    /**
     * 按天预提前15天选择
     */
    private static final int PREREMIND_RANGE_DAY = 15;
    /**
     * 按周预提前5周选择
     */
    private static final int PREREMIND_RANGE_WEEK = 5;
    /**
     * 按月预提前3个月选择
     */
    private static final int PREREMIND_RANGE_MONTH = 3;
    /**
     * 默认提前7天提醒
     */
    private static final int DEFAULTS_REMIND_DATE_RANGE = 7;

    /**
     * Factor between the epoch seconds stored in CycleConfParam and the milliseconds Calendar
     * uses.
     */
    private static final int SECONDS_TO_MILLI = 1000;

    /**
     * isSingular picks the "_one" resource over the "_other" one. A null or unknown type gives an
     * empty string.
     */
    public static String getTypeText(CycleType type, boolean isSingular) {
        String mortalChildList = "";
        if (type == null) {
            return mortalChildList;
        }
        switch (type) {
            case CYCLE_TYPE_DAY:
                int dayFormatId = isSingular
                    ? R.string.hwmconf_recurring_day2_one
                    : R.string.hwmconf_recurring_day2_other;
                mortalChildList = Utils.getResContext().getString(dayFormatId);
                break;
            case CYCLE_TYPE_WEEK:
                int weekFormatId = isSingular
                    ? R.string.hwmconf_recurring_week_one
                    : R.string.hwmconf_recurring_week_other;
                mortalChildList = Utils.getResContext().getString(weekFormatId);
                break;
            case CYCLE_TYPE_MONTH:
                int monthFormatId = isSingular
                    ? R.string.hwmconf_recurring_month_one
                    : R.string.hwmconf_recurring_month_other;
                mortalChildList = Utils.getResContext().getString(monthFormatId);
                break;
            default:
                HCLog.w(TAG, "Invalid cycle type");
                break;
        }

        return mortalChildList;
    }

    public static String getDisplayEndDate(Calendar timeStamp, int count) {
        if (timeStamp.getTime() == null) {
            return "";
        }

        String dateFormatPattern = Utils.getResContext().getString(R.string.hwmconf_date_format_five);
        String dateStr = new SimpleDateFormat(dateFormatPattern,
            LanguageUtil.getSystemLocale(Utils.getResContext())).format(timeStamp.getTime());
        return dateStr + " " + String.format(Utils.getResContext().getString(R.string.hwmconf_recurring_num_sum),
            count);
    }

    public static boolean isCycleConf(ConfBaseInfo info) {
        if (info == null) {
            return false;
        }

        if (info.getConferenceType() == ConferenceType.CONF_TYPE_CYCLE) {
            return true;
        }
        return false;
    }

    public static SubCycleConfParam getSubConfParamByIndex(ConfBaseInfo info, int index) {
        if (info == null || info.getSubConfParam() == null) {
            return null;
        }

        if (index < 0 || index >= info.getSubConfParam().size()) {
            return null;
        }
        return info.getSubConfParam().get(index);
    }

    /**
     * frequency is also used as the picker's starting index. Any value of 0 or less selects the
     * singular unit text, and -1 is mapped to index 0.
     */
    public static void displayCycleFrequencyPicker(Context ctx,
        List<String> dataList, String titleText, int frequency,
        CycleType cycleType, PickerWithTextDialog.Callback callback) {
        boolean isSingular = frequency > 0 ? false : true;
        String pickerRightTest = CycleConfUtils.getTypeText(cycleType, isSingular);

        new PickerWithTextDialogBuilder(ctx, dataList
            , frequency == -1 ? 0 : frequency, callback)
            .setTitle(titleText)
            .setPickerLeftText(Utils.getResContext().getString(R.string.hwmconf_every))
            .setPickerRightText(pickerRightTest).show();
    }

    /**
     * Builds the labels "1" up to the limit for the cycle type. For example, a weekly cycle gives
     * "1" to "5". A null type returns an empty list, and an unknown type does too because max
     * stays 0.
     */
    public static List<String> getDateRangeByCycle(CycleType cycleType) {
        List<String> dayList = new ArrayList<>();
        if (cycleType == null) {
            return dayList;
        }

        int max = 0;
        int min = 1;
        switch (cycleType) {
            case CYCLE_TYPE_DAY:
                max = PREREMIND_RANGE_DAY;
                break;
            case CYCLE_TYPE_WEEK:
                max = PREREMIND_RANGE_WEEK;
                break;
            case CYCLE_TYPE_MONTH:
                max = PREREMIND_RANGE_MONTH;
                break;
            default:
                break;
        }

        for (int i = min; i <= max; i++) {
            dayList.add(String.valueOf(i));
        }

        return dayList;
    }

    /**
     * Sorts the caller's list in place before joining, so [3, 1, 2] both becomes [1, 2, 3] and
     * returns "1,2,3".
     */
    public static String pointList2Str(List<Integer> dayList) {
        Collections.sort(dayList);
        StringBuilder strElement = new StringBuilder();
        for (int i = 0; i < dayList.size(); i++) {
            strElement.append(dayList.get(i));
            if (i != dayList.size() - 1) {
                strElement.append(",");
            }
        }
        return strElement.toString();
    }

    /**
     * Each comma-separated piece must be a plain integer with no spaces, or Integer.parseInt
     * throws NumberFormatException. For example, "5,1" gives [1, 5]. An empty or null string gives
     * an empty list.
     */
    public static List<Integer> pointStr2List(String dayStr) {
        if (TextUtils.isEmpty(dayStr)) {
            return new ArrayList<Integer>();
        }
        String[] daysArray = dayStr.split(",");
        List<Integer> daysList = new ArrayList<>();
        for (int i = 0; i < daysArray.length; i++) {
            daysList.add(Integer.parseInt(daysArray[i]));
        }
        Collections.sort(daysList);
        return daysList;
    }

    /**
     * Returns eight entries: index 0 is the no-reminder text, and indexes 1 to 7 are "1" to "7",
     * so each number's index equals its value.
     */
    public static List<String> buildPreRemindList() {
        List<String> preRemindRange = new ArrayList<>();
        preRemindRange.add(Utils.getResContext().getString(R.string.hwmconf_recurring_no_notice));
        for (int i = 1; i <= DEFAULTS_REMIND_DATE_RANGE; i++) {
            preRemindRange.add(String.valueOf(i));
        }
        return preRemindRange;
    }

    /**
     * Returns the last index whose element equals value, and 0 when nothing matches. A miss
     * therefore cannot be told apart from a match at index 0.
     */
    public static int findIndexInList(List<String> list, String value) {
        int index = 0;
        for (int i = 0; i < list.size(); i++) {
            String store = list.get(i);
            if (store.equals(value)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Starts from the frequency text and, for weekly and monthly cycles with points, adds the
     * point list in brackets. Daily cycles and empty point lists return the frequency text alone.
     */
    public static String getCycleDateString(CycleType cycleType, int interval, String pointsText) {
        String result = "";

        if (cycleType == null) {
            return result;
        }

        StringBuilder finalDate = new StringBuilder();
        finalDate.append(getCycleFrequency(cycleType, interval));

        List<Integer> points = pointStr2List(pointsText);
        if (cycleType == CycleType.CYCLE_TYPE_WEEK) {
            if (points.size() <= 0) {
                return finalDate.toString();
            }

            finalDate.append(LEFT_PARENTHESES);
            // The first weekday uses dateNumToWeek and later ones use dateNumToSimplifiedWeek,
            // joined with "、".
            for (int i = 0; i < points.size(); i++) {
                if (i == 0) {
                    finalDate.append(DateUtil.dateNumToWeek(points.get(i)));
                } else {
                    finalDate.append(DateUtil.dateNumToSimplifiedWeek(points.get(i)));
                }
                if (i != points.size() - 1) {
                    finalDate.append("、");
                }
            }
            finalDate.append(RIGHT_PARENTHESES);
        } else if (cycleType == CycleType.CYCLE_TYPE_MONTH) {
            if (points.size() <= 0) {
                return finalDate.toString();
            }
            getCycleDateStringMonth(finalDate, points);
        }
        result = finalDate.toString();
        return result;
    }

    /**
     * The check compares the selected locale with simplified Chinese. Chinese gives "（1<day
     * suffix>、15<day suffix>）". Every other locale gives " ( day 1, 15)", using plain ASCII
     * brackets and ", " as the separator.
     */
    private static void getCycleDateStringMonth(StringBuilder sb, List<Integer> points) {
        boolean isCHLanguage = LanguageUtil.getSelectedLocale(Utils.getApp())
            .toString().equals(Locale.SIMPLIFIED_CHINESE.toString());
        if (!isCHLanguage) {
            sb.append(" ( ").append("day").append(" ");
        } else {
            sb.append(LEFT_PARENTHESES);
        }

        for (int i = 0; i < points.size(); i++) {
            if (isCHLanguage) {
                sb.append(points.get(i)).append(Utils.getResContext()
                    .getString(com.mapp.hccommonui.R.string.hwmconf_recurring_day1));
                if (i != points.size() - 1) {
                    sb.append("、");
                }
            } else {
                sb.append(points.get(i));
                if (i != points.size() - 1) {
                    sb.append(", ");
                }
            }
        }

        if (isCHLanguage) {
            sb.append(RIGHT_PARENTHESES);
        } else {
            sb.append(")");
        }
    }

    /**
     * An interval above 1 formats the "every N" resource with the interval, and 1 or less uses the
     * fixed "every day/week/month" text. An unknown type gives "".
     */
    private static String getCycleFrequency(CycleType cycleType, int interval) {
        if (cycleType == null) {
            return "";
        }

        String fre = "";
        switch (cycleType) {
            case CYCLE_TYPE_DAY:
                fre = (interval > 1)
                    ? String.format(
                    Utils.getResContext().getString(R.string.hwmconf_every_num_day), interval)
                    : Utils.getResContext().getString(com.mapp.hccommonui.R.string.hwmconf_recurring_every_day);
                break;
            case CYCLE_TYPE_WEEK:
                fre = (interval > 1)
                    ? String.format(
                    Utils.getResContext().getString(R.string.hwmconf_every_num_week), interval)
                    : Utils.getResContext().getString(com.mapp.hccommonui.R.string.hwmconf_recurring_every_week);
                break;
            case CYCLE_TYPE_MONTH:
                fre = (interval > 1)
                    ? String.format(
                    Utils.getResContext().getString(R.string.hwmconf_every_num_month), interval)
                    : Utils.getResContext().getString(com.mapp.hccommonui.R.string.hwmconf_recurring_every_month);
                break;
            default:
                break;
        }
        return fre;
    }

    /**
     * Clamps into the int range instead of letting a plain cast wrap. For example, 5,000,000,000
     * becomes Integer.MAX_VALUE, and smaller values pass through unchanged.
     */
    public static int safeLongToInt(long l) {
        return (int) Math.max(Math.min(Integer.MAX_VALUE, l), Integer.MIN_VALUE);
    }

    /**
     * Walks forward from startDate, which must be non-null, by the interval count-1 times, because
     * the first occurrence is the start itself. The result is in epoch seconds. For example, a
     * daily cycle with count 7 and interval 2 makes six steps of 2 days, so it ends 12 days after
     * the start.
     */
    public static int getCycleConfEndTime(CycleConfParam cycleConfParam, Date startDate) {
        if (cycleConfParam == null) {
            return safeLongToInt(new Date().getTime());
        }
        long endTime = startDate.getTime();
        int count = cycleConfParam.getCycleCount();
        Calendar countDate = Calendar.getInstance();
        countDate.setTimeInMillis(endTime);

        switch (cycleConfParam.getCycleType()) {
            case CYCLE_TYPE_DAY:
                for (int i = 0; i < count - 1; i++) {
                    countDate.add(Calendar.DAY_OF_MONTH, cycleConfParam.getInterval());
                }
                break;
            case CYCLE_TYPE_WEEK:
                List<Integer> weekList = pointStr2List(cycleConfParam.getListPoints());
                // A weekly cycle with no weekdays chosen ends at its start time.
                if (weekList == null || weekList.size() < 1) {
                    return safeLongToInt(countDate.getTimeInMillis() / SECONDS_TO_MILLI);
                }
                for (int i = 0; i < count - 1; i++) {
                    countDate.add(Calendar.WEEK_OF_YEAR, cycleConfParam.getInterval());
                }
                break;
            case CYCLE_TYPE_MONTH:
                List<Integer> monthList = pointStr2List(cycleConfParam.getListPoints());
                // The start's day of month is saved before any month steps, because each
                // Calendar.add can shorten it to fit a short month.
                int originDay = countDate.get(Calendar.DAY_OF_MONTH);
                if (monthList == null || monthList.size() < 1) {
                    return safeLongToInt(countDate.getTimeInMillis() / SECONDS_TO_MILLI);
                }
                for (int i = 0; i < count - 1; i++) {
                    countDate.add(Calendar.MONTH, cycleConfParam.getInterval());
                }
                // This puts back the original day that an earlier short month cut off. For
                // example, a start of Jan 31 with interval 1 and count 3 goes to Feb 28, then to
                // Mar 28, and is set back to min(31, 31) = Mar 31.
                countDate.set(Calendar.DAY_OF_MONTH,
                    Math.min(originDay, countDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
                break;
            default:
                break;
        }

        return safeLongToInt(countDate.getTimeInMillis() / SECONDS_TO_MILLI);
    }

    /**
     * cycleConfParam must be non-null. Counting starts at the later of now and the start date, so
     * occurrences already past are left out. Hour, minute and second are cleared so only dates are
     * compared, while milliseconds keep their value.
     */
    public static int getCycleConfTotalNumber(CycleConfParam cycleConfParam) {
        long startTimeMillis = Math.max(System.currentTimeMillis(), cycleConfParam.getStartDate() * SECONDS_TO_MILLI);
        long endTimeMillis = cycleConfParam.getEndDate() * SECONDS_TO_MILLI;

        Calendar fromTime = Calendar.getInstance();
        fromTime.setTimeInMillis(startTimeMillis);
        fromTime.set(Calendar.HOUR_OF_DAY, 0);
        fromTime.set(Calendar.MINUTE, 0);
        fromTime.set(Calendar.SECOND, 0);

        Calendar toTime = Calendar.getInstance();
        toTime.setTimeInMillis(endTimeMillis);
        toTime.set(Calendar.HOUR_OF_DAY, 0);
        toTime.set(Calendar.MINUTE, 0);
        fromTime.set(Calendar.SECOND, 0);

        CycleType cycleType = cycleConfParam.getCycleType();
        if (cycleType == null) {
            return 0;
        }

        int totalNum = 0;
        switch (cycleType) {
            // Counts every interval-th day from the first day up to the last day, both included.
            // For example, a range from day 1 to day 10 with interval 3 hits days 1, 4, 7 and 10,
            // giving 4.
            case CYCLE_TYPE_DAY:
                Calendar startDate = Calendar.getInstance();
                startDate.setTimeInMillis(fromTime.getTimeInMillis());

                while (startDate.getTimeInMillis() <= toTime.getTimeInMillis()) {
                    totalNum++;
                    startDate.add(Calendar.DAY_OF_MONTH, cycleConfParam.getInterval());
                }
                break;
            case CYCLE_TYPE_WEEK:
                totalNum = getTotalNumByWeek(cycleConfParam, toTime.getTimeInMillis(), fromTime);
                break;
            case CYCLE_TYPE_MONTH:
                totalNum = getTotalNumByMonth(cycleConfParam, toTime.getTimeInMillis(), fromTime);
                break;
            default:
                break;
        }
        return totalNum;
    }

    /**
     * For each chosen day of the month, starts at that day in the first month and steps by the
     * interval until toTime. The per-point counts are summed, and monthArray is shared across
     * points.
     */
    private static int getTotalNumByMonth(CycleConfParam cycleConfParam, long toTime, Calendar fromTime) {
        int totalNum = 0;
        long fromTimeMillis = fromTime.getTimeInMillis();
        List<Integer> daysList = pointStr2List(cycleConfParam.getListPoints());
        List<Integer> monthArray = new ArrayList<>();

        for (Integer days : daysList) {
            int day = days;

            Calendar monthDate = Calendar.getInstance();
            monthDate.setTimeInMillis(fromTimeMillis);
            // Calendar is lenient by default, so a day past the month's end rolls into the next
            // month instead of failing.
            monthDate.set(Calendar.DAY_OF_MONTH, day);

            // If the chosen day has already passed in the first month, counting starts one
            // interval later.
            if (monthDate.getTimeInMillis() < fromTimeMillis) {
                monthDate.add(Calendar.MONTH, cycleConfParam.getInterval());
            }
            boolean isFirstMonth = false;

            long monthTimeMillis = monthDate.getTimeInMillis();
            while (monthTimeMillis <= toTime) {
                int currentMonth = monthDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Days before the month's last day always count. A day at or past the last day
                // counts only once per month, keyed as year*12+month, so points such as 30 and 31
                // in a 30-day month give one occurrence.
                if (day < currentMonth) {
                    totalNum++;
                } else {
                    int month = monthDate.get(Calendar.YEAR) * 12 + monthDate.get(Calendar.MONTH);
                    if (!monthArray.contains(month)) {
                        totalNum++;
                        monthArray.add(month);
                    }
                }

                // add shortens the day to fit a short month. When the day did not fit, the flag is
                // set, and on the next step the day is set back to the chosen day once the month
                // is long enough. For example, 31 goes Jan 31, then Feb 28, then Mar 31.
                monthDate.add(Calendar.MONTH, cycleConfParam.getInterval());
                int weekOfMonth = monthDate.getActualMaximum(Calendar.DAY_OF_MONTH);
                if (isFirstMonth) {
                    if (day > weekOfMonth) {
                        monthDate.set(Calendar.DAY_OF_MONTH, weekOfMonth);
                    } else {
                        monthDate.set(Calendar.DAY_OF_MONTH, day);
                        isFirstMonth = false;
                    }
                }
                if (day > weekOfMonth) {
                    isFirstMonth = true;
                }

                monthTimeMillis = monthDate.getTimeInMillis();
            }

        }
        return totalNum;
    }

    /**
     * Counts each chosen weekday separately and sums the results, stepping by the interval in
     * weeks up to toTime with both ends included.
     */
    private static int getTotalNumByWeek(CycleConfParam cycleConfParam, long toTime, Calendar fromTime) {
        int totalNum = 0;
        List<Integer> daysList = pointStr2List(cycleConfParam.getListPoints());
        for (Integer days : daysList) {

            Calendar startDate = Calendar.getInstance();
            long fromTimeMillis = fromTime.getTimeInMillis();
            startDate.setTimeInMillis(fromTimeMillis);
            // Points count from 0, while Calendar's DAY_OF_WEEK starts at SUNDAY = 1, so point p
            // is set as p+1. The day is set within the week of fromTime.
            startDate.set(Calendar.DAY_OF_WEEK, days + 1);

            // A weekday earlier in that week than fromTime starts one interval later.
            if (startDate.getTimeInMillis() < fromTimeMillis) {
                startDate.add(Calendar.WEEK_OF_YEAR, cycleConfParam.getInterval());
            }

            while (startDate.getTimeInMillis() <= toTime) {
                totalNum++;
                startDate.add(Calendar.WEEK_OF_YEAR, cycleConfParam.getInterval());
            }
        }
        return totalNum;
    }

    /**
     * cycleType must be non-null, because switching on null throws NullPointerException. Unknown
     * types give "".
     */
    public static String getCycleTypeText(CycleType cycleType) {
        String monthDate;
        switch (cycleType) {
            case CYCLE_TYPE_DAY:
                monthDate = Utils.getResContext().getString(com.mapp.hccommonui.R.string.hwmconf_recurring_daily);
                break;
            case CYCLE_TYPE_WEEK:
                monthDate = Utils.getResContext().getString(com.mapp.hccommonui.R.string.hwmconf_recurring_weekly);
                break;
            case CYCLE_TYPE_MONTH:
                monthDate = Utils.getResContext().getString(com.mapp.hccommonui.R.string.hwmconf_recurring_monthly);
                break;
            default:
                monthDate = "";
                break;
        }

        return monthDate;
    }
}
