package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal helpers: the members the SDK's config classes call. */
public final class IoUtils {
    private IoUtils() {
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
                // closing is best effort
            }
        }
    }

    public static void closeQuietly(android.database.Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable ignored) {
                // closing is best effort
            }
        }
    }

    public static void closeQuietly(android.database.sqlite.SQLiteOpenHelper helper) {
        if (helper != null) {
            try {
                helper.close();
            } catch (Throwable ignored) {
                // closing is best effort
            }
        }
    }

    public static void endTransaction(android.database.sqlite.SQLiteDatabase db) {
        if (db != null && db.inTransaction()) {
            try {
                db.endTransaction();
            } catch (Throwable ignored) {
                // the transaction is rolled back with the connection
            }
        }
    }

    public static boolean isApiLevelAtLeast(int level) {
        return android.os.Build.VERSION.SDK_INT >= level;
    }
}
