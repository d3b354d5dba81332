package com.yandex.mapkit.indoor;


/** Stand-in for the maker's MapKit runtime type IndoorLayer (missing from the checkout): the methods that IndoorLayerBinding implements. */
public interface IndoorLayer {
    boolean isVisible();
    void setVisible(boolean visible);
    void addListener(IndoorStateListener listener);
    void removeListener(IndoorStateListener listener);
    boolean isValid();
}

