package com.yandex.metrica.impl.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK's own preferences; puts are written on commit. */
public class PreferenceStorage {
    private final SharedPreferences prefs;
    private SharedPreferences.Editor pending;

    public PreferenceStorage(Context context, String name) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    private synchronized SharedPreferences.Editor editor() {
        if (pending == null) {
            pending = prefs.edit();
        }
        return pending;
    }

    public synchronized void commit() {
        if (pending != null) {
            pending.commit();
            pending = null;
        }
    }

    public long getLastSessionId() {
        return prefs.getLong("last_session_id", -1L);
    }

    public PreferenceStorage putLastSessionId(long id) {
        editor().putLong("last_session_id", id);
        return this;
    }

    public List<String> getSignatures() {
        String joined = prefs.getString("signatures", "");
        return joined.isEmpty() ? new ArrayList<String>() : new ArrayList<>(Arrays.asList(joined.split(",")));
    }

    public PreferenceStorage putSignatures(List<String> signatures) {
        editor().putString("signatures", android.text.TextUtils.join(",", signatures));
        return this;
    }
}
