package com.yandex.strannik.internal.country;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

// Stand-in for the sign-in SDK's PackageInfoHelper (the maker's class, missing from the checkout): the
// sign-in library version that an application declares in its manifest meta-data, under the key the
// SDK's other code reads (com.yandex.auth.INTERNAL_VERSION); -1 when the package or the key is missing.
public final class PackageInfoHelper {
    static final String VERSION_KEY = "com.yandex.auth.INTERNAL_VERSION";

    private PackageInfoHelper() {
    }

    public static float getLibraryVersion(PackageManager packageManager, String packageName) {
        try {
            ApplicationInfo info = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || !metaData.containsKey(VERSION_KEY)) {
                return -1f;
            }
            return metaData.getInt(VERSION_KEY);
        } catch (PackageManager.NameNotFoundException e) {
            return -1f;
        }
    }
}
