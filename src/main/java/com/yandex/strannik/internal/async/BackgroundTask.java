/*
 * Runs a Task chain on a shared cached thread pool and hands its outcome to listeners on the main
 * thread. subscribe creates a FutureCancelable bound to this task and submits a job to the pool.
 * The job checks cancellation, calls compute (which delegates to upstream), and posts either the
 * result or the thrown error through the main-looper handler. Each posted callback is dropped if
 * the cancelable was cancelled before it runs, so cancelling after the background work has
 * finished still suppresses delivery.
 */
package com.yandex.strannik.internal.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A task that performs upstream task on background thread.
 * <p>
 * Consumers of the #subscribe always execute on the main thread.
 */
public final class BackgroundTask<T> extends Task<T> {

    public static ExecutorService executor = Executors.newCachedThreadPool();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public final Task<T> upstream;

    public BackgroundTask(Task<T> upstream) {
        super(upstream);
        this.upstream = upstream;
    }

    /**
     * Rethrows only VirtualMachineError, ThreadDeath and LinkageError; any other throwable returns
     * normally so the caller can report it as an ordinary failure.
     */
    public static void rethrowFatal(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof ThreadDeath) {
            throw (ThreadDeath) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }

    public final Cancelable subscribe(final ChangeListener<T> onSuccess, final ChangeListener<Throwable> onError) {

        final FutureCancelable cancelable = new FutureCancelable();
        cancelable.task = this;

        //noinspection UnnecessaryLocalVariable
        final ChangeListener<T> c1 = value -> handler.post(() -> {
            if (!cancelable.cancelled) {
                onSuccess.accept(value);
            }
        });

        //noinspection UnnecessaryLocalVariable
        final ChangeListener<Throwable> c2 = e-> handler.post(() -> {
            if (!cancelable.cancelled) {
                onError.accept(e);
            }
        });

        Callable<T> callable = () -> {
            checkCancelled();
            return compute();
        };

        // Fatal errors escape the job here and never reach onError; every other throwable,
        // including CancelledException from checkCancelled, is posted through c2.
        cancelable.future = executor.submit(() -> {
            try {
                c1.accept(callable.call());
            } catch (Throwable t) {
                rethrowFatal(t);
                c2.accept(t);
            }
        });
        return cancelable;
    }

    @Override
    public final T compute() throws Exception {
        return upstream.compute();
    }
}
