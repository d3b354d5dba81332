package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal: told of each config a builder makes. */
public interface ConfigListener<T> {
    void onConfigCreated(T config);
}
