/*
 * Shared Callback2 whose run calls the empty ProgressDialogFragment.onCancelComplete; it is the
 * dialog's initial cancel listener, so dismissAndCancel has a callback to run.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.cardbinding.ProgressController.Callback2;

public final class NoOpCancelCallback implements Callback2 {

    public static final NoOpCancelCallback INSTANCE = new NoOpCancelCallback();

    public NoOpCancelCallback() {}

    public static Callback2 getInstance() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        ProgressDialogFragment.onCancelComplete();
    }
}
