package com.yandex.metrica.impl.core;

import android.location.Location;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): handles a location, remembers it, then passes it on. */
public abstract class ChainedLocationConsumer implements LocationConsumer {
    private final LocationConsumer next;
    private volatile Location lastLocation;

    protected ChainedLocationConsumer(LocationConsumer next) {
        this.next = next;
    }

    public abstract void handleLocation(String provider, Location location, LocationConfig config);

    @Override
    public void consume(String provider, Location location, LocationConfig config) {
        handleLocation(provider, location, config);
        lastLocation = location;
        if (next != null) {
            next.consume(provider, location, config);
        }
    }

    public Location getLastLocation() {
        return lastLocation;
    }
}
