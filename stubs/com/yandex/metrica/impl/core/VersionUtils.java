package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the library API level a report was made with (the stand-in's own). */
public final class VersionUtils {
    private VersionUtils() {
    }

    public static int toLibraryVersion(String apiKey) {
        return com.yandex.metrica.YandexMetrica.getLibraryApiLevel();
    }
}
