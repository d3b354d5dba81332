package com.yandex.mapkit;

/**
 * Stand-in for the maker's MapKit instance. The renderer and its tile servers are not part of this
 * build; the instance counts the views that asked it to run and keeps the analytics ids it is given.
 */
public class MapKit {
    private int startCount;
    private String metricaDeviceId;
    private String metricaUuid;

    public void onStart() {
        startCount++;
    }

    public void onStop() {
        if (startCount > 0) {
            startCount--;
        }
    }

    /** The device's location source (one per call, as the SDK makes them). */
    public com.yandex.mapkit.location.LocationManager createLocationManager() {
        return new com.yandex.mapkit.location.LocationManager();
    }

    public void setMetricaIds(String deviceId, String uuid) {
        this.metricaDeviceId = deviceId;
        this.metricaUuid = uuid;
    }
}
