package com.yandex.metrica.impl.core;

import android.content.Context;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the service's own preferences, released when the service goes. */
public class PreferenceStorage2 extends PreferenceStorage {
    private volatile boolean released;

    public PreferenceStorage2(Context context) {
        super(context, "metrica_service_stand_in");
    }

    public void release() {
        commit();
        released = true;
    }
}
