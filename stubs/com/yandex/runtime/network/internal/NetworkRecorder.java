package com.yandex.runtime.network.internal;

/** Stand-in for the maker's MapKit runtime type NetworkRecorder (missing from the checkout): the methods that NetworkRecorderBinding implements. */
public interface NetworkRecorder {
    void start();
    void stop();
    void dump(String fileName, FileOperationsListener callback);
    boolean isValid();
}

