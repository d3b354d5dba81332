/*
 * Runnable that throws its stored unchecked exception when run, raising it on whichever thread
 * executes it.
 */
package com.yandex.strannik.internal;

public final class RethrowRunnable implements Runnable {
    public final RuntimeException exception;

    public RethrowRunnable(RuntimeException exception) {
        this.exception = exception;
    }

    @Override
    public final void run() {
        throw this.exception;
    }
}
