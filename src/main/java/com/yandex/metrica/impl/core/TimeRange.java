/*
 * Immutable pair of start and end values; SessionManager fills start with the event's elapsed time
 * and end with its timestamp.
 */
package com.yandex.metrica.impl.core;

public class TimeRange {

    public final long start;
    public final long end;

    public TimeRange(long start, long end) {
        this.start = start;
        this.end = end;
    }
}
