package com.yandex.metrica.impl.core;

import java.util.concurrent.atomic.AtomicInteger;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): numbered names for the SDK's threads. */
public final class ThreadNamer {
    private static final AtomicInteger next = new AtomicInteger();

    private ThreadNamer() {
    }

    public static String nameFor(String prefix) {
        return prefix + "-" + next.incrementAndGet();
    }
}
