/*
 * Calls the resume endpoints directly while logged in as user 711, whose own resume id is also
 * 711. It checks the refusals for another resume's entries, for an incomplete work entry and for
 * an unknown resume id, then checks the talent list's experience filter.
 */
package com.talsatra.jdsys.page.mine.resume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.talsatra.jdsys.api.ApiServer;
import com.talsatra.jdsys.api.RetrofitClient;
import com.talsatra.jdsys.base.BaseBean;
import com.talsatra.jdsys.base.BaseResponse;
import com.talsatra.jdsys.page.mine.TestUser;
import com.talsatra.jdsys.page.mine.resume.bean.ResumePageListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The rules the resume screens rest on: only my own entries change, an entry needs its fields, an
 * unknown resume is not found, the talent filter by years of work (10 or more).
 */
@RunWith(RobolectricTestRunner.class)
public class ResumeRulesTest {

    private static String msg(BaseResponse response) {
        return response.getCode() + " " + response.getMsg();
    }

    @Test
    public void ownEntriesCompleteFieldsAndFilters() {
        TestUser.login("13700000711", "rs711x");
        ApiServer api = RetrofitClient.getApiServer();
        // Project 1 belongs to another resume, so changing it is refused even with name, start and
        // end filled in. Deleting education entry 1 is refused the same way.
        BaseBean other = new BaseBean();
        other.setId("1");
        other.setProjectName("改名");
        other.setProjectStart("2020-01");
        other.setProjectEnd("2020-02");
        assertEquals("403 只能修改自己的简历", msg(api.projectChange(other).blockingFirst()));
        assertEquals("403 只能修改自己的简历", msg(api.eduDelete("1").blockingFirst()));
        // A job entry that carries only resumeId and position is refused as incomplete.
        BaseBean job = new BaseBean();
        job.setResumeId("711");
        job.setPosition("测试工程师");
        assertEquals("400 请填写完整信息", msg(api.jobAdd(job).blockingFirst()));
        assertEquals("404 简历不存在", msg(api.resumeTechPeopleDetils("999999").blockingFirst()));

        // One page of 50 is requested so that the whole seeded list fits, which makes a missing
        // name mean the filter excluded it. Experience "4" must keep one seeded talent and drop
        // the other.
        BaseBean filter = new BaseBean();
        filter.setCurrent(1);
        filter.setSize("50");
        filter.setExperience("4");
        List<String> names = api.resumePageList(filter).blockingFirst().getDatas().getRecords().stream()
                .map(ResumePageListBean.RecordsBean::getName).collect(Collectors.toList());
        assertTrue(names.contains("李教授"));
        assertFalse(names.contains("王博士"));
    }
}
