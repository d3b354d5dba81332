/*
 * Provides a database that stays under a file lock for as long as a caller holds it. getDatabase
 * takes the lock, then opens a fresh DatabaseHelper. releaseDatabase ends any open transaction,
 * closes that helper and unlocks. Calls must come in pairs, because the helper field keeps only
 * the most recent helper.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class LockedDatabaseProvider implements DatabaseProvider {

    public final Context context;
    public final String name;
    public final DatabaseFileLock fileLock;
    public final DatabaseConfig settings;

    public DatabaseHelper helper;

    public LockedDatabaseProvider(Context context, String databaseName) {
        this(context, databaseName, new DatabaseFileLock(context, databaseName), DatabaseConfigFactory.create());
    }

    public LockedDatabaseProvider(Context context, String databaseName, DatabaseFileLock fileLock, DatabaseConfig settings) {
        this.context = context;
        this.name = databaseName;
        this.fileLock = fileLock;
        this.settings = settings;
    }

    @Override
    public synchronized SQLiteDatabase getDatabase() {
        SQLiteDatabase db = null;
        try {
            fileLock.lock();
            helper = new DatabaseHelper(context, name, settings.getVersion());
            // Any failure, including one in lock(), yields null; releaseDatabase still unlocks and
            // clears the helper.
            db = helper.getWritableDatabase();
        } catch (Throwable e) {
        }
        return db;
    }

    @Override
    public synchronized void releaseDatabase(SQLiteDatabase db) {
        IoUtils.endTransaction(db);
        IoUtils.closeQuietly(helper);
        fileLock.unlock();
        helper = null;
    }

}
