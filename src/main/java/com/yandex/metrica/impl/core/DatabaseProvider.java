/*
 * Source of a database for one unit of work; callers here pair each getDatabase with
 * releaseDatabase.
 */
package com.yandex.metrica.impl.core;

import android.database.sqlite.SQLiteDatabase;

public interface DatabaseProvider {

    SQLiteDatabase getDatabase();

    void releaseDatabase(SQLiteDatabase db);

}
