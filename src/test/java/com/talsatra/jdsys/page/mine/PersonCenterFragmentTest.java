/*
 * Logs in as user 601 and opens the mine tab in MainActivity. It checks the profile name,
 * real-name state and the visible sections, and that both menus and the setting icon start the
 * right screens. It also checks that the code icon shows the invite URL in a dialog. Menu entries
 * are read by index, so the expected counts of 4 and 7 fix their order.
 */
package com.talsatra.jdsys.page.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.mine.acitivitymanage.ActivityManageActivity;
import com.talsatra.jdsys.page.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * J30: the mine tab: profile, real-name state, both menus routed by perKey, the invite code,
 * distribution and settings entries.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonCenterFragmentTest {

    @Test
    public void profileMenusAndInviteCode() {
        TestUser.login("13700000601", "pc601x");
        // Sets the isLoading preference before MainActivity starts.
        SharedPreferenceHelper.setIsLoading("isLoading");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestUser.click(main.findViewById(R.id.navigation_persion));
        // Found by type among the manager's fragments; get() throws if the mine tab fragment has
        // not been added.
        Fragment mine = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PersonCenterFragment).findFirst().get();
        View view = mine.getView();
        TextView name = view.findViewById(R.id.tv_name);
        // The name is bound after an async profile load, so the later checks wait on it.
        TestUser.waitFor(() -> "钱工".contentEquals(name.getText()));
        assertEquals("已认证", ((TextView) view.findViewById(R.id.tv_real_name)).getText().toString());
        // Both blocks are visible for this verified user.
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_is_check).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_fenxiao).getVisibility());
        // The profile load also writes the nickname into preferences.
        assertEquals("钱工", SharedPreferenceHelper.getNickname());

        // The top menu has four entries; the first is the follow list.
        RecyclerView top = TestUser.rows(view.findViewById(R.id.rcv_top), 4);
        assertEquals("我的关注", ((TextView) top.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        top.getChildAt(0).performClick();
        assertEquals(MineFollowActivity.class.getName(), TestUser.nextStarted(main).getComponent().getClassName());

        // company: subject, demand, achievements, intentions, orders, recommendations, activities
        RecyclerView bottom = TestUser.rows(view.findViewById(R.id.rcv_bottom), 7);
        // Index 6 is the seventh and last bottom entry, the activities item.
        TextView last = bottom.getChildAt(6).findViewById(R.id.tv_main_manage);
        assertEquals("我的活动", last.getText().toString());
        bottom.getChildAt(6).performClick();
        assertEquals(ActivityManageActivity.class.getName(), TestUser.nextStarted(main).getComponent().getClassName());

        TestUser.click(view.findViewById(R.id.iv_setting));
        assertEquals(SettingActivity.class.getName(), TestUser.nextStarted(main).getComponent().getClassName());

        // The invite dialog is a child fragment of the mine fragment, so it is found through
        // getChildFragmentManager. Its URL ends with this user's invite code.
        TestUser.click(view.findViewById(R.id.iv_code));
        View code = TestUser.dialogView(mine.getChildFragmentManager());
        assertEquals("http://m.app.example/RegistrationInvitation/INV601",
                ((TextView) code.findViewById(R.id.tv_url)).getText().toString());
    }
}
