package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): runs one network task unless it was cancelled. */
public class TaskRunnable implements Runnable {
    private final NetworkHelper network;
    private final NetworkTask task;
    private final NetworkTaskQueue queue;
    private final String threadName;

    public TaskRunnable(NetworkHelper network, NetworkTask task, NetworkTaskQueue queue, String threadName) {
        this.network = network;
        this.task = task;
        this.queue = queue;
        this.threadName = threadName;
    }

    @Override
    public void run() {
        if (task.isCancelled()) {
            return;
        }
        task.setWorker(Thread.currentThread());
        try {
            task.perform(network);
        } finally {
            task.setWorker(null);
        }
    }
}
