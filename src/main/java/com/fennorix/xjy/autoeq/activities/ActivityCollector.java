package com.fennorix.xjy.autoeq.activities;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live screens: BaseActivity adds each on create and removes it on destroy.
 */
public class ActivityCollector {
    private static final List<BaseActivity> activities = new ArrayList<>();

    public static void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public static void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    /**
     * A copy, so that callers may finish the screens while they walk it.
     */
    public static List<BaseActivity> getActivities() {
        return new ArrayList<>(activities);
    }
}
