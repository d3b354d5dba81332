package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): are all the values given and not empty. */
public final class ValidationUtils {
    private ValidationUtils() {
    }

    public static boolean areAllPresent(String... values) {
        for (String value : values) {
            if (value == null || value.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
