package com.yandex.mapkit.location;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Stand-in for the maker's MapKit type Location: a device location fix. The project's files only name the type. */
public class Location implements Serializable {
    @Override
    public void serialize(Archive archive) {
    }
}
