/*
 * Cancellation handle returned by BackgroundTask.subscribe, linking the task chain to its
 * submitted future.
 */
package com.yandex.strannik.internal.async;

import java.util.concurrent.Future;

public final class FutureCancelable extends Cancelable {

    public Task<?> task;
    public Future<?> future;

    public FutureCancelable() {
        super();
    }

    @Override
    public final void cancel() {
        // On the first call, marks the task chain cancelled, then cancels the future, passing the
        // chain's result as mayInterruptIfRunning.
        if (!cancelled) {
            boolean res = task.cancel();
            future.cancel(res);
        }
        cancelled = true;
    }
}
