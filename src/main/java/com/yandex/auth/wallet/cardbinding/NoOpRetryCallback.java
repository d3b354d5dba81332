/*
 * A shared callback that does nothing when run; ProgressController's three-argument constructor
 * installs it as the cancel action.
 */
package com.yandex.auth.wallet.cardbinding;

public final class NoOpRetryCallback implements ProgressController.Callback2 {

    public static final NoOpRetryCallback INSTANCE = new NoOpRetryCallback();

    public static ProgressController.Callback2 getInstance() {
        return INSTANCE;
    }

    @Override public final void run() { }
}
