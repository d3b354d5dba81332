package com.yandex.metrica.impl.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the database the migrator keeps the stored library version in. */
public class SqlDatabase {
    public final SQLiteDatabase database;

    public SqlDatabase(Context context) {
        this.database = context.openOrCreateDatabase("metrica_versions.db", Context.MODE_PRIVATE, null);
    }

    public void close() {
        database.close();
    }
}
