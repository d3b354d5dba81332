package com.yandex.runtime.network.internal;

/** Stand-in for the maker's MapKit runtime type NetworkPlayer (missing from the checkout): the methods that NetworkPlayerBinding implements. */
public interface NetworkPlayer {
    void play(String fileName, FileOperationsListener callback);
    boolean isValid();
    void stop();
}

