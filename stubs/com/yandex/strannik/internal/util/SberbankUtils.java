package com.yandex.strannik.internal.util;

import android.content.Context;

// Stand-in for the sign-in SDK's SberbankUtils (the maker's class, missing from the checkout): tells
// whether the calling app is the bank's own app, by its package name.
public final class SberbankUtils {
    private static final String SBERBANK_PACKAGE_PREFIX = "ru.sberbank";

    private SberbankUtils() {
    }

    public static boolean isSberbankApp(Context context) {
        return context.getPackageName().startsWith(SBERBANK_PACKAGE_PREFIX);
    }
}
