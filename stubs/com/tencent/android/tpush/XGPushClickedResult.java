/* Stand-in for the TPNS push SDK (not served): a notification the user opened or cleared. */
package com.tencent.android.tpush;

import java.io.Serializable;

public class XGPushClickedResult implements Serializable {
    public static final int NOTIFACTION_CLICKED_TYPE = 0;
    public static final int NOTIFACTION_DELETED_TYPE = 2;

    private final XGPushShowedResult notification;
    private final int actionType;

    XGPushClickedResult(XGPushShowedResult notification, int actionType) {
        this.notification = notification;
        this.actionType = actionType;
    }

    public int getActionType() {
        return actionType;
    }

    public String getTitle() {
        return notification.title;
    }

    public String getContent() {
        return notification.content;
    }

    public String getCustomContent() {
        return notification.customContent;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{title=" + getTitle() + ", content=" + getContent()
                + ", customContent=" + getCustomContent() + ", actionType=" + actionType + "}";
    }
}
