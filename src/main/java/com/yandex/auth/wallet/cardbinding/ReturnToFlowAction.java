/*
 * A ProgressController callback whose run() calls reloadCards on the CardManagementFragment
 * captured at construction.
 */
package com.yandex.auth.wallet.cardbinding;

public final class ReturnToFlowAction implements ProgressController.Callback2 {

    public static ProgressController.Callback2 create(CardManagementFragment screen) {
        return new ReturnToFlowAction(screen);
    }

    public final CardManagementFragment screen;

    public ReturnToFlowAction(CardManagementFragment screen) {
        this.screen = screen;
    }

    @Override public final void run() {
        screen.reloadCards();
    }
}
