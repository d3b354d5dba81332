/*
 * A countdown label that shows the seconds left of a 30-second wait in grey, then switches to a
 * clickable repeat text in the active colour once the wait is over. It is its own Runnable: run
 * updates the text and reposts itself every 500 ms until time is up, restart resets startTime, and
 * window visibility starts or stops the ticking.
 */
package com.yandex.mobile.drive.view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import app.drive.common.ColorRes;
import app.resources.StringRes;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class Repeat extends FontText implements Runnable {
    public final int activeColor;
    public final int inactiveColor;
    /**
     * elapsedRealtime at construction or at the last restart; wall-clock changes don't affect it.
     */
    public long startTime;

    public Repeat(Context context, AttributeSet attributeSet) {
        super(context,attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.activeColor = ViewUtilsKt.getColor(context, ColorRes.dark_blue);
        this.inactiveColor = Color.parseColor("#C7C7C7");
        this.startTime = SystemClock.elapsedRealtime();
    }

    public final void restart() {
        this.startTime = SystemClock.elapsedRealtime();
        // Runs at once, so the text and clickability update without waiting for a tick.
        this.run();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Ticking resumes when the window is shown and pending ticks are dropped
        // when it is hidden.
        if (visibility == View.VISIBLE) {
            this.run();
        } else {
            this.removeCallbacks(this);
        }
    }

    @Override
    public void run() {
        // Removing any queued tick first keeps at most one pending, whichever path called run.
        this.removeCallbacks(this);
        long now = SystemClock.elapsedRealtime();
        long limit = this.startTime;
        long actualDelay = now - limit;
        long remainingDelay = 30L * 1000L;
        long delay = this.startTime + remainingDelay - now;
        // The test is strict: at exactly 30 000 ms elapsed the countdown branch runs once more,
        // with 0 seconds shown.
        if (actualDelay > remainingDelay) {
            this.setTextColor(this.activeColor);
            this.setText(StringRes.repeat);
            this.setClickable(true);
        } else {
            this.setTextColor(this.inactiveColor);
            // Rounds up, e.g. 12 300 ms left shows 13 and 200 ms left shows 1.
            int ceil = (int) Math.ceil(((double)delay) / ((double)1000));
            String string = this.getContext().getString(StringRes.elapsed, ceil);
            this.setText(string);
            this.setClickable(false);
            // Half-second ticks keep the shown second within 500 ms of the real value.
            this.postDelayed(this, 500L);
        }
    }

    public Repeat(Context context) {
        this(context,null);
    }
}
