// Stand-in for the sign-in SDK's handler of a failed captcha picture download, missing from this checkout: the
// failure becomes the screen's error and the progress ends.
package com.yandex.passport.internal.ui.domik.captcha;

import com.yandex.passport.internal.task.ResultCallback;

public final class CaptchaErrorHandler implements ResultCallback {
    private final CaptchaViewModel model;

    public CaptchaErrorHandler(CaptchaViewModel model) {
        this.model = model;
    }

    @Override
    public void onResult(Object value) {
        model.errors.postValue(model.router.toEventError((Throwable) value));
        model.isLoading.postValue(false);
    }
}
