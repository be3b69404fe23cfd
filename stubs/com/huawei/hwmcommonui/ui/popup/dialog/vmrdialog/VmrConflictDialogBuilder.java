/*
 * Stand-in for the meeting SDK's VmrConflictDialogBuilder: asks the owner of a meeting room in use
 * whether to end that meeting (subject as title, meeting id as message) and join the new one.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.vmrdialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;

public class VmrConflictDialogBuilder {
    private final Activity activity;
    private String confTheme;
    private String confId;
    private boolean canceledOnTouchOutside = true;
    private BaseDialogBuilder.OnClickListener cancelListener;
    private BaseDialogBuilder.OnClickListener confirmListener;

    public VmrConflictDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public VmrConflictDialogBuilder setConfTheme(String confTheme) {
        this.confTheme = confTheme;
        return this;
    }

    public VmrConflictDialogBuilder setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public VmrConflictDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public VmrConflictDialogBuilder setCancelButtonParams(BaseDialogBuilder.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public VmrConflictDialogBuilder setConfirmButtonParams(BaseDialogBuilder.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public Dialog show() {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(confTheme).setMessage(confId).create();
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, activity.getString(android.R.string.cancel),
            (d, which) -> click(cancelListener, dialog, which));
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, activity.getString(android.R.string.ok),
            (d, which) -> click(confirmListener, dialog, which));
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        return dialog;
    }

    private static void click(BaseDialogBuilder.OnClickListener listener, AlertDialog dialog, int which) {
        if (listener != null) {
            listener.onClick(dialog, dialog.getButton(which), which);
        }
    }
}
