package com.yandex.metrica.impl.core;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): time-stamped records (location, cell data) in a table of their own. */
public abstract class TimedDataStorage {
    private final DatabaseProvider provider;
    private final PackageInfoStorage storage;

    public TimedDataStorage(DatabaseHelper helper, PackageInfoStorage storage) {
        this.provider = new SimpleDatabaseProvider(helper);
        this.storage = storage;
    }

    public abstract String getTableName();

    public abstract long getSince(long date);

    public abstract PackageInfoStorage getAt(long date);

    public PackageInfoStorage getStorage() {
        return storage;
    }

    /** Stores one record; the row id, or -1. */
    public long insert(long timestamp, String data) {
        SQLiteDatabase db = provider.getDatabase();
        if (db == null) {
            return -1L;
        }
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS " + getTableName()
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT, timestamp INTEGER, data TEXT)");
            ContentValues values = new ContentValues();
            values.put("timestamp", timestamp);
            values.put("data", data);
            return db.insert(getTableName(), null, values);
        } catch (Throwable e) {
            return -1L;
        } finally {
            provider.releaseDatabase(db);
        }
    }
}
