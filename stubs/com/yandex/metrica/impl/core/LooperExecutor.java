package com.yandex.metrica.impl.core;

import android.os.Looper;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a TaskExecutor whose looper location updates are delivered on. */
public class LooperExecutor extends TaskExecutor {
    public LooperExecutor(String name) {
        super(name);
    }

    public Looper getLooper() {
        return handler.getLooper();
    }
}
