/* Stand-in for the meeting SDK's RouterMap: which activity class opens a cloudlink:// route. */
package com.huawei.hwmfoundation.utils.route;

import java.util.Map;

public final class RouterMap {
    private static final RouterMap INSTANCE = new RouterMap();

    private final Map<String, String> activities = Map.of(
        "cloudlink://hwmeeting/conf?action=inmeeting", "com.huawei.hwmconf.presentation.view.activity.InMeetingActivity");

    public static RouterMap getInstance() {
        return INSTANCE;
    }

    /** The activity class name for a route, or null. */
    public String getActivityPackageName(String url) {
        return activities.get(url);
    }
}
