/*
 * Reports the app's per-process heap limit in megabytes, read from ActivityManager through the
 * runtime's application context.
 */
package com.yandex.runtime.device.internal;

import android.app.ActivityManager;
import android.content.Context;

import com.yandex.runtime.Runtime;

public class MemoryHelper {
    public static int getAllowedMemorySize() {
        // This method returns application heap size limit.
        ActivityManager am = (ActivityManager) Runtime.getApplicationContext().
                getSystemService(Context.ACTIVITY_SERVICE);
        return am.getMemoryClass();
    }
}
