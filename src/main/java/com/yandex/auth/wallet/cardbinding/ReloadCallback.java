/*
 * Callback2 that runs CardBindingFragment.submitClicked for its fragment, so the submit flow can
 * fill a Callback2 slot such as the progress dialog's retry or cancel listener.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.cardbinding.ProgressController.Callback2;

public final class ReloadCallback implements Callback2 {

    public final CardBindingFragment fragment;

    public ReloadCallback(CardBindingFragment fragment) {
        this.fragment = fragment;
    }

    public static Callback2 create(CardBindingFragment fragment) {
        return new ReloadCallback(fragment);
    }

    @Override
    public final void run() {
        CardBindingFragment.submitClicked(fragment);
    }

}
