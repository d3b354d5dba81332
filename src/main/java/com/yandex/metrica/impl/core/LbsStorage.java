/*
 * Binds TimedDataStorage to the "lbs_dat" table and routes its time-based lookups to the Lbs
 * getters of the PackageInfoStorage it was given.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

public class LbsStorage extends TimedDataStorage {

    /**
     * Builds its PackageInfoStorage from the context's package info provider.
     */
    public LbsStorage(Context context, DatabaseHelper helper) {
        this(helper, new PackageInfoStorage(Dependencies.from(context).getPackageInfoProvider()));
    }

    public LbsStorage(DatabaseHelper helper, PackageInfoStorage storage) {
        super(helper, storage);
    }

    @Override
    public String getTableName() {
        return "lbs_dat";
    }

    @Override
    public long getSince(long date) {
        return getStorage().getLbsSince(date);
    }

    @Override
    public PackageInfoStorage getAt(long date) {
        return getStorage().getLbsAt(date);
    }

}
