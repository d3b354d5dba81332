package com.yandex.strannik.internal;

import com.yandex.metrica.IReporterInternal;

/**
 * Reports an uncaught exception to Metrica, then always passes it to the previous handler.
 */
public class MetricaUncaughtHandler implements Thread.UncaughtExceptionHandler {
    public static final String TAG = MetricaUncaughtHandler.class.getSimpleName();
    public Thread.UncaughtExceptionHandler defaultHandler;
    public IReporterInternal metrica;

    public MetricaUncaughtHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler, IReporterInternal iReporterInternal) {
        this.defaultHandler = uncaughtExceptionHandler;
        this.metrica = iReporterInternal;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable th) {
        String str = TAG;
        Logger.debug(str, "uncaughtException: thread=" + thread, th);
        // A failing report is logged and swallowed, so the previous handler still runs.
        try {
            this.metrica.reportUnhandledException(th);
        } catch (Throwable th2) {
            Logger.warn(str, "uncaughtException: exception caught while sending exception to metrica", th2);
        }
        this.defaultHandler.uncaughtException(thread, th);
    }
}
