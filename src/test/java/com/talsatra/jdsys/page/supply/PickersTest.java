/*
 * Checks that the area and month pickers and three filter panels each send the user's choice to
 * their listener. All five share one host activity. Each dialog writes its result into the
 * one-slot array got, and the assertion that follows reads it. Wheels are set through
 * SupplyTestSupport.pick, and panels are driven by tapping labels and then tv_sure.
 */
package com.talsatra.jdsys.page.supply;

import static com.talsatra.jdsys.page.supply.SupplyTestSupport.settle;
import static com.talsatra.jdsys.page.supply.SupplyTestSupport.tap;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.dialog.ActivitySelectSlideDialog;
import com.talsatra.jdsys.dialog.AddressPicker;
import com.talsatra.jdsys.dialog.AssistSupplySelectSlideDialog;
import com.talsatra.jdsys.dialog.TechPeopleSelectSlideDialog;
import com.talsatra.jdsys.dialog.TimePicker;
import com.talsatra.jdsys.page.mine.bean.ConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** J24: the three-level area picker (province.json), the month picker and the other filter panels. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {
    /**
     * A shared result slot that every listener overwrites, so each assertion sees only the dialog
     * used just before it.
     */
    private final String[] got = new String[1];

    @Test
    public void pickersAndPanelsReportTheChoice() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Applies the app theme to the host, which serves as the context for every dialog below.
        host.setTheme(R.style.AppTheme);

        AddressPicker area = new AddressPicker();
        area.setOnAddressLoadListener((province, city, district) -> got[0] = province + city + district);
        area.initAddress(host);
        // initAddress shows its dialog only after it has loaded the area data, so the test waits
        // for a dialog before turning wheels.
        settle(() -> ShadowDialog.getLatestDialog() != null);
        // Sets the province, city and district wheels in that order. Their combined names must
        // read "广东省深圳市南山区".
        SupplyTestSupport.pick(3, 1, 1);
        assertEquals("广东省深圳市南山区", got[0]);

        TimePicker month = new TimePicker(host, "1", true);
        month.setOnTimeLoadListener(time -> got[0] = time);
        month.initTimePicker();
        // Sets the year wheel to 2000 and the month wheel to 5. The listener gets "2000-05", which
        // shows that the month is zero-padded.
        SupplyTestSupport.pick(2000, 5);
        assertEquals("2000-05", got[0]);

        AssistSupplySelectSlideDialog assist = new AssistSupplySelectSlideDialog(host);
        assist.setOnClickListener(new AssistSupplySelectSlideDialog.OnClickListener() {
            @Override
            public void onSure(String province, String city, String industry, String roleId, String supplyType) {
                got[0] = roleId + "/" + supplyType;
            }

            @Override
            public void onDelete() {
            }

            @Override
            public void onIndustryClist() {
            }
        });
        assist.show();
        View panel = SupplyTestSupport.latestDialog();
        tap(panel, "服务商");
        tap(panel, "提供服务");
        MainTestSupport.click(panel.findViewById(R.id.tv_sure));
        // The panel turns the two tapped labels into roleId "7" and supplyType "1".
        assertEquals("7/1", got[0]);

        TechPeopleSelectSlideDialog people = new TechPeopleSelectSlideDialog(host,
                Arrays.asList(new ConfigBean("", "", "不限"), new ConfigBean("3", "3", "博士")));
        people.setOnClickListener(new TechPeopleSelectSlideDialog.OnClickListener() {
            @Override
            public void onIndustryClist() {
            }

            @Override
            public void onSure(String province, String city, String industryId, String education, String workYear) {
                got[0] = education + "/" + workYear;
            }

            @Override
            public void onDelete() {
            }
        });
        people.show();
        panel = SupplyTestSupport.latestDialog();
        tap(panel, "博士");
        tap(panel, "5-10年");
        MainTestSupport.click(panel.findViewById(R.id.tv_sure));
        assertEquals("3/3", got[0]);

        ActivitySelectSlideDialog status = new ActivitySelectSlideDialog(host);
        status.setOnClickListener(new ActivitySelectSlideDialog.OnClickListener() {
            @Override
            public void onSure(String id) {
                got[0] = id;
            }

            @Override
            public void onDelete() {
            }

            @Override
            public void onIndustryClist() {
            }
        });
        status.show();
        panel = SupplyTestSupport.latestDialog();
        tap(panel, "已结束");
        MainTestSupport.click(panel.findViewById(R.id.tv_sure));
        // Tapping the "已结束" status label makes the panel report id "3".
        assertEquals("3", got[0]);
    }
}
