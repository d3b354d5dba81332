package com.yandex.metrica.impl.core;

import java.nio.channels.FileLock;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): releases a database file lock. */
public final class FileLocks {
    private FileLocks() {
    }

    public static void release(String path, FileLock lock) {
        if (lock != null && lock.isValid()) {
            try {
                lock.release();
            } catch (Throwable ignored) {
                // the lock goes with its channel
            }
        }
    }
}
