package com.yandex.metrica.impl.ac;

import android.content.Context;

import com.yandex.metrica.impl.core.StartupState;

/** Stand-in for the maker's Metrica store of the startup state (missing from the checkout): keeps the identity in the app's preferences. */
public final class StartupStore {
    private static final StartupStore INSTANCE = new StartupStore();

    private StartupStore() {
    }

    public static StartupStore getInstance() {
        return INSTANCE;
    }

    public void save(Context context, StartupState state) {
        context.getSharedPreferences("metrica_startup_stand_in", Context.MODE_PRIVATE).edit()
                .putString("identity", state == null ? null : state.identity).apply();
    }
}
