/*
 * Works through the logged-in user's own resume screens end to end. Each editor is built from the
 * Intent that the manage screen or another editor started, filled in, saved through the title
 * bar's right text, and then checked in the StandInServer store. The manage screen stays open
 * across the steps, so it is paused and resumed before its lists are expected to show new entries.
 * Picker dialogs are confirmed with their default values, so the stored dates are checked only by
 * format or against what the screen shows.
 */
package com.talsatra.jdsys.page.mine.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.talsatra.jdsys.R;
import com.talsatra.jdsys.page.mine.Rows;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.mine.creatmaininfo.SearchSchoolActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.StandInServer;

/**
 * J49: my resume: a work entry edited in place, a project added (its check first), shown in my
 * lists and my public resume, then deleted; an education added through the school search; base
 * info with no sex stored opened and saved.
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeManageActivityTest {

    /**
     * Takes the Intent the source activity started, checks that it targets the expected class, and
     * builds that activity with it. This carries the extras, such as ids and change flags, over as
     * in the app.
     */
    private static <T extends android.app.Activity> T opened(android.app.Activity from, Class<T> screen) {
        Intent open = TestUser.nextStarted(from);
        assertEquals(screen.getName(), open.getComponent().getClassName());
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    /**
     * Every resume editor saves through the title bar's right text, ct_right_text.
     */
    private static void save(android.app.Activity editor) {
        Rows.click(editor.findViewById(R.id.ct_right_text));
    }

    @Test
    public void editWorkAddAndDeleteProject() {
        StandInServer server = Rows.login("13700000711", "rs711x");
        ActivityController<ResumeManageActivity> controller = Robolectric.buildActivity(ResumeManageActivity.class).setup();
        ResumeManageActivity screen = controller.get();
        // The header loads asynchronously, and the tv_info checks depend on it. Only the sex
        // prefix and the city segment are matched, since the rest of the line is not fixed.
        TestUser.waitFor(() -> "林工".equals(Rows.text(screen, R.id.tv_name)));
        assertTrue(Rows.text(screen, R.id.tv_info).startsWith("男 | "));
        assertTrue(Rows.text(screen, R.id.tv_info).contains("| 杭州市 |"));

        // Clicking an existing work row opens the editor for entry 711. Saving must update that
        // entry in place, which the count of exactly one work row for resume 711 confirms.
        Rows.row(screen.findViewById(R.id.rcv_work), "宁波海联电子").performClick();
        ResumeWorkActivity work = opened(screen, ResumeWorkActivity.class);
        ((EditText) work.findViewById(R.id.et_money)).setText("18000");
        save(work);
        TestUser.waitForToast("操作成功");
        assertEquals("18000", server.store.find("resumeWork", "id", "711").get("salary").getAsString());
        assertEquals(1, server.store.where("resumeWork", w -> "711".equals(w.get("resumeId").getAsString())).size());

        Rows.click(screen.findViewById(R.id.tv_project));
        ResumeProjectActivity project = opened(screen, ResumeProjectActivity.class);
        // Saving the empty form is refused before any request, so the toast is read at once
        // without waiting.
        save(project);
        assertEquals("请填写公司名称", TestUser.toast());
        ((EditText) project.findViewById(R.id.et_project_name)).setText("产线数据采集网关");
        // Both dates come from the picker's default by confirming it. The stored start is checked
        // only against the pattern of four digits, a dash and two digits.
        Rows.click(project.findViewById(R.id.tv_project_start_time));
        Rows.clickInDialog("确定");
        Rows.click(project.findViewById(R.id.tv_project_end_time));
        Rows.clickInDialog("确定");
        save(project);
        TestUser.waitForToast("操作成功");
        JsonObject added = server.store.find("resumeProject", "projectName", "产线数据采集网关");
        assertTrue(added.get("projectStart").getAsString().matches("\\d{4}-\\d{2}"));

        // Pausing and resuming the still-open manage screen is done so that its project list shows
        // the entry just added.
        controller.pause().resume();
        RecyclerView projects = screen.findViewById(R.id.rcv_project);
        Rows.row(projects, "产线数据采集网关");
        // The public resume for the same id, 711, must list the new project too.
        ResumeDetilsActivity open = Robolectric.buildActivity(ResumeDetilsActivity.class,
                new Intent().putExtra("id", "711")).setup().get();
        Rows.row(open.findViewById(R.id.rcv_project), "产线数据采集网关");

        // Opening the project row again gives the editor for that entry. After bt_delete, the
        // editor finishes and the store no longer holds a project with that name.
        Rows.row(projects, "产线数据采集网关").performClick();
        ResumeProjectActivity edit = opened(screen, ResumeProjectActivity.class);
        Rows.click(edit.findViewById(R.id.bt_delete));
        TestUser.waitFor(edit::isFinishing);
        assertNull(server.store.find("resumeProject", "projectName", "产线数据采集网关"));
    }

    @Test
    public void educationThroughSchoolSearch() {
        StandInServer server = Rows.login("13700000711", "rs711x");
        ResumeManageActivity screen = Robolectric.buildActivity(ResumeManageActivity.class).setup().get();
        TestUser.waitFor(() -> "林工".equals(Rows.text(screen, R.id.tv_name)));
        // The education editor needs a school first, and the school is chosen through
        // SearchSchoolActivity rather than typed.
        Rows.click(screen.findViewById(R.id.tv_edu));
        ResumeEduActivity edu = opened(screen, ResumeEduActivity.class);
        save(edu);
        assertEquals("请选择学校", TestUser.toast());

        Rows.click(edu.findViewById(R.id.et_school));
        Intent find = TestUser.nextStarted(edu);
        SearchSchoolActivity search = Robolectric.buildActivity(SearchSchoolActivity.class, find).setup().get();
        ((EditText) search.findViewById(R.id.clean_et)).setText("工业");
        Rows.row(search.findViewById(R.id.rcv), "浙江工业大学").performClick();
        // Robolectric does not pass a finished activity's result back by itself, so the search
        // screen's result code and Intent are handed to the editor with receiveResult.
        shadowOf(edu).receiveResult(find, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The education picker is waited on until its 完成 button exists, and only then clicked.
        // With its default choice, education is stored as "1".
        Rows.click(edu.findViewById(R.id.tv_education));
        TestUser.waitFor(() -> Rows.withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成") != null);
        Rows.clickInDialog("完成");
        ((EditText) edu.findViewById(R.id.et_major)).setText("自动化");
        Rows.click(edu.findViewById(R.id.tv_start_time));
        Rows.clickInDialog("确定");
        Rows.click(edu.findViewById(R.id.tv_end_time));
        Rows.clickInDialog("确定");
        save(edu);
        TestUser.waitForToast("操作成功");
        // The new entry is found by its major and must carry universityId "5" from the school
        // picked after typing 工业, plus resume 711.
        JsonObject added = server.store.find("resumeEducation", "major", "自动化");
        assertEquals("5", added.get("universityId").getAsString());
        assertEquals("711", added.get("resumeId").getAsString());
        assertEquals("1", added.get("education").getAsString());
    }

    @Test
    public void baseInfoSaved() {
        StandInServer server = Rows.login("13700000711", "rs711x");
        // The stored resume's sex field is removed, so the form loads from a resume with no sex
        // value and the saved value can only come from the rb_man click.
        server.store.find("resume", "userId", "711").remove("sex");
        ResumeBaseInfoActivity screen = Robolectric.buildActivity(ResumeBaseInfoActivity.class).setup().get();
        // The phone field is filled from the loaded data, so waiting on it means the form has its
        // values before anything is typed.
        TestUser.waitFor(() -> "13700000711".equals(Rows.text(screen, R.id.et_phone)));
        assertEquals("浙江省宁波市", Rows.text(screen, R.id.tv_id_address));
        ((EditText) screen.findViewById(R.id.et_email)).setText("lin@factory.example");
        // The rb_man click is stored as sex "1" and rb_work_no as isWork "0".
        screen.findViewById(R.id.rb_man).performClick();
        screen.findViewById(R.id.rb_work_no).performClick();
        Rows.click(screen.findViewById(R.id.ll_birthday));
        Rows.clickInDialog("确定");
        save(screen);
        TestUser.waitForToast("操作成功");
        JsonObject resume = server.store.find("resume", "userId", "711");
        assertEquals("lin@factory.example", resume.get("email").getAsString());
        assertEquals("1", resume.get("sex").getAsString());
        assertEquals("0", resume.get("isWork").getAsString());
        // The birthday comes from the picker's default, so it is compared with what the screen
        // shows rather than with a fixed value.
        assertEquals(Rows.text(screen, R.id.tv_birthday), resume.get("birthday").getAsString());
    }
}
