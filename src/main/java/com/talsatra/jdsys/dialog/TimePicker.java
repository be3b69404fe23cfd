/*
 * Builds and shows a bottom-anchored date-picker dialog from the pickerview library and reports
 * the chosen date as text through OnTimeLoadListener. The constructor fixes the picker's range
 * mode and granularity: an empty or absent type picks from today to one year ahead, and any other
 * type picks from a fixed past start up to now. With isNoDay set, only year and month columns
 * appear and the result is formatted as year-month, without the day. Each call to initTimePicker
 * builds a new picker and shows it.
 */
package com.talsatra.jdsys.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.talsatra.jdsys.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimePicker {
    private Context context;
    private String type;
    private boolean isNoDay;

    public TimePicker(Context context, String type,boolean isNoDay) {
        this.context = context;
        this.type = type;
        this.isNoDay = isNoDay;
    }

    /**
     * Leaves type null and isNoDay false, so this form gives the forward one-year range with full
     * dates.
     */
    public TimePicker(Context context){
        this.context = context;
    }

    public void initTimePicker() {//Dialog 模式下，在底部弹出
        // Calendar 的月份是从0-11的
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // A null or empty type keeps today as the start and moves the end to the same month and
        // day of the next year.
        if (TextUtils.isEmpty(type)) {
            endDate.set(endDate.get(Calendar.YEAR) + 1, endDate.get(Calendar.MONTH), endDate.get(Calendar.DAY_OF_MONTH));
        } else {
            // Month index 0 is the first month, so the start is the first day of 1940; the end is
            // then reset to now.
            startDate.set(1940, 0, 1);
            endDate = Calendar.getInstance();
        }
        pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调  
                // Without a listener, a selection is dropped silently.
                if (OnTimeLoadListener != null) {
                    if (isNoDay){
                        OnTimeLoadListener.onSuccess(getTimeNoDay(date));
                    }else{
                        OnTimeLoadListener.onSuccess(getTime(date));
                    }
                }
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {

                    }
                })
                .setType(isNoDay ? new boolean[]{true, true, false, false, false, false} : new boolean[]{true, true, true, false, false, false})
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                })
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(16)
                .isDialog(true)
                .build();

        // The dialog only exists in dialog mode; if it is null, nothing below runs and the picker
        // is never shown.
        Dialog mDialog = pvTime.getDialog();

        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // The content spans the full width and sits at the bottom of its container with no
            // side margins.
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                window.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // Dims the screen behind the picker to 30 percent.
                window.setDimAmount(0.3f);
            }
            pvTime.show();
        }
    }

    private TimePickerView pvTime;
    /**
     * The field's name matches the interface type; it stays null until setOnTimeLoadListener is
     * called.
     */
    private OnTimeLoadListener OnTimeLoadListener;
    private Calendar startDate, endDate;

    public void setOnTimeLoadListener(TimePicker.OnTimeLoadListener onTimeLoadListener) {
        this.OnTimeLoadListener = onTimeLoadListener;
    }


    public interface OnTimeLoadListener {
        void onSuccess(String time);
    }

    private String getTime(Date date) {
        // Uses the default locale and zero-pads month and day to two digits.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private String getTimeNoDay(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }
}
