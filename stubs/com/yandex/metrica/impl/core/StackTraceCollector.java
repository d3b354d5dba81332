package com.yandex.metrica.impl.core;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the stack of a thread. */
public class StackTraceCollector {
    public List<StackTraceElement> collect(Thread thread) {
        return Arrays.asList(thread.getStackTrace());
    }
}
