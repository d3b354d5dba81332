package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK's shared stores of one app (location and cell-data tables, package store). */
public final class Dependencies {
    private static Dependencies instance;

    private final DatabaseHelper helper;
    private final KeyValueStore storage;
    private LocationStorage locationStorage;
    private LbsStorage lbsStorage;

    private Dependencies(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.helper = new DatabaseHelper(app, "metrica_data_stand_in.db", DatabaseConfigFactory.SCHEMA_VERSION);
        this.storage = new KeyValueStore(helper, "package_info");
    }

    public static synchronized Dependencies getInstance(Context context) {
        if (instance == null) {
            instance = new Dependencies(context);
        }
        return instance;
    }

    public static Dependencies from(Context context) {
        return getInstance(context);
    }

    public KeyValueStore getStorage() {
        return storage;
    }

    public KeyValueStore getPackageInfoProvider() {
        return storage;
    }

    public synchronized LocationStorage getLocationStorage() {
        if (locationStorage == null) {
            locationStorage = new LocationStorage(helper, new PackageInfoStorage(storage));
        }
        return locationStorage;
    }

    public synchronized LbsStorage getLbsStorage() {
        if (lbsStorage == null) {
            lbsStorage = new LbsStorage(helper, new PackageInfoStorage(storage));
        }
        return lbsStorage;
    }
}
