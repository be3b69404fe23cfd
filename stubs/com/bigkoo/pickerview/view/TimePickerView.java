// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), which no registry here serves.
// Wheels for the columns setType shows (year, month, day, hours, minutes, seconds), kept inside
// setRangDate's range (default 1900-01-01 to 2100-12-31); it starts at now, clamped to the range.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final Wheel[] columns = new Wheel[6];
    private final Calendar start, end;
    private boolean updating;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = options.startDate != null ? options.startDate : at(1900, 1, 1);
        end = options.endDate != null ? options.endDate : at(2100, 12, 31);
        for (int i = 0; i < 6; i++) {
            final String unit = UNITS[i];
            columns[i] = addWheel(this::changed);
            columns[i].setFormatter(v -> v + unit);
            columns[i].setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
        }
        Calendar now = Calendar.getInstance();
        if (now.before(start)) {
            now = (Calendar) start.clone();
        } else if (now.after(end)) {
            now = (Calendar) end.clone();
        }
        updating = true;
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
        for (int i = 0; i < 6; i++) {
            bounds();
            columns[i].setValue(now.get(fields[i]) + (i == 1 ? 1 : 0));
        }
        updating = false;
        bounds();
    }

    private static Calendar at(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /** Limits month and day to the range and to the chosen month's length. */
    private void bounds() {
        int y = start.get(Calendar.YEAR), ey = end.get(Calendar.YEAR);
        range(columns[0], y, ey);
        int year = columns[0].getValue();
        range(columns[1], year == y ? start.get(Calendar.MONTH) + 1 : 1, year == ey ? end.get(Calendar.MONTH) + 1 : 12);
        int month = columns[1].getValue();
        Calendar first = at(year, month, 1);
        int minDay = year == y && month == start.get(Calendar.MONTH) + 1 ? start.get(Calendar.DAY_OF_MONTH) : 1;
        int maxDay = year == ey && month == end.get(Calendar.MONTH) + 1 ? end.get(Calendar.DAY_OF_MONTH)
                : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        range(columns[2], minDay, maxDay);
        range(columns[3], 0, 23);
        range(columns[4], 0, 59);
        range(columns[5], 0, 59);
    }

    private static void range(Wheel wheel, int min, int max) {
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
    }

    private void changed() {
        if (updating) {
            return;
        }
        updating = true;
        bounds();
        updating = false;
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(date());
        }
    }

    private Date date() {
        Calendar c = at(columns[0].getValue(), columns[1].getValue(), columns[2].getValue());
        c.set(Calendar.HOUR_OF_DAY, columns[3].getValue());
        c.set(Calendar.MINUTE, columns[4].getValue());
        c.set(Calendar.SECOND, columns[5].getValue());
        return c.getTime();
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(date(), v);
        }
    }
}
