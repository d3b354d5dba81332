package com.yandex.metrica.impl.core;

import android.os.SystemClock;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the clocks the SDK reads. */
public class TimeProvider {
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
