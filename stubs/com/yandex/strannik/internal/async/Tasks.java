package com.yandex.strannik.internal.async;

import java.util.concurrent.Future;

// Stand-in for the sign-in SDK class Tasks (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: runs a piece of work on the SDK's background executor; the returned Cancelable interrupts it.
public final class Tasks {
    private Tasks() {
    }

    public static Cancelable executeAsync(Runnable work) {
        final Future<?> future = BackgroundTask.executor.submit(work);
        return new Cancelable() {
            @Override
            public void cancel() {
                super.cancel();
                future.cancel(true);
            }
        };
    }

    public static Cancelable runAsync(Runnable work) {
        return executeAsync(work);
    }
}
