package com.yandex.strannik.internal.country;

import android.os.Build;

// Stand-in for the sign-in SDK class AppInfo (the maker's, missing from the checkout; never taken from a registry).
// Written by hand: the User-Agent the SDK's requests carry, made from the device's system version and model.
public class AppInfo {
    public static final String userAgent = "com.yandex.strannik (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
}
