/*
 * A single schema change that DatabaseMigration applies to a database.
 */
package com.yandex.metrica.impl.core;

import android.database.sqlite.SQLiteDatabase;

import java.sql.SQLException;

import org.json.JSONException;

public abstract class MigrationStep {

    public abstract void apply(SQLiteDatabase db) throws SQLException, JSONException;

}
