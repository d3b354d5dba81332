package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a named worker thread that runs until stopThread. */
public class NamedThread extends Thread {
    private volatile boolean running = true;

    public NamedThread(String name) {
        super(name);
    }

    public NamedThread() {
        super();
    }

    public boolean isRunning() {
        return running;
    }

    public synchronized void stopThread() {
        running = false;
        interrupt();
    }
}
