/*
 * Tests SearchActivity both when started from the home page and when opened on its own. It covers
 * the type chosen in a popup, the hot words and stored history in flow layouts, and where a search
 * leads. A search started from home finishes with a result, and the test hands that result to
 * MainActivity by hand through receiveResult. MainActivity then either starts a list screen or
 * switches its own tab. History is stored through SharedPreferenceHelper as a JSON array string,
 * so tests set it before they begin.
 */
package com.talsatra.jdsys.page.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talsatra.jdsys.AppTestSupport;
import com.talsatra.jdsys.MainActivity;
import com.talsatra.jdsys.MainTestSupport;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.base.SharedPreferenceHelper;
import com.talsatra.jdsys.page.activity.ActivityActivity;
import com.talsatra.jdsys.page.supply.TechNeedOrAchievementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** J15: search from the home page: hot words, stored history, the type popup, the results. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    /**
     * Removes and returns the oldest unread started intent, or null if none is queued.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fires the search the way the keyboard's search action would, through onEditorAction with
     * IME_ACTION_SEARCH.
     */
    private static void search(SearchActivity search, String text) {
        EditText box = search.findViewById(R.id.tv_search);
        box.setText(text);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** Opens the search from the home page, runs it with the type chosen, hands the result back. */
    private static SearchActivity searchFromHome(MainActivity main, int typeId, String text) {
        // The intent popped here serves twice: as the launch intent for SearchActivity and as the
        // request passed back to receiveResult.
        MainTestSupport.click(main.findViewById(R.id.tv_search));
        Intent request = nextStarted();
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, request).setup().get();
        // A typeId of 0 keeps the default type; the needs test relies on that default routing to
        // TechNeedOrAchievementActivity with type "2".
        if (typeId != 0) {
            MainTestSupport.click(search.findViewById(R.id.tv_type));
            // The type chooser is a popup window. Checking a radio id in its rg_check group
            // selects the type.
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ((RadioGroup) pop.getContentView().findViewById(R.id.rg_check)).check(typeId);
        }
        search(search, text);
        // When started from the home page, a search ends the activity instead of opening results
        // itself.
        assertTrue(search.isFinishing());
        // Delivers the search's result code and intent to MainActivity as the platform would, so
        // MainActivity's result handling runs.
        shadowOf(main).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        return search;
    }

    @Test
    public void needsSearchOpensTheNeedsHallAndIsRemembered() {
        MainTestSupport.loggedOut();
        // Clears history so that the stored value afterwards holds only this search, "[\"传感器\"]".
        SharedPreferenceHelper.setHistorySearch("");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        SearchActivity search = searchFromHome(main.get(), 0, "传感器");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // This intent comes from MainActivity reacting to the result, not from the search screen.
        Intent hall = nextStarted();
        assertEquals(TechNeedOrAchievementActivity.class.getName(), hall.getComponent().getClassName());
        assertEquals("2", hall.getStringExtra("type"));
        assertEquals("传感器", hall.getStringExtra("search"));
        assertEquals("[\"传感器\"]", SharedPreferenceHelper.getHistorySearch());
        // There is no @After in this class, so each test destroys its own controller.
        main.pause().stop().destroy();
    }

    /** The team tab has not been shown yet: the first search still narrows its list. */
    @Test
    public void techSearchShowsTheTeamTabWithTheWord() {
        MainTestSupport.loggedOut();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // R.id.two selects the type aimed at the team tab. The result switches the pager to page 2
        // instead of starting a screen.
        searchFromHome(main.get(), R.id.two, "传感");
        assertEquals(2, ((ViewPager) main.get().findViewById(R.id.vp)).getCurrentItem());
        // The team fragment was not shown before this search, yet the word must still reach it: it
        // appears in clean_et and narrows the list.
        TeamFragment team = MainTestSupport.shown(main.get(), TeamFragment.class);
        assertEquals("传感", ((TextView) team.getView().findViewById(R.id.clean_et)).getText().toString());
        RecyclerView teams = team.getView().findViewById(R.id.rcv);
        AppTestSupport.waitFor(() -> MainTestSupport.texts(teams).contains("智能传感实验室"));
        // Exactly one team matches the word.
        assertEquals(1, teams.getAdapter().getItemCount());
        main.pause().stop().destroy();
    }

    @Test
    public void historyTagSearchesActivitiesAndHistoryCanBeCleared() {
        MainTestSupport.loggedOut();
        // Tags render in array order, so the joined flow-layout text is "石墨烯|传感器".
        SharedPreferenceHelper.setHistorySearch("[\"石墨烯\",\"传感器\"]");
        // Built without a launch intent, so it is not a search started from home: tapping a tag
        // opens the list screen directly and the activity stays open.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        AppTestSupport.waitFor(() -> MainTestSupport.texts(search.findViewById(R.id.id_flowlayout_hot)).contains("新材料"));
        assertTrue(MainTestSupport.texts(search.findViewById(R.id.id_flowlayout)).contains("石墨烯|传感器"));
        MainTestSupport.click(search.findViewById(R.id.tv_type));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((RadioGroup) pop.getContentView().findViewById(R.id.rg_check)).check(R.id.three);
        assertEquals("找活动", ((TextView) search.findViewById(R.id.tv_type)).getText().toString());
        assertFalse(pop.isShowing());

        // The first child is the first history entry, "石墨烯", which is searched with the type
        // chosen above.
        MainTestSupport.click(((android.view.ViewGroup) search.findViewById(R.id.id_flowlayout)).getChildAt(0));
        Intent activities = nextStarted();
        assertEquals(ActivityActivity.class.getName(), activities.getComponent().getClassName());
        assertEquals("石墨烯", activities.getStringExtra("search"));
        assertFalse(search.isFinishing());

        // Deleting hides the history block and stores an empty string. The next search then starts
        // a fresh array holding only that word.
        MainTestSupport.click(search.findViewById(R.id.tv_delete));
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
        assertEquals("", SharedPreferenceHelper.getHistorySearch());
        search(search, "储能");
        assertEquals("[\"储能\"]", SharedPreferenceHelper.getHistorySearch());
    }
}
