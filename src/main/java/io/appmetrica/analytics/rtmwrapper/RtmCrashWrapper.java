/*
 * Passes a thread's crash to an ExceptionProcessor and swallows anything the processor throws. A
 * failure while reporting a crash therefore never reaches the caller as a second exception.
 */
package io.appmetrica.analytics.rtmwrapper;

import android.content.Context;

import io.appmetrica.analytics.rtm.client.ExceptionProcessor;

public class RtmCrashWrapper implements IRtmCrashWrapper {

    private final ExceptionProcessor exceptionProcessor;

    /**
     * Builds the processor from the context and the directory provider, which is wrapped in a
     * CrashesDirectoryProviderWrapper before it is handed over.
     */
    public RtmCrashWrapper(RtmCrashesDirectoryProvider crashesDirectoryProvider, Context context) {
        this(new ExceptionProcessor(context, new CrashesDirectoryProviderWrapper(crashesDirectoryProvider)));
    }

    public RtmCrashWrapper(ExceptionProcessor exceptionProcessor) {
        this.exceptionProcessor = exceptionProcessor;
    }

    @Override
    public void reportException(String threadName, Throwable exception) {
        try {
            exceptionProcessor.onException(threadName, exception);
        } catch (Throwable throwable) {
            // quiet
        }
    }
}
