/*
 * Shared Callback2 whose run calls the empty ProgressDialogFragment.onRetryComplete; as the
 * dialog's initial retry listener, a retry tap does nothing until another is set.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.cardbinding.ProgressController.Callback2;

public final class NoOpRetryCallback2 implements Callback2 {

    public static final NoOpRetryCallback2 INSTANCE = new NoOpRetryCallback2();

    public NoOpRetryCallback2() {}

    public static Callback2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        ProgressDialogFragment.onRetryComplete();
    }
}
