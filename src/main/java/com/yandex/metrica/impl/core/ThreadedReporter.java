/*
 * Adds session, screen and flush calls to the executor-backed reporter. Unlike the parent's
 * methods, these skip the synchronous reporterCore step and only queue a task that calls the
 * delegate.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

public class ThreadedReporter extends ExecutorReporter implements ReporterDelegate {
    public final ReporterDelegate delegate;

    public ThreadedReporter(TaskExecutor executor, Context context, String apiKey) {
        super(executor, context, apiKey);
        // The cast requires getActualReporter to return a ReporterDelegate, or construction throws
        // ClassCastException. The delegate is fixed here, unlike the parent's lookup inside each
        // task.
        this.delegate = (ReporterDelegate) getActualReporter();
    }


    @Override
    public void reportSessionEvent(final SessionEvent event) {
        this.executor.execute(new Runnable() {
            public void run() {
                ThreadedReporter.this.delegate.reportSessionEvent(event);
            }
        });
    }

    @Override
    public void reportScreenEvent(final ScreenEvent event) {
        this.executor.execute(new Runnable() {
            public void run() {
                ThreadedReporter.this.delegate.reportScreenEvent(event);
            }
        });
    }

    @Override
    public void flush() {
        // Flushing is queued like the other calls rather than performed on the caller's thread.
        this.executor.execute(new Runnable() {
            public void run() {
                ThreadedReporter.this.delegate.flush();
            }
        });
    }
}
