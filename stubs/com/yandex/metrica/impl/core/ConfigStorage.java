package com.yandex.metrica.impl.core;

/**
 * Stand-in for the maker's Metrica SDK internal: keeps the last config made, with where it came
 * from; when that source is a Validator, values are checked against it.
 */
public class ConfigStorage<T> implements ConfigListener<T> {
    public final Object source;
    private T lastConfig;

    public ConfigStorage(Object source) {
        this.source = source;
    }

    @Override
    public synchronized void onConfigCreated(T config) {
        validate(config);
        this.lastConfig = config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void validate(T value) {
        if (source instanceof Validator) {
            ((Validator<T>) source).check(value);
        }
    }

    public synchronized T getLastConfig() {
        return lastConfig;
    }
}
