/*
 * Tracks open activities as a stack, oldest first, through the lifecycle callbacks
 * CommonApp.onCreate registers it for. Created activities are appended, resumed ones move to the
 * top, and destroyed or finished ones are removed. getCurrentActivity reads from the top, the exit
 * methods finish everything from the top down, and exitApp also ends the process. The list is only
 * touched under this object's lock.
 */
package com.garrilix.common.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Process;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the stack of open activities (as an ActivityLifecycleCallbacks registered on the
 * Application), gives the one on top, and closes them all to leave the app.
 */
public class AppExitHelper implements Application.ActivityLifecycleCallbacks {

    /** ARouter path of the login screen (walk LoginActivity). */
    private static final String LOGIN_PATH = "/b_walk_feed/LoginActivity";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile AppExitHelper sInstance;

    /** Open activities, oldest first. */
    private final List<Activity> activities = new ArrayList<>();

    private AppExitHelper() {
    }

    public static AppExitHelper getInstance() {
        if (sInstance == null) {
            synchronized (AppExitHelper.class) {
                if (sInstance == null) {
                    sInstance = new AppExitHelper();
                }
            }
        }
        return sInstance;
    }

    public static AppExitHelper instance() {
        return getInstance();
    }

    /**
     * The most recently opened activity that is still open and not finishing, or null when there
     * is none.
     */
    public synchronized Activity getCurrentActivity() {
        // Walks from the newest entry down, skipping activities that are finishing or destroyed
        // but not yet removed.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Drops an activity from the stack once it finishes. */
    public synchronized void onActivityFinish(@Nullable Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

    /** Finishes every open activity, leaving the app. */
    public void exit() {
        List<Activity> open;
        synchronized (this) {
            // Copies and clears under the lock, then finishes outside it, so removals from
            // onActivityDestroyed can't change the list being walked.
            open = new ArrayList<>(activities);
            activities.clear();
        }
        // Goes newest first, so the top activity is finished before the ones beneath it.
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes the given activity (if any) and every other open one. */
    public void exit(@Nullable Activity activity) {
        // The given activity is finished even if it isn't on the stack.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        exit();
    }

    /** Finishes every activity and ends the process. */
    public void exitApp() {
        exit();
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    /** Opens the login screen over the given activity. */
    public void showLoginDialog(@Nullable Activity activity) {
        // Navigation from a closing activity is skipped; otherwise ARouter uses this activity as
        // the context that starts the login screen.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ARouter.getInstance().build(LOGIN_PATH).navigation(activity);
    }

    @Override
    public synchronized void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Removing before adding means the list never holds the same activity twice.
        activities.remove(activity);
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityResumed(@NonNull Activity activity) {
        // The resumed activity is the current one: move it to the top.
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
