package com.yandex.auth.wallet.cardbinding;

/**
 * Passes isLoading changes to the fragment. Each value is cast to Boolean before use.
 */
public final class ProgressObserver implements g1.p.p {

    public final CardManagementFragment fragment;

    public static g1.p.p create(final CardManagementFragment fragment) {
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
