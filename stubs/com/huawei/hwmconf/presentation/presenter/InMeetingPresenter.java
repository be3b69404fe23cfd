/*
 * Stand-in for the meeting SDK's InMeetingPresenter, reduced to what InMeetingPresenter$9 calls:
 * showing the in-meeting "more" menu under the clicked view. (It holds no anonymous class, so
 * javac makes no InMeetingPresenter$9 of its own.)
 */
package com.huawei.hwmconf.presentation.presenter;

import android.view.View;
import android.widget.PopupMenu;

public class InMeetingPresenter {
    void showMoreMenu(View anchor) {
        new PopupMenu(anchor.getContext(), anchor).show();
    }
}
