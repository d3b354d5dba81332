package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the schema version of the SDK's databases. */
public class DatabaseConfig {
    private final int version;

    public DatabaseConfig(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }
}
