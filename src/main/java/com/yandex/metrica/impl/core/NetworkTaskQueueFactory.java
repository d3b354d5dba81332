/*
 * Creates NetworkTaskQueue threads that share one executor as their immediate executor; by default
 * this is the app-wide background executor.
 */
package com.yandex.metrica.impl.core;

import android.content.Context;

import java.util.concurrent.Executor;

public class NetworkTaskQueueFactory {
    public Executor executor;

    public NetworkTaskQueueFactory(Executor backgroundExecutor) {
        this.executor = backgroundExecutor;
    }

    public NetworkTaskQueueFactory() {
        this(AppComponents.getInstance().getExecutors().getBackgroundExecutor());
    }

    public NetworkTaskQueue createQueue(Context context, ReportConfig config) {
        NetworkTaskQueue queue = new NetworkTaskQueue(context, config, this.executor);
        // The thread is named from the config and is already started when returned, so callers
        // only enqueue tasks.
        queue.setName(ThreadNamer.nameFor("YMM-NC[" + config + "]"));
        queue.start();
        return queue;
    }
}
