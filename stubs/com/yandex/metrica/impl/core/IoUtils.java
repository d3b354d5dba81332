package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal helpers: the members the SDK's config classes call. */
public final class IoUtils {
    private IoUtils() {
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }
}
