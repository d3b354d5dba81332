package com.yandex.mapkit.map;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's MapKit: the drawing order of the map's layers (later ones are drawn on top). */
public class SublayerManager {
    private final List<Sublayer> sublayers = new ArrayList<>();

    void append(String layerId) {
        sublayers.add(new Sublayer(layerId));
    }

    public int size() {
        return sublayers.size();
    }

    public Sublayer get(int index) {
        return index >= 0 && index < sublayers.size() ? sublayers.get(index) : null;
    }

    /** Index of the first sublayer of the layer, or null. */
    public Integer findFirstOf(String layerId) {
        for (int i = 0; i < sublayers.size(); i++) {
            if (sublayers.get(i).getLayerId().equals(layerId)) {
                return i;
            }
        }
        return null;
    }

    public void moveToEnd(int index) {
        sublayers.add(sublayers.remove(index));
    }
}
