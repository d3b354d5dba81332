package com.yandex.mapkit.geometry;

/** Stand-in for the maker's MapKit geometry: the part of a polyline between two positions. */
public class Subpolyline {
    private final PolylinePosition begin;
    private final PolylinePosition end;

    public Subpolyline(PolylinePosition begin, PolylinePosition end) {
        if (begin == null) {
            throw new IllegalArgumentException("Required field \"begin\" cannot be null");
        }
        if (end == null) {
            throw new IllegalArgumentException("Required field \"end\" cannot be null");
        }
        this.begin = begin;
        this.end = end;
    }

    public PolylinePosition getBegin() {
        return begin;
    }

    public PolylinePosition getEnd() {
        return end;
    }
}
