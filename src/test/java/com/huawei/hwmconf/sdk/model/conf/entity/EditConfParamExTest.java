/*
 * Checks that an edited meeting survives being copied into EditConfParamEx and converted to the
 * engine's modify parameter. The transform helper serialises the result with Gson, so whole nested
 * objects can be compared as JSON text. That one comparison pins field names, enum names and field
 * order together. The second pass switches the locale and changes several flags on the same
 * EditConfParam, then transforms a fresh copy to show the derived values flip.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.huawei.hwmsdk.enums.VmrIdType;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** V16: EditConfParamEx copies an edited meeting and transforms it into the engine's ModifyConfParam. */
@RunWith(RobolectricTestRunner.class)
public class EditConfParamExTest {
    private static JsonObject transform(EditConfParamEx edit) {
        // Converting to a JsonObject lets assertions read fields by their serialised names rather
        // than through getters.
        return new Gson().toJsonTree(EditConfParamEx.transform(edit)).getAsJsonObject();
    }

    @Test
    public void transformsAnEditedMeeting() {
        EditConfParam edit = new EditConfParam();
        edit.setConfId("987654321");
        edit.setVmrIdFlag(true);
        edit.setVmrId("vmr-1");
        edit.setVmrConfIdType(EditConfParam.VmrConfIdType.FIXED);
        edit.setConfSubject("Weekly review");
        edit.setDuration(90);
        edit.setConfType(EditConfParam.ConfType.CONF_VIDEO);
        edit.setAttendees(List.of(new AttendeeModel("Li Lei", "+8613800000000"), new AttendeeModel("Han Meimei", "2001")));
        edit.setTimeZone(56);
        edit.setJoinConfRestrictionType(EditConfParam.JoinConfRestrictionType.COMPANY_USER);
        edit.setAutoRecord(true);
        edit.setEmailCalenderOn(true);
        EditConfParamEx copy = new EditConfParamEx(edit);
        // The copy derives the VMR id type FIXED_ID from the FIXED conf id type, and its
        // waiting-room flag starts off.
        assertEquals(VmrIdType.FIXED_ID, copy.getVmrIdType());
        assertFalse(copy.isOpenWaitingRoom());
        copy.setOpenWaitingRoom(true);

        JsonObject modify = transform(copy);
        assertEquals("987654321", modify.get("confId").getAsString());
        assertEquals(90, modify.get("confLen").getAsInt());
        assertTrue(modify.get("isSendCalendarNotify").getAsBoolean());
        JsonObject common = modify.getAsJsonObject("confCommonParam");
        // Any added, renamed or reordered field fails this exact comparison. Several values are
        // derived, not copied: numOfAttendee 2 comes from the list size, CONF_RECORD_RECORD from
        // autoRecord true, guest join without password true because no password is required, and
        // the prompt language from the current locale.
        assertEquals("{\"confMediaType\":\"CONF_MEDIA_VIDEO\",\"subject\":\"Weekly review\",\"isSendEmail\":false,"
            + "\"isSendSms\":false,\"numOfAttendee\":2,\"attendees\":[{\"name\":\"Li Lei\",\"number\":\"+8613800000000\"},"
            + "{\"name\":\"Han Meimei\",\"number\":\"2001\"}],\"timezone\":\"TIMEZONE_BEIJING\","
            + "\"promptLanguage\":\"CONF_PROMPT_LANGUAGE_EN_US\",\"recordMode\":\"CONF_RECORD_RECORD\",\"isAutoRecord\":true,"
            + "\"isGuestJoinConfWithoutPwd\":true,\"confAllowJoinUser\":\"CONF_ALLOW_JOIN_COMPANY_USER\","
            + "\"isOpenWaitingRoom\":true,\"vmrFlag\":true,\"vmrId\":\"vmr-1\",\"vmrIdType\":\"FIXED_ID\"}", common.toString());

        // The prompt language follows the configuration's locale, not a field of the edit, so
        // switching qualifiers alone must change it.
        RuntimeEnvironment.setQualifiers("zh-rCN");
        edit.setVmrIdFlag(false);
        edit.setAutoRecord(false);
        edit.setNeedConfPwd(true);
        // Null attendees must give a count of 0 rather than a failure.
        edit.setAttendees(null);
        common = transform(new EditConfParamEx(edit)).getAsJsonObject("confCommonParam");
        assertEquals(0, common.get("numOfAttendee").getAsInt());
        assertEquals("CONF_PROMPT_LANGUAGE_ZH_CN", common.get("promptLanguage").getAsString());
        assertEquals("CONF_RECORD_DISABLE", common.get("recordMode").getAsString());
        assertFalse(common.get("isGuestJoinConfWithoutPwd").getAsBoolean());
        // With the VMR flag off, vmrId is absent from the JSON; Gson omits null fields by default,
        // so the transformed value is null.
        assertFalse(common.has("vmrId"));
    }
}
