package com.yandex.metrica.impl.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the names and states of the other live threads. */
public class ThreadDumper {
    public List<String> dump(Thread crashed) {
        List<String> result = new ArrayList<>();
        for (Map.Entry<Thread, StackTraceElement[]> entry : Thread.getAllStackTraces().entrySet()) {
            Thread thread = entry.getKey();
            if (thread != crashed) {
                result.add(thread.getName() + " " + thread.getState());
            }
        }
        return result;
    }
}
