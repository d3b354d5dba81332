/*
 * Hands out the helper's shared writable database without any locking. releaseDatabase does
 * nothing, so the database stays open for the next caller.
 */
package com.yandex.metrica.impl.core;

import android.database.sqlite.SQLiteDatabase;

public class SimpleDatabaseProvider implements DatabaseProvider {

    public final DatabaseHelper helper;

    public SimpleDatabaseProvider(DatabaseHelper helper) {
        this.helper = helper;
    }

    @Override
    public SQLiteDatabase getDatabase() {
        try {
            // A failure to open the database comes back as null.
            return helper.getWritableDatabase();
        } catch(Throwable e) {
            return null;
        }
    }

    @Override
    public void releaseDatabase(SQLiteDatabase db) {
        // Do nothing
    }

}
