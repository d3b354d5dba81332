/*
 * Runs a dedicated thread that takes network tasks from a blocking queue and hands each one,
 * wrapped in a TaskRunnable, either to the shared immediate executor or to this queue's own serial
 * executor. Tasks are deduplicated by name when enqueued. cancelAll cancels the current task and
 * every waiting task, then stops the thread. queueLock guards the duplicate check in enqueue, and
 * currentLock orders cancelAll against the loop's take and its cleanup.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

public class NetworkTaskQueue extends NamedThread {

    public final Executor immediateExecutor;
    public final BlockingQueue<QueuedTask> queue = new LinkedBlockingQueue<>();
    public final Object queueLock = new Object();
    public final Object currentLock = new Object();
    /**
     * Set only between taking a task and handing it off, so the duplicate check against it covers
     * only that short window.
     */
    public volatile QueuedTask currentTask;
    public Executor backgroundExecutor;
    public NetworkHelper networkClient;
    public String threadName;

    public NetworkTaskQueue(Context context, ReportConfig config, Executor immediateExecutor) {
        this.immediateExecutor = immediateExecutor;
        this.backgroundExecutor = new SerialExecutor();
        // For a config that prints as X, this yields [NetworkTaskQueue:X], which is given to each
        // TaskRunnable.
        this.threadName = String.format(Locale.US, "[%s:%s]", "NetworkTaskQueue", config.toString());
        this.networkClient = new NetworkHelper(context);
    }

    private boolean isQueued(QueuedTask task) {
        return this.queue.contains(task) || task.equals(this.currentTask);
    }

    public void cancelAll() {
        synchronized (this.currentLock) {
            QueuedTask current = this.currentTask;
            if (current != null) {
                current.task.interrupt();
                current.task.cancel();
            }

            // Drains the queue with take while it is non-empty; each waiting task is cancelled,
            // not run.
            while (!this.queue.isEmpty()) {
                try {
                    this.queue.take().task.cancel();
                } catch (InterruptedException ignored) {
                }
            }

            this.stopThread();
        }
    }

    public void enqueue(NetworkTask task) {
        synchronized (this.queueLock) {
            QueuedTask queuedTask = new QueuedTask(task);
            // QueuedTask equality is by name, so a task whose name matches one that is waiting or
            // being handed off is dropped without being marked queued.
            if (!this.isQueued(queuedTask)) {
                task.markQueued();
                this.queue.offer(queuedTask);
            }

        }
    }

    public TaskRunnable createTask(NetworkTask task) {
        return new TaskRunnable(this.networkClient, task, this, this.threadName);
    }

    public Executor selectExecutor(NetworkTask task) {
        return task.isImmediate() ? this.immediateExecutor : this.backgroundExecutor;
    }

    @Override
    public void run() {
        while (isRunning()) {
            NetworkTask task = null;
            try {
                // waits until a running cancelAll() has released the lock
                synchronized (this.currentLock) {
                }
                currentTask = queue.take();
                task = this.currentTask.task;
                Executor executor = this.selectExecutor(task);
                TaskRunnable taskRunnable = this.createTask(task);
                executor.execute(taskRunnable);
                // Cleared after handoff, so the finally block cancels a task only when selecting,
                // wrapping or executing it threw.
                task = null;
            } catch (InterruptedException ignored) {
            } finally {
                synchronized (this.currentLock) {
                    currentTask = null;
                    if (task != null) {
                        task.cancel();
                    }
                }
            }
        }
    }

    public static class QueuedTask {
        public final NetworkTask task;
        public final String taskName;

        private QueuedTask(NetworkTask task) {
            this.task = task;
            this.taskName = task.getName();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            } else if (o != null && QueuedTask.class == o.getClass()) {
                QueuedTask that = (QueuedTask) o;
                return this.taskName.equals(that.taskName);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return this.taskName.hashCode();
        }
    }
}
