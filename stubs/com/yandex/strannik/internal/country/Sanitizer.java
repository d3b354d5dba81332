package com.yandex.strannik.internal.country;

// Stand-in for the sign-in SDK class Sanitizer (the maker's, missing from the checkout; never taken from a registry).
// Hides a secret value in logs and descriptions: only whether it is there and how long it is are shown.
public class Sanitizer {
    public static String sanitize(String value) {
        return value == null ? "null" : "<" + value.length() + " chars>";
    }
}
