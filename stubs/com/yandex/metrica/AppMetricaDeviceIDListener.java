package com.yandex.metrica;

/** Stand-in for the maker's Metrica listener of the device id. */
public interface AppMetricaDeviceIDListener {
    void onLoaded(String deviceId);

    void onError(String reason);
}
