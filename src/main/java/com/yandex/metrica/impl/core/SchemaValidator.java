/*
 * Checks whether a database's schema is as expected; DatabaseMigration rebuilds when it returns
 * false.
 */
package com.yandex.metrica.impl.core;

import android.database.sqlite.SQLiteDatabase;

public interface SchemaValidator {

    boolean validate(SQLiteDatabase database);

}
