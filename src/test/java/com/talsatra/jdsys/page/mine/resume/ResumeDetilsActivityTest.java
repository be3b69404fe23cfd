/*
 * Opens another user's resume by id and checks its fields once the asynchronous load has finished.
 * It then follows a job-intention row into a ResumeWantActivity built from the started Intent and
 * checks that this editor opens read-only.
 */
package com.talsatra.jdsys.page.mine.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J50: someone's resume, its entries opening read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeDetilsActivityTest {

    @Test
    public void someonesResumeReadOnly() {
        Rows.login("13700000701", "od701x");
        ResumeDetilsActivity screen = Robolectric.buildActivity(ResumeDetilsActivity.class,
                new Intent().putExtra("id", "3")).setup().get();
        // The name is waited on because the fields fill in after the server reply; every assertion
        // below assumes the load has completed.
        TestUser.waitFor(() -> "陈研究员".equals(Rows.text(screen, R.id.tv_name)));
        assertEquals("研究员 深圳生材医疗有限公司", Rows.text(screen, R.id.tv_info));
        assertEquals("博士", Rows.text(screen, R.id.tv_position));
        assertEquals("在职-正在找工作", Rows.text(screen, R.id.tv_is_work));
        Rows.row(screen.findViewById(R.id.rcv_edu), "清华大学");

        Rows.row(screen.findViewById(R.id.rcv_intent), "材料研发总监").performClick();
        Intent open = TestUser.nextStarted(screen);
        // The editor receives change "0" for someone else's entry. With it, the position field is
        // disabled and the delete button is gone.
        assertEquals("0", open.getStringExtra("change"));
        ResumeWantActivity want = Robolectric.buildActivity(ResumeWantActivity.class, open).setup().get();
        assertEquals("生物医药", Rows.text(want, R.id.tv_want_type));
        assertEquals("广东省深圳市", Rows.text(want, R.id.tv_want_city));
        assertFalse(want.findViewById(R.id.tv_want_position).isEnabled());
        assertEquals(View.GONE, want.findViewById(R.id.bt_delete).getVisibility());
    }
}
