package com.yandex.metrica.impl.core;

import android.location.Location;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): takes a location of a provider. */
public interface LocationConsumer {
    void consume(String provider, Location location, LocationConfig config);
}
