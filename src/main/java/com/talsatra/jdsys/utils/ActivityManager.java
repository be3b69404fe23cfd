/*
 * Keeps a process-wide list of activities that register themselves, so exit() can finish them all
 * at once. Activities are expected to add themselves on creation and remove themselves when
 * destroyed; otherwise the list holds references to them.
 */
package com.talsatra.jdsys.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open screens (all but the main shell); exit() closes them all.
 */
public class ActivityManager {
    /**
     * Created eagerly when the class loads, so getInstance needs no locking.
     */
    private static final ActivityManager INSTANCE = new ActivityManager();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Iterates a copy because finishing an activity may lead to removeActivity changing the
        // list, which would throw ConcurrentModificationException on the original.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Empties the list even if some removeActivity calls have not run yet.
        activities.clear();
    }
}
