package com.yandex.strannik.internal.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

// Stand-in for the sign-in SDK class AppUtil (the maker's, missing from the checkout; never taken from a registry).
// Whether this app's process is in the foreground now.
public class AppUtil {
    public static boolean isForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = activityManager == null ? null : activityManager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
