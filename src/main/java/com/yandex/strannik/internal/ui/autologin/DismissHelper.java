/*
 * Fires a callback once a fixed time has passed since the screen was first created, keeping that
 * start time across recreation through the saved bundle. Stopping the lifecycle cancels the
 * pending run, and starting it reschedules the run for whatever time remains.
 */
package com.yandex.strannik.internal.ui.autologin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import kotlin.jvm.functions.Function0;

public class DismissHelper implements LifecycleObserver {

    public final Handler handler;

    public final long timeoutMillis;

    public final Function0 onDismiss;

    public final Runnable dismissRunnable = new Runnable() {
        @Override
        public final void run()
        {
            onDismiss.invoke();
        }
    };

    public long createTime;

    public DismissHelper(AppCompatActivity activity, Bundle savedInstanceState, Function0 onDismiss, long timeoutMillis) {
        this.handler = new Handler(Looper.getMainLooper());
        this.onDismiss = onDismiss;
        this.timeoutMillis = timeoutMillis;

        if (savedInstanceState == null) {
            createTime = SystemClock.elapsedRealtime();
        } else {
            // Falls back to now when the bundle lacks the key, which restarts the full timeout.
            createTime = savedInstanceState.getLong("create_time", SystemClock.elapsedRealtime());
        }

        activity.getLifecycle().addObserver(this);
    }

    public final void saveState(Bundle outState) {
        outState.putLong("create_time", createTime);
    }

    /**
     * Runs on ON_STOP and removes the pending dismissal, so it cannot fire while the activity is
     * stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onPause() {
        handler.removeCallbacks(dismissRunnable);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onResume() {
        // Remaining time. For example, a 10000 ms timeout, created at 5000 and started at 12000,
        // gives 3000. Started at 16000 it gives -1000, which Handler treats as no delay, so the
        // dismissal runs right away.
        long delay = timeoutMillis - (SystemClock.elapsedRealtime() - createTime);
        handler.postDelayed(dismissRunnable, delay);
    }
}
