/*
 * Counts down to a deadline on the elapsed-realtime clock and redraws every half second. While
 * time remains it shows a gray, non-clickable label with the remaining whole seconds; once the
 * deadline passes it shows a blue, clickable repeat label. The view posts itself as the Runnable.
 * Ticking stops while the window is hidden and resumes when it becomes visible. restartTimer sets
 * a new deadline and redraws at once.
 */
package app.location.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.drive.common.ColorRes;
import app.drive.common.StringResources;

import d.i.a.b.e.r.f;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTextView extends AppCompatTextView implements Runnable {
    public long deadline;
    public final int blueColor;
    public final int grayColor;

    /**
     * A null timeout means 30 seconds. Example: 45 seconds at elapsed time 10000 ms gives a
     * deadline of 55000 ms. Because the elapsed-realtime clock ignores wall-clock changes, the
     * deadline is not moved by them.
     */
    public final long computeDeadline(Integer seconds) {
        long now = SystemClock.elapsedRealtime();
        long millisPerSecond = 1000;
        int timeout = seconds != null ? seconds.intValue() : 30;
        return now + millisPerSecond * (long)timeout;
    }

    public final void restartTimer(Integer seconds) {
        this.deadline = this.computeDeadline(seconds);
        this.run();
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // The countdown ticks only while the window is visible.
        if(visibility == View.VISIBLE) {
            this.run();
        } else {
            this.removeCallbacks(this);
        }

    }

    @Override
    public void run() {
        // Clearing pending callbacks first keeps at most one tick queued, even when run is entered
        // from restartTimer or a visibility change while a tick is pending.
        this.removeCallbacks(this);
        long remaining = this.deadline - SystemClock.elapsedRealtime();
        // At exactly 0 ms remaining the label still shows 0 and schedules one more tick. The
        // switch to the repeat label happens only once the remaining time is negative.
        if(remaining < 0L) {
            this.setTextColor(this.blueColor);
            this.setText(StringResources.repeat);
            this.setClickable(true);
        } else {
            this.setTextColor(this.grayColor);
            // Rounds up, so 1200 ms left shows 2 and 1 ms left shows 1.
            int seconds = (int)Math.ceil((double)remaining / 1000.0D);
            String text = this.getContext().getString(StringResources.elapsed, new Object[]{Integer.valueOf(seconds)});
            this.setText(text);
            this.setClickable(false);
            this.postDelayed(this, 500L);
        }

    }

    public CountdownTextView(Context context, AttributeSet attr, Integer timeoutSeconds, int defaults) {
        // each set bit of defaults leaves the matching argument at its default value
        super(context, (defaults & 2) != 0 ? null : attr);
        if((defaults & 4) != 0) {
            timeoutSeconds = null;
        }
        if(context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        this.blueColor = f.b(context, ColorRes.dark_blue);
        this.grayColor = Color.parseColor("#C7C7C7");
        this.deadline = this.computeDeadline(timeoutSeconds);
    }
}
