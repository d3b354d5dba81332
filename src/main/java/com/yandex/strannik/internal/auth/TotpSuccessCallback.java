/*
 * Handles a successful TOTP sign-in by casting the received value to DomikResult and passing it,
 * with the track given at construction, to the listener's onAuthSuccess. It leaves loading
 * untouched, so clearing it is up to the listener.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.ui.domik.AuthTrack;
import com.yandex.strannik.internal.ui.domik.DomikResult;

public final class TotpSuccessCallback implements ChangeListener {
    public final TotpViewModel viewModel;
    public final AuthTrack track;

    public TotpSuccessCallback(TotpViewModel totpViewModel, AuthTrack authTrack) {
        this.viewModel = totpViewModel;
        this.track = authTrack;
    }

    @Override
    public final void accept(Object obj) {
        TotpViewModel viewModel = this.viewModel;
        AuthTrack track = this.track;
        DomikResult domikResult = (DomikResult) obj;
        viewModel.listener.onAuthSuccess(track, domikResult);
    }
}
