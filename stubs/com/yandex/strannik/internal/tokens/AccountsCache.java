package com.yandex.strannik.internal.tokens;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.yandex.strannik.internal.AuthorizationResult;
import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.Uid;

// Stand-in for the sign-in SDK's token database (the maker's DatabaseHelper, missing from the
// checkout): the app's client tokens, one per account and client id, in the "tokens" table.
public class AccountsCache extends SQLiteOpenHelper {
    public static final String TAG = "DatabaseHelper";

    public AccountsCache(Context context) {
        super(context, "passport.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE tokens (uid TEXT NOT NULL, client_id TEXT NOT NULL, client_token TEXT NOT NULL, "
                + "PRIMARY KEY (uid, client_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The client token of an account for a client, or null. */
    public AuthorizationResult get(Uid uid, String clientId) {
        Cursor cursor = getReadableDatabase().query("tokens", new String[]{"client_token"},
                "uid = ? AND client_id = ?", new String[]{uid.serialize(), clientId}, null, null, null);
        try {
            return cursor.moveToFirst() ? AuthorizationResult.create(cursor.getString(0), clientId) : null;
        } finally {
            cursor.close();
        }
    }

    public AuthorizationResult getAuthorizationResult(Uid uid, String clientId) {
        return get(uid, clientId);
    }

    public void put(Uid uid, AuthorizationResult token) {
        ContentValues values = new ContentValues();
        values.put("uid", uid.serialize());
        values.put("client_id", token.clientId);
        values.put("client_token", token.value);
        getWritableDatabase().insertWithOnConflict("tokens", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        Logger.debug(TAG, "put: uid=" + uid);
    }

    public void store(Uid uid, AuthorizationResult token) {
        put(uid, token);
    }

    /** Drops every token of an account. */
    public void remove(Uid uid) {
        int rows = getWritableDatabase().delete("tokens", "uid = ?", new String[]{uid.serialize()});
        Logger.debug(TAG, "remove: uid=" + uid + " rows=" + rows);
    }

    /** Drops a token by its value. */
    public void dropToken(String tokenValue) {
        int rows = getWritableDatabase().delete("tokens", "client_token = ?", new String[]{tokenValue});
        Logger.debug(TAG, "dropToken: rows=" + rows);
    }
}
