/*
 * Handles a failed captcha download by logging the throwable, converting it into an EventError
 * with the view model's error mapper, publishing that error and clearing the progress flag.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import com.yandex.strannik.internal.Logger;
import com.yandex.strannik.internal.async.ChangeListener;

public final class CaptchaLoadErrorCallback implements ChangeListener {
    public final CaptchaViewModel viewModel;

    public CaptchaLoadErrorCallback(CaptchaViewModel captchaViewModel) {
        this.viewModel = captchaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        CaptchaViewModel captchaViewModel = this.viewModel;
        Throwable error = (Throwable) obj;
        Logger.error("CaptchaViewModel", "Error download captcha", error);
        // LiveData.setValue must be called on the main thread, while progress is cleared with
        // postValue, which may be called from any thread.
        captchaViewModel.resultLiveData.setValue(captchaViewModel.errors.toEventError(error));
        captchaViewModel.progressLiveData.postValue(false);
    }
}
