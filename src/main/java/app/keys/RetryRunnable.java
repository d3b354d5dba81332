/*
 * Posts the failed code again through the callback's loader, using the callback's stored key;
 * requestKey creates a fresh KeyCallback, so another failure schedules another retry.
 */
package app.keys;

public final class RetryRunnable implements Runnable {
    public RetryRunnable(PassportKeyLoader.KeyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        PassportKeyLoader.KeyCallback current = this.callback;
        current.loader.requestKey(current.key);
    }

    public final PassportKeyLoader.KeyCallback callback;
}
