/*
 * Base of a lazily computed chain: each subclass's compute pulls values from its upstream, and
 * parent links let cancel mark every task up to the root. Nothing runs until compute is called, as
 * BackgroundTask.subscribe does on a worker thread. Cancellation is cooperative: steps call
 * checkCancelled, which throws CancelledException once the flag is set.
 */
package com.yandex.strannik.internal.async;

import java.util.concurrent.Callable;

public abstract class Task<T> {

    /**
     * Wraps the runnable as a callable returning null and runs it in the background; success is
     * ignored and a failure is rethrown on the main thread by ThrowingConsumer.
     */
    public static Cancelable fromRunnable(final Runnable runnable) {
        Callable<Object> callable = () -> {
            runnable.run();
            return null;
        };
        CallableTask t = new CallableTask(callable);
        BackgroundTask<Object> asyncTask = new BackgroundTask<>(t);
        return asyncTask.subscribe(NoOpConsumer.INSTANCE, ThrowingConsumer.INSTANCE);
    }

    /** The runnable on the background executor, as fromRunnable. */
    public static Cancelable executeAsync(Runnable runnable) {
        return fromRunnable(runnable);
    }

    public static Cancelable execute(Runnable runnable) {
        return fromRunnable(runnable);
    }

    public final Task<?> parent;
    public boolean cancelled;

    public Task(Task<?> parent) {
        this.parent = parent;
    }

    public abstract T compute() throws Exception;

    /**
     * Sets this flag, then recurses to the root; a task with no parent returns true, and that
     * value is returned back down to the caller.
     */
    public boolean cancel() {
        cancelled = true;
        return parent != null ? parent.cancel() : true;
    }

    public final void checkCancelled() {
        if (cancelled) {
            throw new CancelledException();
        }
    }

    public static final class CancelledException extends RuntimeException {
    }
}
