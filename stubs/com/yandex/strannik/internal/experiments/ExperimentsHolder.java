package com.yandex.strannik.internal.experiments;

import android.content.Context;
import android.content.SharedPreferences;

import com.yandex.strannik.internal.TimeUtils;
import com.yandex.strannik.internal.network.response.ExperimentsResult;

import java.util.Map;

// Stand-in for the sign-in SDK class ExperimentsHolder (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: keeps the last experiment flags the backend answered in its preferences, where
// ExperimentsFlags reads them.
public class ExperimentsHolder {
    public final Context context;
    public final TimeUtils timeUtils;
    public final SharedPreferences preferences;

    public ExperimentsHolder(Context context, TimeUtils timeUtils, SharedPreferences preferences) {
        this.context = context;
        this.timeUtils = timeUtils;
        this.preferences = preferences;
    }

    /** Replaces the stored flags with the answered ones. */
    public void update(ExperimentsResult result) {
        SharedPreferences.Editor editor = preferences.edit().clear();
        for (Map.Entry<String, String> flag : result.flags.entrySet()) {
            editor.putString(flag.getKey(), flag.getValue());
        }
        editor.apply();
    }
}
