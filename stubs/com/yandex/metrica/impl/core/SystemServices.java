package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the application context the SDK's shared services use. */
public final class SystemServices {
    private static final SystemServices INSTANCE = new SystemServices();
    private volatile Context context;

    private SystemServices() {
    }

    public static SystemServices getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getContext() {
        return context;
    }
}
