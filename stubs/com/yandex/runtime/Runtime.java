package com.yandex.runtime;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the maker's MapKit runtime entry point. It keeps the application context that the SDK
 * parts ask for; loadLibrary records the library name instead of loading native code, because the
 * native parts are stood in by Java classes in stubs/.
 */
public final class Runtime {
    private static Context applicationContext;
    private static final Set<String> loadedLibraries = new LinkedHashSet<>();

    private Runtime() {
    }

    public static synchronized void init(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static synchronized Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized void loadLibrary(Context context, String name) {
        init(context);
        loadedLibraries.add(name);
    }
}
