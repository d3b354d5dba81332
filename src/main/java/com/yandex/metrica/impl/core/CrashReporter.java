/*
 * Acts as an uncaught-exception handler that, on a crash, builds a ScreenEvent from the throwable,
 * a thread dump and collected stack traces, passes it to every registered CrashListener, and then
 * hands the exception to the wrapped handler. The copy-on-write list lets listeners be added or
 * removed while a crash is being reported.
 */
package com.yandex.metrica.impl.core;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Static, so it is shared by all instances; it is set to true on any handled crash and is
     * never reset here.
     */
    public static final AtomicBoolean isCrashing = new AtomicBoolean();
    public final StackTraceCollector stackTraceProvider = new StackTraceCollector();
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final CopyOnWriteArrayList<CrashListener> listeners = new CopyOnWriteArrayList<>();

    public CrashReporter(Thread.UncaughtExceptionHandler handler) {
        this.defaultHandler = handler;
    }

    public void addListener(CrashListener listener) {
        this.listeners.add(listener);
    }

    public void notifyListeners(ScreenEvent screenEvent) {
        for (CrashListener listener : this.listeners) {
            listener.onCrash(screenEvent);
        }
    }

    public void removeListener(CrashListener listener) {
        this.listeners.remove(listener);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The finally block makes sure the wrapped handler still gets the crash when dumping or a
        // listener throws; a null wrapped handler means only listeners are told.
        try {
            isCrashing.set(true);
            ScreenEvent event = new ScreenEvent(throwable, new SessionEvent(new ThreadDumper().dump(thread), stackTraceProvider.collect(thread)));
            notifyListeners(event);
        } finally {
            if (defaultHandler != null) {
                defaultHandler.uncaughtException(thread, throwable);
            }
        }
    }

}
