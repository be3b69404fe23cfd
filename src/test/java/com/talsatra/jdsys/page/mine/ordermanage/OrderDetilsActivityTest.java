/*
 * Moves one order through its statuses from both sides, one login at a time. The supply party sees
 * no add button and completes the order, which shows the one-side-done status. The demand party
 * then adds a process step through AddProcessActivity, choosing the body on
 * SearchMainBodyActivity, and confirms completion. Results from the started screens are handed
 * back by hand with receiveResult, each paired with the intent that started it. The final status
 * is read on the order object fetched before any change.
 */
package com.talsatra.jdsys.page.mine.ordermanage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.view.CustomEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.StandInServer;

/**
 * J43: an order's detail through its status actions: the supply party completes, the demand party
 * adds a process step (a body found by name) and confirms; then it can be rated.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetilsActivityTest {

    /**
     * Builds the detail screen and waits until its status text equals the expected value, so every
     * caller starts from loaded data.
     */
    private static OrderDetilsActivity open(String id, String status) {
        OrderDetilsActivity screen = Robolectric.buildActivity(OrderDetilsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        TestUser.waitFor(() -> status.equals(Rows.text(screen, R.id.order_type)));
        return screen;
    }

    @Test
    public void completeAddProcessConfirm() {
        StandInServer server = Rows.login("13700000702", "od702x");
        JsonObject order = server.store.find("order", "id", "703");
        OrderDetilsActivity supply = open("703", "进行中");
        assertEquals("乙方智造实验室", Rows.text(supply, R.id.supply_name));
        assertEquals("订单甲", Rows.text(supply, R.id.need_name));
        // The supply party cannot add process steps.
        assertEquals(View.GONE, supply.findViewById(R.id.tv_add).getVisibility());
        supply.findViewById(R.id.tv_success).performClick();
        // Completing from one side moves the status to one-side-done, not done, and hides the
        // button.
        TestUser.waitFor(() -> "单方完成".equals(Rows.text(supply, R.id.order_type)));
        assertEquals(View.GONE, supply.findViewById(R.id.tv_success).getVisibility());

        Rows.login("13700000701", "od701x");
        OrderDetilsActivity demand = open("703", "单方完成");
        // For the demand party the same button reads as confirm.
        assertEquals("确认完成", Rows.text(demand, R.id.tv_success));
        demand.findViewById(R.id.tv_add).performClick();
        Intent add = TestUser.nextStarted(demand);
        AddProcessActivity process = Robolectric.buildActivity(AddProcessActivity.class, add).setup().get();
        process.findViewById(R.id.bt_save).performClick();
        // Saving without a body is refused first.
        assertEquals("请选择主体", TestUser.toast());
        Rows.click(process.findViewById(R.id.et_name));
        Intent find = TestUser.nextStarted(process);
        SearchMainBodyActivity search = Robolectric.buildActivity(SearchMainBodyActivity.class, find).setup().get();
        ((EditText) search.findViewById(R.id.clean_et)).setText("王博");
        Rows.row(search.findViewById(R.id.rcv), "王博士").performClick();
        // The search result is fed back with find, the intent that opened the search.
        shadowOf(process).receiveResult(find, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("王博士", Rows.text(process, R.id.et_name));
        ((CustomEditText) process.findViewById(R.id.et_need_deitls)).setText("负责机器人验收检测");
        process.findViewById(R.id.bt_save).performClick();
        TestUser.waitForToast("添加成功");
        // The process screen's result goes back to the detail screen, which then lists the new
        // step.
        shadowOf(demand).receiveResult(add, shadowOf(process).getResultCode(), shadowOf(process).getResultIntent());
        RecyclerView steps = demand.findViewById(R.id.rcv);
        // Fails if no step row shows the details text.
        Rows.row(steps, "负责机器人验收检测");

        demand.findViewById(R.id.tv_success).performClick();
        TestUser.waitFor(() -> "已完成".equals(Rows.text(demand, R.id.order_type)));
        // Confirmed completion stores orderStatus "3".
        assertEquals("3", order.get("orderStatus").getAsString());
        // After completion the same button leads to rating.
        assertEquals("去评价", Rows.text(demand, R.id.tv_success));
        demand.findViewById(R.id.tv_success).performClick();
        Intent rate = TestUser.nextStarted(demand);
        assertEquals(OrderDiscussActivity.class.getName(), rate.getComponent().getClassName());
        // The rating screen gets the other party's name as the "name" extra.
        assertEquals("乙方智造实验室", rate.getStringExtra("name"));
    }
}
