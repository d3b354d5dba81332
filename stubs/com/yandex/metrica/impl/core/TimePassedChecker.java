package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): has an interval passed since a time. */
public class TimePassedChecker {
    public boolean didTimePass(long since, long intervalMs, String tag) {
        return System.currentTimeMillis() - since >= intervalMs;
    }
}
