package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.observers.ErrorCallback;

/**
 * Error observer that passes each WalletErrors value to CardManagementFragment.handleError.
 */
public final class WalletErrorObserver implements ErrorCallback {

    public static ErrorCallback create(CardManagementFragment screen) {
        return new WalletErrorObserver(screen);
    }

    public final CardManagementFragment screen;

    public WalletErrorObserver(CardManagementFragment screen) {
        this.screen = screen;
    }

    @Override public final void onChanged(WalletErrors errors) {
        CardManagementFragment.handleError(screen, errors);
    }
}
