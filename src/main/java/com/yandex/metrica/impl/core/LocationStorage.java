/*
 * Binds TimedDataStorage to the "l_dat" table and routes its time-based lookups to the Location
 * getters of the PackageInfoStorage it was given.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

public class LocationStorage extends TimedDataStorage {

    /**
     * Builds its PackageInfoStorage from the context's package info provider.
     */
    public LocationStorage(Context context, DatabaseHelper helper) {
        this(helper, new PackageInfoStorage(Dependencies.from(context).getPackageInfoProvider()));
    }

    public LocationStorage(DatabaseHelper helper, PackageInfoStorage storage) {
        super(helper, storage);
    }

    @Override
    public String getTableName() {
        return "l_dat";
    }

    @Override
    public long getSince(long date) {
        return getStorage().getLocationSince(date);
    }

    @Override
    public PackageInfoStorage getAt(long date) {
        return getStorage().getLocationAt(date);
    }

}
