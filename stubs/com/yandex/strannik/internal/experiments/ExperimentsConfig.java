package com.yandex.strannik.internal.experiments;

import android.os.SystemClock;

// Stand-in for the sign-in SDK class ExperimentsConfig (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: remembers when the experiments were last requested and asks the requester again on refresh.
public class ExperimentsConfig {
    /** Experiments older than a day are requested again. */
    public static final long TIMEOUT = 24L * 60 * 60 * 1000;

    public final ExperimentsRequester requester;
    public volatile long lastUpdatedTime;

    public ExperimentsConfig(ExperimentsRequester requester) {
        this.requester = requester;
    }

    public long getLastUpdatedTime() {
        return lastUpdatedTime;
    }

    public void refresh() {
        lastUpdatedTime = SystemClock.elapsedRealtime();
        Thread t = new Thread(requester::requestExperiments, "passport-experiments");
        t.setDaemon(true);
        t.start();
    }
}
