/*
 * Receives card-removal errors from the view model's unbind error stream, casts each value to
 * WalletErrors and passes it to onDeleteError; a value of any other type fails the cast.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.api.WalletErrors;
import com.yandex.auth.wallet.util.ErrorCallback;

public final class ErrorObserver implements ErrorCallback {

    public final CardManagementFragment fragment;

    public static ErrorCallback create(final CardManagementFragment fragment) {
        return new ErrorObserver(fragment);
    }

    public ErrorObserver(final CardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object walletError) {
        CardManagementFragment.onDeleteError(fragment, (WalletErrors) walletError);
    }
}
