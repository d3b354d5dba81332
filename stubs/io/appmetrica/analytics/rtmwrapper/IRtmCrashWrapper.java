package io.appmetrica.analytics.rtmwrapper;

/** Stand-in for the maker's AppMetrica RTM crash wrapper type: reports one exception of a thread. */
public interface IRtmCrashWrapper {
    void reportException(String threadName, Throwable exception);
}
