package com.yandex.strannik.internal.util;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Stand-in for the sign-in SDK's foreground check (the maker's class, missing from the checkout):
 * whether this app's process is the one the user sees. StartupSyncTask syncs only then.
 */
public class ForegroundChecker {
    public static boolean isForeground(Context context) {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
