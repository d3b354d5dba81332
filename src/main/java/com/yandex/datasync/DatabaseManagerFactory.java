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

    public static DatabaseManager getInstance() {
        // The native library is not part of this build: its Java stand-in (stubs/) answers.
        return com.yandex.datasync.internal.HostDatabaseManager.instance();
    }

    public static native String getVersion();
}
