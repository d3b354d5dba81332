package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the service's stored configs of one app. */
public final class ConfigStore {
    private static ConfigStore instance;
    private final Context context;

    private ConfigStore(Context context) {
        this.context = context;
    }

    public static synchronized ConfigStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
