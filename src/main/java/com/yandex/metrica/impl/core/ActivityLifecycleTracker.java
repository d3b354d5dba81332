/*
 * Forwards activity resume and pause callbacks to the session controller. Each one is queued on
 * the executor as a task rather than run inside the callback. Every other lifecycle callback is
 * left empty, so creation, start, stop, state saving and destruction have no effect on sessions.
 */
package com.yandex.metrica.impl.core;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Application.ActivityLifecycleCallbacks exists from API level 14, so this class needs that level
 * to be registered.
 */
@TargetApi(14)
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final SessionController sessionController;
    public final TaskExecutor executor;

    public ActivityLifecycleTracker(SessionController sessionController, TaskExecutor executor) {
        this.sessionController = sessionController;
        this.executor = executor;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityResumed(final Activity activity) {

        // The activity parameter is final so the queued task can capture it, and the controller
        // gets the same Activity instance whenever the task runs.
        this.executor.execute(new Runnable() {
            public void run() {
                ActivityLifecycleTracker.this.sessionController.resumeSession(activity);
            }
        });
    }

    @Override
    public void onActivityPaused(final Activity activity) {

        this.executor.execute(new Runnable() {
            public void run() {
                ActivityLifecycleTracker.this.sessionController.pauseSession(activity);
            }
        });
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
