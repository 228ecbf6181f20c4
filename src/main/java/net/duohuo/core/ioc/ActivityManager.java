/*
 * Keeps activities in creation order through the lifecycle callbacks registered by
 * Ioc.initApplication; the last entry is the newest one still alive.
 */
package net.duohuo.core.ioc;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of living activities, kept from the application's lifecycle callbacks.
 */
public class ActivityManager implements Application.ActivityLifecycleCallbacks {
    private final List<Activity> activities = new ArrayList<>();

    public Activity getCurrentActivity() {
        // The newest created, not necessarily the one in front; null when there is none.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every activity above the newest one of the given class.
     */
    public void popUntil(Class<? extends Activity> clazz) {
        // Compares classes exactly, so subclasses do not match, and with no match every activity
        // is finished. The list is not changed here; entries leave in onActivityDestroyed.
        for (int i = activities.size() - 1; i >= 0 && activities.get(i).getClass() != clazz; i--) {
            activities.get(i).finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
