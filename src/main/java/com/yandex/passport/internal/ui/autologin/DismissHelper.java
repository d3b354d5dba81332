package com.yandex.passport.internal.ui.autologin;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;

/**
 * <p>Helper class which invokes the given callback after given timeout.</p>
 * <p>Timeout is counted by {@link SystemClock#elapsedRealtime()} from the moment the helper was created.
 * The callback is scheduled only while the activity is resumed; on every resume the remaining time is recalculated.
 * State of this helper is saved to provided {@code Bundle}
 * so activity recreation doesn't affect time counting logic</p>
 */
public class DismissHelper implements LifecycleObserver {

    @NonNull
    private final Function0 callback;
    private final long timeoutMillis;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            callback.invoke();
        }
    };
    /**
     * Start of the timeout on the elapsedRealtime clock. That clock keeps counting through sleep
     * and ignores wall-clock changes, so a value restored after recreation stays comparable.
     */
    private long createTime;

    /**
     * @param activity      Activity to observe for state changes
     * @param savedState    saved {@code Bundle} where helper state is saved
     * @param callback      will be invoked when time outs
     * @param timeoutMillis timeout duration
     */
    public DismissHelper(@NonNull AppCompatActivity activity, @Nullable Bundle savedState, @NonNull Function0 callback, long timeoutMillis) {
        this.callback = callback;
        this.timeoutMillis = timeoutMillis;
        if (savedState == null) {
            createTime = SystemClock.elapsedRealtime();
        } else {
            // Falls back to the current time when the bundle lacks the key, which restarts the
            // full timeout.
            createTime = savedState.getLong("create_time", SystemClock.elapsedRealtime());
        }
        activity.getLifecycle().addObserver(this);
    }

    public void saveState(@NonNull Bundle outState) {
        outState.putLong("create_time", createTime);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        // Only the pending callback is cancelled. createTime is kept, so time spent paused still
        // counts toward the timeout.
        handler.removeCallbacks(dismissTask);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // E.g. timeout 5000, created at 1000, resumed at 4500: 1500 ms left. Once the timeout has
        // passed this is negative, Handler treats it as zero, and the callback runs on the next
        // loop pass.
        long millisLeft = timeoutMillis - (SystemClock.elapsedRealtime() - createTime);
        handler.postDelayed(dismissTask, millisLeft);
    }
}
