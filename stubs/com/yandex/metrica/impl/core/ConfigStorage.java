package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal: keeps the last config made, with where it came from. */
public class ConfigStorage<T> implements ConfigListener<T> {
    public final Object source;
    private T lastConfig;

    public ConfigStorage(Object source) {
        this.source = source;
    }

    @Override
    public synchronized void onConfigCreated(T config) {
        this.lastConfig = config;
    }

    public synchronized T getLastConfig() {
        return lastConfig;
    }
}
