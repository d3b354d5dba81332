/*
 * Serializes access to a database across processes by holding an exclusive lock on a companion
 * ".lock" file in the app's files directory. lock() opens the file, its channel and the lock;
 * unlock() releases the lock, closes the handles and clears them so the next lock() opens fresh
 * ones.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

public class DatabaseFileLock {

    public final Context context;
    public final String name;

    public File lockFile;
    public RandomAccessFile lockAccess;
    public FileChannel lockChannel;
    public FileLock fileLock;

    public DatabaseFileLock(Context context, String databaseName) {
        this.context = context;
        this.name = databaseName;
    }

    public synchronized void lock() throws IOException {
        // Only the last path segment of the database name is used, so "dir/app.db" locks
        // "<filesDir>/app.db.lock". FileChannel.lock() blocks until the lock is granted.
        lockFile = new File(context.getFilesDir(), new File(name).getName() + ".lock");
        lockAccess = new RandomAccessFile(lockFile, "rw");
        lockChannel = lockAccess.getChannel();
        fileLock = lockChannel.lock();
    }

    public synchronized void unlock() {
        FileLocks.release(lockFile != null ? lockFile.getAbsolutePath() : "", fileLock);
        IoUtils.closeQuietly(lockAccess);
        IoUtils.closeQuietly(lockChannel);
        lockAccess = null;
        fileLock = null;
        lockChannel = null;
    }

}
