package com.yandex.datasync;

import android.content.Context;

import com.yandex.runtime.Runtime;

public final class DatabaseManagerFactory {
    public static void initialize(Context context) {
        Runtime.init(context);
        Runtime.loadLibrary(context, "com.yandex.datasync");

        // Loads the native library first, since getInstance is native and needs it.
        getInstance();
    }

    public static native DatabaseManager getInstance();

    public static native String getVersion();
}
