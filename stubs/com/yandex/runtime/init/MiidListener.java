package com.yandex.runtime.init;

/** Stand-in for the maker's MapKit runtime type MiidListener (missing from the checkout): the methods that MiidListenerTestImpl implements. */
public interface MiidListener {
    void onMiidReceived(String miid);
    void onMiidError(com.yandex.runtime.Error error);
}

