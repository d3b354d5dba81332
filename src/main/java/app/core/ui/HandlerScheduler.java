/*
 * Schedules Kotlin actions on an Android Looper by wrapping each one in a Message whose obj is the
 * action and sending it through CallbackMessageHandler, as an asynchronous message if requested.
 * Times come from SystemClock.elapsedRealtime. cancel removes pending messages that carry the same
 * action object, and post is postDelayed with zero delay.
 */
package app.core.ui;

import android.os.Build;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HandlerScheduler implements Scheduler {
    public final boolean async;
    public final CallbackMessageHandler handler;

    // Bit 1 of the mask selects the main looper, bit 2 selects asynchronous messages.
    public HandlerScheduler(Looper looper, boolean async, int mask) {
        if ((mask & 1) != 0) {
            looper = Looper.getMainLooper();
        }
        if ((mask & 2) != 0) {
            async = true;
        }
        // The null check runs after the mask is applied, so a null looper is accepted only when
        // bit 1 has replaced it with the main looper, as in Throttler's default.
        if (looper == null) {
            Intrinsics.checkNotNullParameter(null, "looper");
            throw null;
        }
        this.async = async;
        this.handler = new CallbackMessageHandler(looper, looper);
    }

    public long now() {
        return SystemClock.elapsedRealtime();
    }

    public void postDelayed(long delay, TimeUnit timeUnit, Function0<Unit> action) {
        if (timeUnit == null) {
            Intrinsics.checkNotNullParameter(null, "unit");
            throw null;
        }
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
        // Message.obtain hands out a pooled message whose what is 0, and cancel relies on that
        // value when it matches messages.
        Message obtain = Message.obtain();
        obtain.obj = action;
        // setAsynchronous is called only on API 22 and above; older devices get ordinary messages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            obtain.setAsynchronous(this.async);
        }
        this.handler.sendMessageDelayed(obtain, timeUnit.toMillis(delay));
    }

    public void cancel(Function0<Unit> action) {
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
        this.handler.removeMessages(0, action);
    }

    public void post(Function0<Unit> action) {
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
        postDelayed(0L, TimeUnit.MILLISECONDS, action);
    }
}
