package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal: told of each config a builder makes; checks a value given to the API. */
public interface ConfigListener<T> {
    void onConfigCreated(T config);

    /** Throws when the value is not acceptable. */
    void validate(T value);
}
