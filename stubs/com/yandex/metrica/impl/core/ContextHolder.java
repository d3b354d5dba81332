package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal: keeps the application context a config was made in. */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
