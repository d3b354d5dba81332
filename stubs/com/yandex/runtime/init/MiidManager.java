package com.yandex.runtime.init;

/** Stand-in for the maker's MapKit runtime type MiidManager (missing from the checkout): the methods that MiidManagerBinding implements. */
public interface MiidManager {
    void submit(MiidListener listener);
    boolean isValid();
}

