/*
 * Handles a failed TOTP sign-in: turns the Throwable it gets into an EventError, logs it, clears
 * loading on the TotpViewModel and calls the listener's onError.
 */
package com.yandex.strannik.internal.auth;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.ChangeListener;
import com.yandex.strannik.internal.k.error.ErrorCodeException;
import com.yandex.strannik.internal.ui.EventError;
import com.yandex.strannik.internal.ui.domik.AuthTrack;

public final class TotpErrorCallback implements ChangeListener {
    public final TotpViewModel viewModel;

    public TotpErrorCallback(TotpViewModel totpViewModel, AuthTrack authTrack) {
        this.viewModel = totpViewModel;
    }

    @Override
    public final void accept(Object obj) {
        EventError error;
        TotpViewModel viewModel = this.viewModel;
        Throwable throwable = (Throwable) obj;
        // Every ErrorCodeException becomes the fixed captcha-required error key, whatever its
        // code; other throwables go through errorMapper.
        if (throwable instanceof ErrorCodeException) {
            error = new EventError("fake.rfc_otp.captcha.required", throwable);
        } else {
            error = viewModel.errorMapper.toEventError(throwable);
        }
        Logger.debug("e", "processTotpError", throwable);
        viewModel.loading.postValue(Boolean.FALSE);
        viewModel.listener.onError(error);
    }
}
