package com.yandex.strannik.internal.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

// Stand-in for the sign-in SDK class ForegroundChecker (the maker's, missing from the checkout; never taken from a registry).
// Tells whether this process is the one the user sees now.
public class ForegroundChecker {
    public static boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == Process.myPid()) {
                return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }
}
