package com.yandex.metrica.impl.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): opens an SDK database; its tables are made by the stores that use them. */
public class DatabaseHelper extends SQLiteOpenHelper {
    public DatabaseHelper(Context context, String name, int version) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // tables are created on first use by the stores (CREATE TABLE IF NOT EXISTS)
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // the stand-in has one schema version
    }
}
