/*
 * Logs in a seeded user and checks the activity manager's status tabs. Tab 0 lists two
 * registrations with an ended one first, and tab 1 lists a single open one. The page helper
 * switches the pager and takes the resumed fragment's list, and TestUser.rows waits for the
 * expected row count before any row is read.
 */
package com.talsatra.jdsys.page.mine.acitivitymanage;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J27: my activities (the ones I registered for), by status tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityManageActivityTest {

    private static RecyclerView page(ActivityManageActivity screen, int position) {
        ViewPager pager = screen.findViewById(R.id.vp);
        pager.setCurrentItem(position);
        // Takes the first fragment that is both resumed and has a view. This expects
        // setCurrentItem to have brought the chosen page up at once; if no fragment matches, get()
        // throws NoSuchElementException.
        Fragment page = screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.isResumed() && f.getView() != null).findFirst().get();
        return page.getView().findViewById(R.id.rcv);
    }

    @Test
    public void registeredActivitiesByStatus() {
        TestUser.login("13700000601", "pc601x");
        ActivityManageActivity screen = Robolectric.buildActivity(ActivityManageActivity.class).setup().get();
        // Waits for exactly two rows, then reads the top laid-out row through getChildAt(0).
        RecyclerView all = TestUser.rows(page(screen, 0), 2);
        assertEquals("智能制造专场对接会", ((TextView) all.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("已结束", ((TextView) all.getChildAt(0).findViewById(R.id.tv_status)).getText().toString());

        RecyclerView open = TestUser.rows(page(screen, 1), 1);
        assertEquals("知识产权运营线上培训", ((TextView) open.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
