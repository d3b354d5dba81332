/*
 * A single shared ProgressController callback whose run() does nothing; getInstance returns that
 * same instance every time.
 */
package com.yandex.auth.wallet.cardbinding;

public final class NoOpCallback implements ProgressController.Callback2 {

    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public static ProgressController.Callback2 getInstance() {
        return INSTANCE;
    }

    @Override public final void run() { }
}
