package com.yandex.metrica.impl.core;

/** Stand-in for the maker's Metrica SDK internal (missing from the checkout): a unit of SDK work; a failure in it is logged, not thrown to the executor. */
public abstract class Task implements Runnable {
    public abstract void perform() throws Exception;

    @Override
    public final void run() {
        try {
            perform();
        } catch (Exception e) {
            android.util.Log.w("Metrica", "Task failed", e);
        }
    }
}
