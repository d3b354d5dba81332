package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): told of an uncaught exception. */
public interface CrashListener {
    void onCrash(ScreenEvent event);
}
