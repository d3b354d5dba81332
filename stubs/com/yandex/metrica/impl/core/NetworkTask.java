package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): one piece of work for the collection server, queued by name. */
public abstract class NetworkTask {
    private volatile boolean queued;
    private volatile boolean cancelled;
    private volatile Thread worker;

    public abstract String getName();

    /** Does the work; the helper tells whether the device is online. */
    public abstract void perform(NetworkHelper network);

    public boolean isImmediate() {
        return false;
    }

    public void markQueued() {
        queued = true;
    }

    public boolean isQueued() {
        return queued;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void interrupt() {
        Thread thread = worker;
        if (thread != null) {
            thread.interrupt();
        }
    }

    void setWorker(Thread thread) {
        worker = thread;
    }
}
