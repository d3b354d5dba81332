/*
 * Runs a block repeatedly at a fixed interval on a HandlerScheduler, passing it the milliseconds
 * since the previous run, or since throttle was called for the first run. throttle cancels any
 * earlier task, stamps lastRunTime and posts a ThrottleTask. Each run calls the block, restamps
 * lastRunTime and reposts whatever pendingAction then holds. cancelPending removes the posted task
 * and clears pendingAction, which ends the loop.
 */
package app.core.ui;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Throttler {
    public long lastRunTime;
    public Function0<Unit> pendingAction;
    public final Scheduler scheduler;

    // Bit 1 of the mask selects a default main-looper scheduler.
    public Throttler(Scheduler scheduler, int mask) {
        if ((mask & 1) != 0) {
            // Mask 3 sets both bits, so the HandlerScheduler uses the main looper with
            // asynchronous messages and the null looper passed here is replaced.
            scheduler = new HandlerScheduler(null, false, 3);
        }
        if (scheduler == null) {
            Intrinsics.checkNotNullParameter(null, "scheduler");
            throw null;
        }
        this.scheduler = scheduler;
    }

    public static final /* synthetic */ Scheduler getScheduler(Throttler throttler) {
        return throttler.scheduler;
    }

    public final void cancelPending() {
        Function0<Unit> task = this.pendingAction;
        if (task != null) {
            ((HandlerScheduler) this.scheduler).cancel(task);
        }
        this.pendingAction = null;
    }

    public final void reschedulePending(long delay) {
        Function0<Unit> task = this.pendingAction;
        if (task != null) {
            ((HandlerScheduler) this.scheduler).postDelayed(delay, TimeUnit.MILLISECONDS, task);
        }
    }

    public final class ThrottleTask extends Lambda<Unit> implements Function0<Unit> {
        public final Function1<? super Long, Unit> block;
        public final long interval;

        public ThrottleTask(Function1<? super Long, Unit> block, long interval) {
            super(0);
            this.block = block;
            this.interval = interval;
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            // The block runs before reschedulePending reads pendingAction, so a block that calls
            // cancelPending stops further runs. Example: throttle(500) called at 1000 ms, first
            // run at 1510 ms, the block receives 510.
            this.block.invoke(Long.valueOf(((HandlerScheduler) Throttler.getScheduler(Throttler.this)).now() - Throttler.this.lastRunTime));
            Throttler.this.lastRunTime = ((HandlerScheduler) Throttler.getScheduler(Throttler.this)).now();
            Throttler.this.reschedulePending(this.interval);
            return Unit.INSTANCE;
        }
    }

    public final void throttle(long interval, Function1<? super Long, Unit> block) {
        if (block == null) {
            Intrinsics.checkNotNullParameter(null, "block");
            throw null;
        }
        cancelPending();
        this.pendingAction = new ThrottleTask(block, interval);
        // Stamped here so the first run reports the time since this call.
        this.lastRunTime = ((HandlerScheduler) this.scheduler).now();
        Function0<Unit> task = this.pendingAction;
        if (task != null) {
            ((HandlerScheduler) this.scheduler).postDelayed(interval, TimeUnit.MILLISECONDS, task);
        }
    }
}
