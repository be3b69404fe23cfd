/* Stand-in for the meeting SDK's HWNotificationManager: the id of the notification channel of meeting services. */
package com.huawei.hwmfoundation.foregroundservice;

public final class HWNotificationManager {
    public static String notificationChannelMeeting = "hwmconf_meeting";

    private HWNotificationManager() {
    }
}
