/*
 * Reads rows of permission name and granted flag from a configurable table, and can drop the
 * permissions table. Each call borrows a database from a DatabaseProvider and hands it back
 * afterwards.
 */
package com.yandex.metrica.impl.core;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class PermissionStorage {

    public final DatabaseProvider provider;
    public String tableName;

    public PermissionStorage(DatabaseHelper helper, String tableName) {
        this(new SimpleDatabaseProvider(helper), tableName);
    }

    public PermissionStorage(DatabaseProvider provider, String tableName) {
        this.provider = provider;
        this.tableName = tableName;
    }

    /**
     * Returns null rather than an empty list when the table has no rows or the query fails.
     * Otherwise it returns one entry per row, in cursor order.
     */
    public List<PermissionEntry> getPermissions() {
        SQLiteDatabase db = null;
        Cursor cursor = null;
        List<PermissionEntry> result = null;
        try {
            db = provider.getDatabase();
            cursor = db.query(tableName, null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                final List<PermissionEntry> entries = new ArrayList<PermissionEntry>();
                do {
                    int nameIndex = cursor.getColumnIndex("name");
                    int grantedIndex = cursor.getColumnIndex("granted");
                    // granted is read as a number, and only exactly 1 counts as granted; 0 or any
                    // other value gives false.
                    entries.add(new PermissionEntry(cursor.getString(nameIndex), cursor.getLong(grantedIndex) == 1));
                } while (cursor.moveToNext());
                result = entries;
            }
        } catch (Throwable e) {
        }
        provider.releaseDatabase(db);
        IoUtils.closeQuietly(cursor);
        return result;
    }

    public void dropTable() {
        SQLiteDatabase db = null;
        try {
            db = provider.getDatabase();
            // Drops the table literally named permissions, whatever tableName holds. Errors are
            // swallowed and the database is still released.
            db.execSQL("DROP TABLE IF EXISTS permissions");
        } catch (Throwable e) {
        }

        provider.releaseDatabase(db);
    }
}
