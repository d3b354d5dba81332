/*
 * Uncaught-exception handler that first reports the throwable to a Metrica internal reporter, then
 * passes it on to the wrapped previous handler.
 */
package com.yandex.strannik.internal;

import com.yandex.metrica.IReporterInternal;

public class MetricaUncaughtHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = MetricaUncaughtHandler.class.getSimpleName();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public IReporterInternal metrica;

    public MetricaUncaughtHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, IReporterInternal iReporterInternal) {
        this.defaultHandler = uncaughtExceptionHandler;
        this.metrica = iReporterInternal;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String tag = TAG;
        Logger.debug(tag, "uncaughtException: thread=" + thread, throwable);
        // Failures while reporting are caught and logged so that the wrapped handler still runs;
        // defaultHandler is dereferenced afterwards, so it must be non-null.
        try {
            this.metrica.reportUnhandledException(throwable);
        } catch (Throwable reportError) {
            Logger.warn(tag, "uncaughtException: exception caught while sending exception to metrica", reportError);
        }
        this.defaultHandler.uncaughtException(thread, throwable);
    }
}
