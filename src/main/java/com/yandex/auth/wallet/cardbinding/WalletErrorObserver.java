/*
 * Holds one CardManagementFragment for its whole life and forwards, through the static onLoadError
 * entry point, each error value an ErrorCallback source reports. create returns it typed only as
 * the callback interface.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.util.ErrorCallback;

/**
 * Error observer that passes each WalletErrors value to CardManagementFragment.onLoadError.
 */
public final class WalletErrorObserver implements ErrorCallback<WalletErrors> {

    public static ErrorCallback<WalletErrors> create(CardManagementFragment screen) {
        return new WalletErrorObserver(screen);
    }

    /**
     * Fixed at construction, so a recreated screen needs its own observer to receive errors.
     */
    public final CardManagementFragment screen;

    public WalletErrorObserver(CardManagementFragment screen) {
        this.screen = screen;
    }

    @Override public final void onChanged(WalletErrors errors) {
        CardManagementFragment.onLoadError(screen, errors);
    }
}
