package com.yandex.metrica.impl.core;

import java.util.List;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the threads and stack at a crash. */
public class SessionEvent {
    public final List<String> threads;
    public final List<StackTraceElement> stack;

    public SessionEvent(List<String> threads, List<StackTraceElement> stack) {
        this.threads = threads;
        this.stack = stack;
    }
}
