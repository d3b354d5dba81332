package com.yandex.metrica.impl.core;

import android.util.Log;

import java.util.Locale;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the public log of one API key. */
public final class Logger {
    private final String tag;

    private Logger(String apiKey) {
        this.tag = "AppMetrica" + (apiKey == null || apiKey.length() < 4 ? "" : "-" + apiKey.substring(0, 4));
    }

    public static Logger getInstance(String apiKey) {
        return new Logger(apiKey);
    }

    public void logFormatted(String format, Object... args) {
        Log.w(tag, String.format(Locale.US, format, args));
    }
}
