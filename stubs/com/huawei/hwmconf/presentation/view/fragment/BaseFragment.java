/* Stand-in for the meeting SDK's BaseFragment: the meeting screens' fragment base (android.app.Fragment). */
package com.huawei.hwmconf.presentation.view.fragment;

import android.app.Fragment;

public class BaseFragment extends Fragment {
    private int positionChanged;

    /** Which page position changed last; -1 for none. */
    public void setIsPositionChanged(int position) {
        positionChanged = position;
    }
}
