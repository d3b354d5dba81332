package com.yandex.runtime.bindings;

/** Stand-in for the maker's MapKit runtime: a value type that writes and reads itself through an Archive. */
public interface Serializable {
    void serialize(Archive archive);
}
