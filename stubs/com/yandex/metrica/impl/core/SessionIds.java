package com.yandex.metrica.impl.core;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): numbers for the SDK's worker threads. */
public final class SessionIds {
    private static final AtomicInteger next = new AtomicInteger();

    private SessionIds() {
    }

    public static int nextId() {
        return next.incrementAndGet();
    }
}
