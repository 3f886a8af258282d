/*
 * Process-wide registry of activities in the order they were added; the most recent one counts as
 * current. startActivityWithBundle launches from the current activity, or from the application
 * context with FLAG_ACTIVITY_NEW_TASK when none is registered. The finish methods call finish and
 * then drop the entries. Callers must add and remove activities themselves to keep the stack
 * matching the open screens.
 */
package com.app.yikeshijie.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.app.yikeshijie.MApplication;

import java.util.Stack;

/**
 * Stack of the open screens; starts screens from the top one and finishes them.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public Activity currentActivity() {
        // Returns null for an empty stack, where lastElement would throw.
        return activities.isEmpty() ? null : activities.lastElement();
    }

    public void startActivity(Class<?> cls) {
        startActivityWithBundle(cls, null, null);
    }

    /**
     * Starts cls with the bundle as an extra under key.
     */
    public void startActivityWithBundle(Class<?> cls, Bundle bundle, String key) {
        Context context = currentActivity();
        Intent intent = new Intent(context == null ? MApplication.getContext() : context, cls);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (context == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context = MApplication.getContext();
        }
        // A null bundle adds no extra; key is read only when a bundle is given.
        if (bundle != null) {
            intent.putExtra(key, bundle);
        }
        context.startActivity(intent);
    }

    public void finishCurrentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            activity.finish();
            activities.remove(activity);
        }
    }

    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    public void exitApp() {
        finishAll();
    }
}
