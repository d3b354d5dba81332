package com.yandex.metrica.impl.core;

import android.location.Location;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): where the SDK reads the current location. */
public interface LocationSource {
    Location getLocation();
}
