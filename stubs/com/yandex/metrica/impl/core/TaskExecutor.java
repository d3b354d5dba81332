package com.yandex.metrica.impl.core;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): the SDK's serial worker; tasks run in order, now or after a delay. */
public class TaskExecutor {
    protected final Handler handler;

    public TaskExecutor(String name) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public TaskExecutor() {
        this("YMM-TE");
    }

    public void execute(Runnable task) {
        handler.post(task);
    }

    public void executeDelayed(Runnable task, long delayMs) {
        handler.postDelayed(task, delayMs);
    }

    public void remove(Runnable task) {
        handler.removeCallbacks(task);
    }

    @SuppressWarnings("unchecked")
    public <T> Future<T> submit(ResultTask task) {
        FutureTask<Object> future = new FutureTask<>(task);
        handler.post(future);
        return (Future<T>) (Future<?>) future;
    }
}
