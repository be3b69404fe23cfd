/*
 * Extends the edit-conference parameters with a VMR ID type and a waiting-room switch, and turns a
 * filled-in instance into the SDK's ModifyConfParam request. The copy constructor lifts an
 * existing EditConfParam into this type. transform then splits the values into two places. The
 * top-level modify request gets the ID, timing, calendar notice and guest-start rules. A nested
 * ConfCommonParam gets the media type, attendees, prompt language, recording, password, join
 * restriction and VMR settings.
 */
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

public class EditConfParamEx extends EditConfParam {
    /**
     * Defaults to RANDOM_ID. transform sends it only when the VMR ID flag is set.
     */
    private VmrIdType vmrIdType = VmrIdType.RANDOM_ID;
    /**
     * The copy constructor does not set this, so a copied instance starts with the waiting room
     * off until setOpenWaitingRoom is called.
     */
    private boolean isOpenWaitingRoom = false;

    public EditConfParamEx() {
    }

    /**
     * Copies values setter by setter from the source. The VMR ID type is rebuilt from the source's
     * VmrConfIdType by passing its code through VmrIdType.enumOf.
     */
    public EditConfParamEx(final EditConfParam brother) {
        this.setConfId(brother.getConfId());
        this.setVmrIdFlag(brother.isVmrIdFlag());
        this.setVmrId(brother.getVmrId());
        this.setVmrIdType(VmrIdType.enumOf(brother.getVmrConfIdType().getVmrIdType()));
        this.setConfSubject(brother.getConfSubject());
        this.setStartTime(brother.getStartTime());
        this.setDuration(brother.getDuration());
        this.setConfType(brother.getConfType());
        this.setNeedConfPwd(brother.isNeedConfPwd());

        this.setAttendees(brother.getAttendees());
        this.setTimeZone(brother.getTimeZone());
        this.setJoinConfRestrictionType(brother.getJoinConfRestrictionType());

        this.setRecordOn(brother.isRecordOn());
        this.setAutoRecord(brother.isAutoRecord());
        this.setMailOn(brother.isMailOn());
        this.setSmsOn(brother.isSmsOn());
        this.setEmailCalenderOn(brother.isEmailCalenderOn());

        this.setMediaServerType(brother.getMediaServerType());
        this.setAllowGuestStartConf(brother.getAllowGuestStartConf());
        this.setAllowGuestStartConfTime(brother.getAllowGuestStartConfTime());
    }

    /**
     * trans from EditConfParamEx to ModifyConfParam
     */
    public static ModifyConfParam transform(EditConfParamEx editConfParam) {
        ModifyConfParam modifyConfParam = new ModifyConfParam();
        // The conference duration is sent as the request's confLen.
        modifyConfParam.setConfId(editConfParam.getConfId());
        modifyConfParam.setStartTime(editConfParam.getStartTime());
        modifyConfParam.setConfLen(editConfParam.getDuration());
        modifyConfParam.setIsSendCalendarNotify(editConfParam.isEmailCalenderOn());
        modifyConfParam.setAllowGuestStartConf(editConfParam.getAllowGuestStartConf());
        modifyConfParam.setAllowGuestStartConfTime(editConfParam.getAllowGuestStartConfTime());
        ConfCommonParam commonParam = new ConfCommonParam();
        // The media type is matched to the conference type through its numeric id.
        commonParam.setConfMediaType(ConfMediaType.enumOf(editConfParam.getConfType().getId()));
        commonParam.setSubject(editConfParam.getConfSubject());
        commonParam.setIsSendEmail(editConfParam.isMailOn());
        commonParam.setIsSendSms(editConfParam.isSmsOn());
        // A null conversion result is stored as is, and the attendee count becomes 0. Otherwise
        // the count is the list size, so three converted attendees give numOfAttendee 3.
        List<AttendeeBaseInfo> attendeeBaseInfoList = AttendeeModel.transform(editConfParam.getAttendees());
        commonParam.setNumOfAttendee(attendeeBaseInfoList == null ? 0 : attendeeBaseInfoList.size());
        commonParam.setAttendees(attendeeBaseInfoList);
        commonParam.setTimezone(Timezone.enumOf(editConfParam.getTimeZone()));
        // Any app language starting with "zh" after lowercasing, such as "zh-CN" or "ZH_tw",
        // selects the Chinese prompt. Every other language falls back to US English.
        if (LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")) {
            commonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            commonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }
        // Recording is enabled if either flag is set. For example, autoRecord false with recordOn
        // true still gives CONF_RECORD_RECORD, while the auto-record flag itself is passed on
        // separately below.
        if (editConfParam.isAutoRecord() || editConfParam.isRecordOn()) {
            commonParam.setRecordMode(ConfRecordMode.CONF_RECORD_RECORD);
        } else {
            commonParam.setRecordMode(ConfRecordMode.CONF_RECORD_DISABLE);
        }
        commonParam.setIsAutoRecord(editConfParam.isAutoRecord());
        // Inverted value: a conference that needs a password does not let guests join without one.
        commonParam.setIsGuestJoinConfWithoutPwd(!editConfParam.isNeedConfPwd());
        commonParam.setConfAllowJoinUser(
            ConfAllowJoinUserType.enumOf(editConfParam.getJoinConfRestrictionType().getCallTypeCode()));
        commonParam.setIsOpenWaitingRoom(editConfParam.isOpenWaitingRoom());
        // With the flag off, none of the VMR fields are set, so the common param keeps whatever
        // defaults it has for them.
        if (editConfParam.isVmrIdFlag()) {
            commonParam.setVmrFlag(true);
            commonParam.setVmrId(editConfParam.getVmrId());
            commonParam.setVmrIdType(editConfParam.getVmrIdType());
        }
        modifyConfParam.setConfCommonParam(commonParam);
        return modifyConfParam;
    }

    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }

    public void setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
    }

    public boolean isOpenWaitingRoom() {
        return isOpenWaitingRoom;
    }

    public void setOpenWaitingRoom(boolean openWaitingRoom) {
        isOpenWaitingRoom = openWaitingRoom;
    }
}
