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

    /** The device id the SDK keeps for the package (made once, kept in the app's preferences). */
    public static String getDeviceId(android.content.Context context, String packageName) {
        return storedId(context, "device_id_" + packageName);
    }

    /** The install id the SDK keeps for the package (made once, kept in the app's preferences). */
    public static String getInstallId(android.content.Context context, String packageName) {
        return storedId(context, "install_id_" + packageName);
    }

    private static synchronized String storedId(android.content.Context context, String key) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("metrica_ids_stand_in", android.content.Context.MODE_PRIVATE);
        String value = prefs.getString(key, null);
        if (value == null) {
            value = java.util.UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    public static boolean isApiLevelAtLeast(int level) {
        return android.os.Build.VERSION.SDK_INT >= level;
    }
}
