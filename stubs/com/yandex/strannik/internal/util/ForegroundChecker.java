package com.yandex.strannik.internal.util;

import android.content.Context;

// Stand-in for the sign-in SDK class ForegroundChecker (the maker's, missing from the checkout; never taken from a registry).
// Tells whether this app's process is the one the user sees now: the same check as AppUtil.isForeground.
public class ForegroundChecker {
    public static boolean isForeground(Context context) {
        return AppUtil.isForeground(context);
    }
}
