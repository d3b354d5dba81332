package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): moves the SDK's preferences to the current layout; the stand-in has only one layout, so it records that it ran. */
public class PreferenceMigrator {
    private final Context context;

    public PreferenceMigrator(Context context) {
        this.context = context;
    }

    public void migrate(Context context) {
        context.getSharedPreferences("metrica_service_stand_in", Context.MODE_PRIVATE).edit().putBoolean("migrated", true).apply();
    }
}
