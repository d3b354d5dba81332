/*
 * Runs an action on a HandlerScheduler after an initial delay, and lets the action ask for repeat
 * runs through the TickListener it is given. schedule cancels earlier work, wraps the action in a
 * DebounceTask and posts it. When the task runs it stamps startTime and hands the action
 * ElapsedTickListener, whose onTick reposts pendingAction so the next run starts delayMillis after
 * this one began, but no sooner than minDelay. cancel removes the posted task and clears both
 * action fields, so a later onTick posts nothing and the chain ends.
 */
package app.core.ui;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Debouncer {
    /**
     * Given to a task that runs while scheduledAction and pendingAction differ, so the action's
     * onTick call cannot repost anything.
     */
    public static final NoOpTickListener NO_OP_LISTENER = new NoOpTickListener();
    public final ElapsedTickListener listener;
    public final long minDelay;
    public Function0<Unit> pendingAction;
    public final Scheduler scheduler;
    public Function0<Unit> scheduledAction;
    public long startTime;
    public long delayMillis;

    private static final class NoOpTickListener implements TickListener {
        public NoOpTickListener() {
        }

        public void onTick(Long newDelay) {
        }
    }

    public Debouncer(Scheduler scheduler, long minDelay) {
        if (scheduler == null) {
            Intrinsics.checkNotNullParameter(null, "scheduler");
            throw null;
        }
        this.scheduler = scheduler;
        this.minDelay = minDelay;
        // A negative minDelay throws IllegalArgumentException, because it is the floor for every
        // repost.
        if (!(this.minDelay >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        this.listener = new ElapsedTickListener();
    }

    public static final /* synthetic */ Scheduler getScheduler(Debouncer debouncer) {
        return debouncer.scheduler;
    }

    public final void cancel() {
        Function0<Unit> task = this.pendingAction;
        if (task != null) {
            ((HandlerScheduler) this.scheduler).cancel(task);
        }
        this.pendingAction = null;
        this.scheduledAction = null;
    }

    public final void schedule(long initialDelay, long delayMillis, Function1<? super TickListener, Unit> action) {
        if (action == null) {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
        // Removes the task from any earlier call first, so the old action cannot fire after being
        // replaced.
        cancel();
        this.delayMillis = delayMillis;
        this.pendingAction = new DebounceTask(action);
        Function0<Unit> task = this.pendingAction;
        this.scheduledAction = task;
        if (task != null) {
            ((HandlerScheduler) this.scheduler).postDelayed(initialDelay, TimeUnit.MILLISECONDS, task);
        }
    }

    final class ElapsedTickListener implements TickListener {
        ElapsedTickListener() {
        }

        @Override // app.core.ui.TickListener
        public void onTick(Long newDelay) {
            // A null newDelay keeps the current period; a value replaces it for this run and later
            // runs.
            if (newDelay != null) {
                Debouncer.this.delayMillis = newDelay.longValue();
            }
            long elapsed = ((HandlerScheduler) Debouncer.this.scheduler).now() - Debouncer.this.startTime;
            // Example: delayMillis 1000, minDelay 100; onTick 300 ms into the run reposts after
            // max(100, 700) = 700 ms, while onTick 950 ms in gives max(100, 50) = 100 ms.
            long max = Math.max(Debouncer.this.minDelay, Debouncer.this.delayMillis - elapsed);
            Function0<Unit> pendingAction = Debouncer.this.pendingAction;
            if (pendingAction != null) {
                ((HandlerScheduler) Debouncer.this.scheduler).postDelayed(max, TimeUnit.MILLISECONDS, pendingAction);
            }
        }
    }

    public final class DebounceTask extends Lambda<Unit> implements Function0<Unit> {
        public final Function1<? super TickListener, Unit> action;

        public DebounceTask(Function1<? super TickListener, Unit> action) {
            super(0);
            this.action = action;
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            if (Debouncer.this.scheduledAction == Debouncer.this.pendingAction) {
                Debouncer.this.startTime = ((HandlerScheduler) Debouncer.getScheduler(Debouncer.this)).now();
                this.action.invoke(Debouncer.this.listener);
            } else {
                this.action.invoke(Debouncer.NO_OP_LISTENER);
            }
            return Unit.INSTANCE;
        }
    }
}
