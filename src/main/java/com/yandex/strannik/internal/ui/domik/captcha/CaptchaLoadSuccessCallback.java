/*
 * Handles a finished captcha download by publishing the bitmap on captchaBitmap, which the
 * fragment observes, and clearing the progress flag that loadCaptcha raised.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import android.graphics.Bitmap;

import com.yandex.strannik.internal.async.ChangeListener;

public final class CaptchaLoadSuccessCallback implements ChangeListener {
    public final CaptchaViewModel viewModel;

    public CaptchaLoadSuccessCallback(CaptchaViewModel captchaViewModel) {
        this.viewModel = captchaViewModel;
    }

    @Override
    public final void accept(Object obj) {
        CaptchaViewModel captchaViewModel = this.viewModel;
        Bitmap bitmap = (Bitmap) obj;
        captchaViewModel.captchaBitmap.setValue(bitmap);
        captchaViewModel.progressLiveData.postValue(false);
    }
}
