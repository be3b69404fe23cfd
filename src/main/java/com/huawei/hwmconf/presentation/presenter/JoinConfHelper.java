/*
 * Handles the case where joining fails, or a meeting ends, because the user is already in a
 * conflicting meeting. Both public entry points copy the meeting details into a JoinConfParam
 * marked to stop the conflicting meeting, then share one private method that shows a dialog on the
 * current activity. If the user owns the conflicting meeting, they may confirm to join directly
 * through the private conference manager; its result either routes into the new meeting or shows
 * an error. Otherwise, or on cancel, the meeting UI resources are cleared and a
 * JoinConfFailedState event is posted.
 */
package com.huawei.hwmconf.presentation.presenter;

import android.text.TextUtils;
import android.view.Gravity;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.dialog.vmrdialog.VmrConflictDialogBuilder;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.JoinConfFailedState;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmprivatesdk.PrivateNativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfInviteMode;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.JoinConfParam;
import com.huawei.hwmsdk.model.result.ConfConflictInfo;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import org.greenrobot.eventbus.EventBus;

/**
 * 入会相关辅助类
 */
public class JoinConfHelper {
    private static final String TAG = JoinConfHelper.class.getSimpleName();

    /**
     * 冲突入会处理
     */
    public static void joinConfConflict(JoinConfFailedInfo info) {
        // Null input or missing conflict info only logs and returns, so no dialog is shown and no
        // event is posted.
        if (info == null || info.getConflictInfo() == null) {
            HCLog.e(TAG, " joinConfConflict param or conflictInfo is null");
            return;
        }
        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_common_join_conf");
        // Rebuilds the join request from the failed attempt, always with the normal invite mode
        // and with the flag that marks the retry as stopping the conflicting meeting.
        JoinConfParam param = new JoinConfParam()
            .setConfAccessNum(info.getAccessNumber())
            .setConfId(info.getConfId())
            .setConfPassword(info.getConfPwd())
            .setIsVideoConf(info.getIsVideoConf())
            .setIsMicOn(info.getIsMicOn())
            .setIsCamOn(info.getIsCamOn())
            .setInviteMode(ConfInviteMode.CONF_INVITE_NORMAL)
            .setConfServerType(info.getConfServerType())
            .setIsStopConflictConf(true);
        ConfConflictInfo conflictInfo = info.getConflictInfo();
        Foundation.getUTHandle().addUTActionCounter("ut_event_vmr_conf_conflict",
                null, conflictInfo.getConflictConfOwnerName());
        joinConfConflict(param, conflictInfo);
    }

    /**
     * 会议结束信息中的冲突入会处理
     */
    public static void joinConfConflict(ConfEndInfo info) {
        if (info == null || info.getConflictInfo() == null) {
            HCLog.e(TAG, " joinConfConflict param or conflictInfo is null");
            return;
        }
        PrivateNativeSDK.getPrivateUtilsApi().startEvent("ut_index_common_join_conf");
        // This is the same copy as the failed-join overload, taken from the end info, so both
        // paths retry with identical settings.
        JoinConfParam param = new JoinConfParam()
            .setConfAccessNum(info.getAccessNumber())
            .setConfId(info.getConfId())
            .setConfPassword(info.getConfPwd())
            .setIsVideoConf(info.getIsVideoConf())
            .setIsMicOn(info.getIsMicOn())
            .setIsCamOn(info.getIsCamOn())
            .setInviteMode(ConfInviteMode.CONF_INVITE_NORMAL)
            .setConfServerType(info.getConfServerType())
            .setIsStopConflictConf(true);
        ConfConflictInfo conflictInfo = info.getConflictInfo();
        Foundation.getUTHandle().addUTActionCounter("ut_event_vmr_conf_conflict",
                null, conflictInfo.getConflictConfOwnerName());
        joinConfConflict(param, conflictInfo);
    }

    private static void joinConfConflict(JoinConfParam param, ConfConflictInfo confConflictInfo) {
        // This repeats the public callers' guard, so a null conflict info here also just logs and
        // returns.
        if (confConflictInfo == null) {
            HCLog.e(TAG, "confConflictInfo is null");
            return;
        }
        Foundation.getUTHandle().addUTActionCounter("ut_event_vmr_conf_conflict",
                null, confConflictInfo.getConflictConfOwnerName());
        // Both dialogs attach to whatever activity is current at this moment, and the log records
        // which one that is.
        HCLog.i(TAG, "current Activity:" + HCActivityManager.getInstance().getCurrentActivity());
        // Only the owner of the conflicting meeting is offered to end it and join; anyone else can
        // only acknowledge.
        if (confConflictInfo.getIsConflictConfOwner()) {
            // 显示vmr冲突窗口，结束本会加入新会
            new VmrConflictDialogBuilder(HCActivityManager.getInstance().getCurrentActivity())
                .setConfTheme(confConflictInfo.getConflictConfSubject())
                .setConfId(StringUtil.formatConfId(confConflictInfo.getConflictConfId()))
                .setCanceledOnTouchOutside(false)
                .setCancelButtonParams((dialog, button, which) -> {
                    // Cancel ends the flow as a failed join: the UI resources are cleared, then
                    // the in-communal error code is posted with an empty message.
                    dialog.dismiss();
                    ConfUIConfig.getInstance().clearConfUIResource();
                    EventBus.getDefault().post(
                        new JoinConfFailedState(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, ""));
                })
                .setConfirmButtonParams((dialog, button, which) -> {
                    dialog.dismiss();
                    // Confirm retries the join with the stop-conflict parameter built by the
                    // public caller.
                    joinConfWithForceEndConflictConf(param);
                })
                .show();
        } else {
            // 显示冲突提示窗口
            new BaseDialogBuilder(HCActivityManager.getInstance().getCurrentActivity())
                .setMessage(
                    String.format(Utils.getResContext().getString(R.string.hwmconf_vmr_meeting_is_progress),
                    confConflictInfo.getConflictConfOwnerName()))
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setMessagePosition(Gravity.CENTER)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_conflict_i_know),
                    (dialog, button, which) -> {
                        // Acknowledging takes the same failure path as the owner's cancel button.
                        dialog.dismiss();
                        ConfUIConfig.getInstance().clearConfUIResource();
                        EventBus.getDefault().post(
                            new JoinConfFailedState(SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL, ""));
                    })
                .show();
        }
    }

    private static void joinConfWithForceEndConflictConf(JoinConfParam joinConfParam) {
        HCLog.i(TAG, "joinConfWithEndConflictConf ");
        // joinConfDirect reports its result through a callback, and both branches record a join
        // statistic before handling the outcome.
        PrivateNativeSDK.getPrivateConfMgrApi().joinConfDirect(joinConfParam,
            new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                @Override
                public void onSuccess(JoinConfResultInfo result) {
                    HCLog.i(TAG, " joinConfWithEndConflictConf success ");
                    // A null result is recorded with an empty meeting id, and the status field is
                    // the string 0.
                    Foundation.getUTHandle().addUTCommonJoinConf(
                        result != null ? result.getConfId() : "",
                        1,
                        "0",
                        "");
                    handleJoinConfWithForceEndConflictConfSuccess(result);
                }

                @Override
                public void onFailed(SDKERR retCode, JoinConfFailedInfo data) {
                    HCLog.i(TAG, " joinConfWithEndConflictConf failed");
                    // The failure statistic carries the error code's numeric value as text and its
                    // description, and takes the meeting id from the request.
                    Foundation.getUTHandle().addUTCommonJoinConf(
                        joinConfParam != null ? joinConfParam.getConfId() : "",
                        1,
                        String.valueOf(retCode.getValue()),
                        retCode.getDescription());
                    handleJoinConfWithForceEndConflictConfFailed(retCode);
                }
            });
    }

    private static void handleJoinConfWithForceEndConflictConfSuccess(JoinConfResultInfo result) {
        // 加入新会
        ConfRouter.actionJoinConfOneKey(result);
    }

    private static void handleJoinConfWithForceEndConflictConfFailed(SDKERR retCode) {
        // When ErrorMessageFactory gives null or empty text, the generic join-failed string
        // replaces it, so the user always gets a message.
        String errorTip = ErrorMessageFactory.create(retCode);
        if (TextUtils.isEmpty(errorTip)) {
            errorTip = Utils.getResContext().getString(R.string.hwmconf_join_fail_tip);
        }

        // SVN检测失败时弹窗提示，其他错误以toast提示
        if (retCode == SDKERR.SDK_SVN_DETECT_FAILED) {
            // Unlike the conflict dialogs, this one can be closed with back or by touching outside
            // it.
            new BaseDialogBuilder(HCActivityManager.getInstance().getCurActivity())
                .setMessage(errorTip)
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addAction(Utils.getResContext().getString(R.string.hwmconf_foundation_permission_dialog_confirm_string),
                    (dialog, button, which) -> dialog.dismiss())
                .show();
            // Returning here keeps the toast below from also showing for the SVN error.
            return;
        }
        // All other errors show a 2000 ms toast built on the application context, so it needs no
        // current activity.
        ToastBuilder.getInstance().setmContextReference(Utils.getApp())
            .setmText(errorTip)
            .setmDuration(2000)
            .showToast();
    }
}
