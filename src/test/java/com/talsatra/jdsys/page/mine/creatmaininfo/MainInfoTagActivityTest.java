/*
 * Drives two search screens in turn against the app's test server: it types into each screen's
 * clean_et box, taps a result row, then reads the result the screen set on itself through
 * Robolectric's shadow. Both screens hand back a LabelListBean under the "tag" extra. The label
 * search fills its label name and the school search fills its school name.
 */
package com.talsatra.jdsys.page.mine.creatmaininfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.PublishTestSupport;
import com.talsatra.jdsys.page.mine.bean.LabelListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J36: the label search waits for two characters and returns the tapped label; the school search
 * returns the tapped school.
 */
@RunWith(RobolectricTestRunner.class)
public class MainInfoTagActivityTest {

    @Test
    public void searchesReturnThePick() {
        // The server is started before any activity is built, because setup runs at build time and
        // the screens' requests need a server to reach.
        AppTestSupport.server();
        MainInfoTagActivity tags = Robolectric.buildActivity(MainInfoTagActivity.class).setup().get();
        EditText box = tags.findViewById(R.id.clean_et);
        box.setText("传");
        // With only one character typed, the list has no adapter at all, so a one-character query
        // never fills results.
        assertNull(((RecyclerView) tags.findViewById(R.id.rcv)).getAdapter());
        box.setText("传感");
        // Two characters are enough to fill the list. The row helper finds the row showing this
        // text, and the click ends the screen with a result.
        PublishTestSupport.click(PublishTestSupport.row(tags.findViewById(R.id.rcv), "传感器"));
        assertEquals(Activity.RESULT_OK, shadowOf(tags).getResultCode());
        LabelListBean label = (LabelListBean) shadowOf(tags).getResultIntent().getSerializableExtra("tag");
        assertEquals("传感器", label.getLabbelName());
        assertEquals("6", label.getId());

        SearchSchoolActivity schools = Robolectric.buildActivity(SearchSchoolActivity.class).setup().get();
        ((EditText) schools.findViewById(R.id.clean_et)).setText("浙江");
        PublishTestSupport.click(PublishTestSupport.row(schools.findViewById(R.id.rcv), "浙江工业大学"));
        // Result code and extra key match the label case, so a caller reads either screen's pick
        // the same way.
        assertEquals(Activity.RESULT_OK, shadowOf(schools).getResultCode());
        LabelListBean school = (LabelListBean) shadowOf(schools).getResultIntent().getSerializableExtra("tag");
        assertEquals("浙江工业大学", school.getSchoolName());
        assertEquals("5", school.getId());
    }
}
