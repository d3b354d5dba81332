/*
 * Brings stored data up to the library API level by running each registered Migration for every
 * version above the stored one, then recording the new level. Subclasses decide how the level is
 * read and written and which migrations exist, and the database is closed even when a step fails.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;
import android.util.SparseArray;

import com.yandex.metrica.YandexMetrica;

public abstract class DbMigrator {

    public abstract void setStoredVersion(SqlDatabase db, int version);

    public abstract int getStoredVersion(SqlDatabase db);

    public abstract SparseArray<DbMigrator.Migration> getMigrations();

    private void runMigrations(Context context, int oldVersion, int libraryVersion) {
        SparseArray<Migration> migrations = getMigrations();
        // For example, stored 3 with library 5 runs the migrations keyed 4 and then 5; versions
        // with no entry are skipped.
        for (int i = oldVersion + 1; i <= libraryVersion; i++) {
            Migration migration = migrations.get(i);
            if (migration != null) {
                migration.migrate(context);
            }
        }

    }

    public int getLibraryApiLevel() {
        return YandexMetrica.getLibraryApiLevel();
    }

    public void migrate(Context context) {
        SqlDatabase db = new SqlDatabase(context);
        try {
            int version = getStoredVersion(db);
            int libraryVersion = getLibraryApiLevel();
            if (version < libraryVersion) {
                // A stored version of 0 or below is treated as a fresh install, so no migrations
                // run but the current level is still written.
                if (version > 0) {
                    runMigrations(context, version, libraryVersion);
                }

                setStoredVersion(db, libraryVersion);
            }
        } finally {
            db.close();
        }

    }

    public interface Migration {

        void migrate(Context context);
    }
}
