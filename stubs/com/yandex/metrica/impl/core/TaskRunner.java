package com.yandex.metrica.impl.core;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): follows the service's client bindings and tells its callbacks (first client, last client gone, checks, pause, resume). */
public class TaskRunner {
    /** One thing to do on a binding change. */
    public interface TaskCallback {
        void execute();
    }

    private final List<TaskCallback> createCallbacks = new ArrayList<>();
    private final List<TaskCallback> startCallbacks = new ArrayList<>();
    private final List<TaskCallback> checkCallbacks = new ArrayList<>();
    private final List<TaskCallback> pauseCallbacks = new ArrayList<>();
    private final List<TaskCallback> resumeCallbacks = new ArrayList<>();
    private int bound;

    public synchronized void addCreateCallback(TaskCallback callback) {
        createCallbacks.add(callback);
    }

    public synchronized void addStartCallback(TaskCallback callback) {
        startCallbacks.add(callback);
    }

    public synchronized void addCheckCallback(TaskCallback callback) {
        checkCallbacks.add(callback);
    }

    public synchronized void addPauseCallback(TaskCallback callback) {
        pauseCallbacks.add(callback);
    }

    public synchronized void addResumeCallback(TaskCallback callback) {
        resumeCallbacks.add(callback);
    }

    private static void run(List<TaskCallback> callbacks) {
        for (TaskCallback callback : new ArrayList<>(callbacks)) {
            callback.execute();
        }
    }

    /** A client bound: the first one starts tracking, each one runs the checks and resumes. */
    public synchronized void dispatchBind(Intent intent) {
        bound++;
        if (bound == 1) {
            run(createCallbacks);
        }
        run(checkCallbacks);
        run(resumeCallbacks);
    }

    public synchronized void dispatchRebind(Intent intent) {
        dispatchBind(intent);
    }

    /** A client left: the last one pauses and stops tracking. */
    public synchronized void dispatchUnbind(Intent intent) {
        if (bound > 0) {
            bound--;
        }
        if (bound == 0) {
            run(pauseCallbacks);
            run(startCallbacks);
        }
    }

    public synchronized boolean isActive() {
        return bound > 0;
    }
}
