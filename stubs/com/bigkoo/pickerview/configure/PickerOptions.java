// Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView), which no registry here serves.
// The settings the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public View.OnClickListener cancelListener;
    public int layoutRes;
    public CustomListener customListener;
    public String textContentTitle = "";
    /** Content text size in sp; 0 keeps the wheel's own. */
    public int textSizeContent;
    /** Colour of the wheels' text; 0 keeps the wheel's own. */
    public int textColorCenter;
    /** Accepted for the callers; the wheels here keep their own row spacing and divider. */
    public float lineSpacingMultiplier = 1.6f;
    public int dividerColor;
    /** year, month, day, hours, minutes, seconds */
    public boolean[] type = {true, true, true, false, false, false};
    public Calendar startDate, endDate;
    /** Always shown as a bottom dialog here. */
    public boolean isDialog = true;
}
