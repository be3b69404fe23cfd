/*
 * Stand-in for the meeting SDK's BaseDialogBuilder: a message dialog with action buttons, shown as
 * an android.app.AlertDialog. With one action it is the positive button; with more, the first is
 * the negative button, the second the positive and the third the neutral one. Without an activity
 * nothing is shown.
 */
package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogBuilder {
    /** Called with the dialog, the button pressed and its DialogInterface.BUTTON_* id. */
    public interface OnClickListener {
        void onClick(Dialog dialog, Button button, int which);
    }

    private static final int[] BUTTONS_OF_MANY = {
        DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEUTRAL};

    private final Activity activity;
    private final List<String> actionTexts = new ArrayList<>();
    private final List<OnClickListener> actionListeners = new ArrayList<>();
    private String message;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private int messageGravity = Gravity.START;
    private int messageSizeSp;

    public BaseDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public BaseDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialogBuilder setMessagePosition(int gravity) {
        this.messageGravity = gravity;
        return this;
    }

    public BaseDialogBuilder setMessageSize(int sp) {
        this.messageSizeSp = sp;
        return this;
    }

    /** styleRes: the button's look in the SDK's own dialog; the platform dialog keeps its own. */
    public BaseDialogBuilder addAction(String text, int styleRes, OnClickListener listener) {
        return addAction(text, listener);
    }

    public BaseDialogBuilder addAction(String text, OnClickListener listener) {
        actionTexts.add(text);
        actionListeners.add(listener);
        return this;
    }

    public Dialog show() {
        if (activity == null || activity.isFinishing() || actionTexts.size() > BUTTONS_OF_MANY.length) {
            return null;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable).create();
        for (int i = 0; i < actionTexts.size(); i++) {
            int which = actionTexts.size() == 1 ? DialogInterface.BUTTON_POSITIVE : BUTTONS_OF_MANY[i];
            OnClickListener listener = actionListeners.get(i);
            dialog.setButton(which, actionTexts.get(i), (d, w) -> {
                if (listener != null) {
                    listener.onClick(dialog, dialog.getButton(w), w);
                }
            });
        }
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.show();
        TextView messageView = dialog.findViewById(android.R.id.message);
        if (messageView != null) {
            messageView.setGravity(messageGravity);
            if (messageSizeSp > 0) {
                messageView.setTextSize(messageSizeSp);
            }
        }
        return dialog;
    }
}
