package com.yandex.metrica.impl.core;

import android.content.Context;
import android.content.pm.PackageInfo;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): reads a package's info (null when it cannot). */
public class PackageInfoLoader {
    public PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }

    public android.content.pm.ApplicationInfo getApplicationInfo(Context context, String packageName, int flags) {
        try {
            return context.getPackageManager().getApplicationInfo(packageName, flags);
        } catch (Throwable e) {
            return null;
        }
    }
}
