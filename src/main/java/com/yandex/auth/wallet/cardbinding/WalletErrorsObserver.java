/*
 * Error callback that casts each value to WalletErrors and passes it with its fragment to
 * CardBindingFragment.handleBindError.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.api.WalletErrors;

public final class WalletErrorsObserver implements com.yandex.auth.wallet.util.ErrorCallback {

    public final CardBindingFragment fragment;

    public WalletErrorsObserver(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static com.yandex.auth.wallet.util.ErrorCallback create(CardBindingFragment fragment) {
        return new WalletErrorsObserver(fragment);
    }

    /**
     * The cast happens on every delivery, so a value of any other type throws ClassCastException
     * before the fragment sees it.
     */
    @Override
    public final void onChanged(Object value) {
        CardBindingFragment.handleBindError(fragment, (WalletErrors) value);
    }

}
