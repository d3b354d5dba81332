package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the config of the SDK's databases (schema version 1 in this stand-in). */
public final class DatabaseConfigFactory {
    static final int SCHEMA_VERSION = 1;

    private DatabaseConfigFactory() {
    }

    public static DatabaseConfig create() {
        return new DatabaseConfig(SCHEMA_VERSION);
    }
}
