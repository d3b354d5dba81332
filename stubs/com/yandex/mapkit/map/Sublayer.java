package com.yandex.mapkit.map;

/** Stand-in for the maker's MapKit: one drawing layer of the map, named by the layer id it was added under. */
public class Sublayer {
    private final String layerId;

    Sublayer(String layerId) {
        this.layerId = layerId;
    }

    public String getLayerId() {
        return layerId;
    }
}
