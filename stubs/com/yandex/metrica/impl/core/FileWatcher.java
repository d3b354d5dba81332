package com.yandex.metrica.impl.core;

import android.os.FileObserver;

import java.io.File;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): tells of each file written into a directory. */
public class FileWatcher {
    private final File directory;
    private final ResultCallback<File> callback;
    private FileObserver observer;

    public FileWatcher(File directory, ResultCallback<File> callback) {
        this.directory = directory;
        this.callback = callback;
    }

    @SuppressWarnings("deprecation")
    public synchronized void start() {
        if (observer != null) {
            return;
        }
        directory.mkdirs();
        observer = new FileObserver(directory.getAbsolutePath(), FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO) {
            @Override
            public void onEvent(int event, String path) {
                if (path != null) {
                    callback.onResult(new File(directory, path));
                }
            }
        };
        observer.startWatching();
    }

    public synchronized void stop() {
        if (observer != null) {
            observer.stopWatching();
            observer = null;
        }
    }
}
