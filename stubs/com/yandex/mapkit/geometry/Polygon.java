package com.yandex.mapkit.geometry;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's MapKit geometry: an outer ring with holes (inner rings). */
public class Polygon {
    private final LinearRing outerRing;
    private final List<LinearRing> innerRings;

    public Polygon(LinearRing outerRing, List<LinearRing> innerRings) {
        if (outerRing == null) {
            throw new IllegalArgumentException("Required field \"outerRing\" cannot be null");
        }
        if (innerRings == null) {
            throw new IllegalArgumentException("Required field \"innerRings\" cannot be null");
        }
        this.outerRing = outerRing;
        this.innerRings = new ArrayList<>(innerRings);
    }

    public LinearRing getOuterRing() {
        return outerRing;
    }

    public List<LinearRing> getInnerRings() {
        return innerRings;
    }
}
