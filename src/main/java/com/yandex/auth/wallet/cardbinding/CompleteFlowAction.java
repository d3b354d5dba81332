/*
 * A ProgressController callback whose run() forwards to the static CardManagementFragment.onRetry,
 * using the screen reference fixed at construction.
 */
package com.yandex.auth.wallet.cardbinding;

public final class CompleteFlowAction implements ProgressController.Callback2 {

    public static ProgressController.Callback2 create(CardManagementFragment screen) {
        return new CompleteFlowAction(screen);
    }

    public final CardManagementFragment screen;

    public CompleteFlowAction(CardManagementFragment screen) {
        this.screen = screen;
    }

    @Override public final void run() {
        CardManagementFragment.onRetry(screen);
    }
}
