package com.yandex.metrica.impl.core;

import android.location.Location;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the last location that went through a consumer chain. */
public class LastLocationHolder {
    private final LocationConsumer source;

    public LastLocationHolder(LocationConsumer source) {
        this.source = source;
    }

    public Location getLocation() {
        return source instanceof ChainedLocationConsumer ? ((ChainedLocationConsumer) source).getLastLocation() : null;
    }
}
