/*
 * Watches the view model's removal-in-progress flag, cast to Boolean: true shows the removal
 * progress dialog, and false dismisses it and reloads the card list.
 */
package com.yandex.auth.wallet.cardbinding;

public final class ProgressObserver implements androidx.lifecycle.Observer {

    public final CardManagementFragment fragment;

    public static androidx.lifecycle.Observer create(final CardManagementFragment fragment) {
        return new ProgressObserver(fragment);
    }

    public ProgressObserver(final CardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final Object isLoading) {
        CardManagementFragment.onProgressChanged(fragment, (Boolean) isLoading);
    }
}
