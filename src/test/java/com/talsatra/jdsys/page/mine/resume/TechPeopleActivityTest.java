/*
 * Opens the talent list, applies an education filter from the slide panel dialog, and waits until
 * the list has reloaded without an entry that was shown before. It then checks the Intents that a
 * card and tv_buy start.
 */
package com.talsatra.jdsys.page.mine.resume;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.main.WebActivity;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * J50: the tech talent list (home tab's "科技人才"), filtered by education in its slide panel; a
 * card opens that person's resume, "鲸英聘" its web page.
 */
@RunWith(RobolectricTestRunner.class)
public class TechPeopleActivityTest {

    @Test
    public void filterByEducationAndOpen() {
        Rows.login("13700000701", "od701x");
        TechPeopleActivity screen = Robolectric.buildActivity(TechPeopleActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rcv);
        // A row that the filter will remove is found first, so its absence afterward shows that
        // the filter took effect.
        Rows.row(list, "林工");

        Rows.click(screen.findViewById(R.id.tv_select));
        // The filter panel is the latest dialog shown. Picking an education there and clicking
        // tv_sure reloads the list.
        Dialog panel = ShadowDialog.getLatestDialog();
        Rows.row(panel.findViewById(R.id.rcv_edu), "博士").performClick();
        Rows.click(panel.findViewById(R.id.tv_sure));
        // The wait also requires a non-empty list, since a list emptied during the reload would
        // lack the row too.
        TestUser.waitFor(() -> list.getAdapter().getItemCount() > 0
                && Rows.withText(TestUser.rows(list, list.getAdapter().getItemCount()), "林工") == null);
        Rows.row(list, "陈研究员").performClick();
        Intent open = TestUser.nextStarted(screen);
        assertEquals(ResumeDetilsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("id"));

        screen.findViewById(R.id.tv_buy).performClick();
        Intent buy = TestUser.nextStarted(screen);
        assertEquals(WebActivity.class.getName(), buy.getComponent().getClassName());
        // tv_buy opens WebActivity with type "6".
        assertEquals("6", buy.getStringExtra("type"));
    }
}
