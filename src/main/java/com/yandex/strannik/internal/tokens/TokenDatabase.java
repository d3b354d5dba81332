/*
 * Reads and deletes client tokens in a pre-existing SQLite file named AccountManager.db. The
 * tokens are keyed by login and client id. The helper never creates or upgrades a schema, so every
 * method first checks that the file exists and does nothing, or returns null, when it does not.
 * Lookups return the first matching row as an AuthorizationResult.
 */
package com.yandex.strannik.internal.tokens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.Logger;

public class TokenDatabase extends SQLiteOpenHelper {

    public static final String TAG = TokenDatabase.class.getSimpleName();

    public static final String[] tokenColumns = { "token" };

    public final Context context;

    public TokenDatabase(Context context) {
        // The version passed here is 2, but onCreate and onUpgrade are empty, so the code depends
        // on the token table already being in the file.
        super(context, "AccountManager.db", null, 2);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // do nothing
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // do nothing
    }

    @SuppressLint("NewApi")
    public final AuthorizationResult getClientToken(String accountName) {
        Logger.debug(TAG, "getClientToken: accountName=" + accountName);

        // Opening a database that is missing would make SQLiteOpenHelper create an empty file
        // without the token table, and the query below would then fail.
        if (!isDatabaseFilePresent()) {
            return null;
        }

        // Only the first matching row is used. If a login has several rows, the cursor's order
        // decides which client id is returned.
        Cursor cursor = getReadableDatabase()
                .query("token",
                        new String[] { "token", "clientId" },
                        "login = ?",
                        new String[] { accountName },
                        null,
                        null,
                        null);
        try {
            if (cursor.moveToNext()) {
                int tokenIndex = cursor.getColumnIndexOrThrow("token");
                int clientIdIndex = cursor.getColumnIndexOrThrow("clientId");

                AuthorizationResult token = AuthorizationResult.create(
                        cursor.getString(tokenIndex), cursor.getString(clientIdIndex));
                Logger.debug(TAG, "getClientToken: got token " + token);
                return token;
            } else {
                Logger.debug(TAG, "getClientToken: no token");
                return null;
            }
        } finally {
            // The cursor is closed on every path, including when getColumnIndexOrThrow throws.
            cursor.close();
        }
    }

    @SuppressLint("NewApi")
    public final AuthorizationResult getClientTokenForClientId(String accountName, String decryptedClientId) {
        Logger.debug(TAG, "getClientToken: accountName=" + accountName +
                " decryptedClientId=" + decryptedClientId);

        if (!isDatabaseFilePresent()) {
            return null;
        }

        // Only the token column is selected, because the client id is already known from the
        // argument and is passed straight into the result.
        Cursor cursor = getReadableDatabase()
                .query("token",
                        tokenColumns,
                        "login = ? AND clientId = ?",
                        new String[] { accountName, decryptedClientId },
                        null,
                        null,
                        null);
        try {
            if (cursor.moveToNext()) {
                int tokenIndex = cursor.getColumnIndexOrThrow("token");

                AuthorizationResult token = AuthorizationResult.create(
                        cursor.getString(tokenIndex), decryptedClientId);
                Logger.debug(TAG, "getClientToken: got token " + token);
                return token;
            }

            Logger.debug(TAG, "getClientToken: no token");
            return null;
        } finally {
            cursor.close();
        }
    }

    public final boolean isDatabaseFilePresent() {
        // The path comes from the app's database directory. Checking for the file does not open or
        // create the database.
        return context.getDatabasePath("AccountManager.db").exists();
    }

    public final void dropClientTokenByTokenValue(String clientTokenValue) {
        Logger.debug(TAG, "dropClientTokenByTokenValue");

        if (!isDatabaseFilePresent()) {
            return;
        }

        // Every row whose token equals the given value is deleted, whatever its login. The logged
        // count is 0 when nothing matches.
        int rows = getWritableDatabase()
                .delete("token", "token = ?", new String[] { clientTokenValue });
        Logger.debug(TAG, "dropClientTokenByTokenValue: rows=" + rows);
    }

}
