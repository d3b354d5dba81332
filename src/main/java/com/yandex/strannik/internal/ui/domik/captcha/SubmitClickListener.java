/*
 * Click handler for the next button that delegates to CaptchaFragment.submitCaptcha, which sends
 * the typed answer together with the current track.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final CaptchaFragment fragment;

    public SubmitClickListener(CaptchaFragment captchaFragment) {
        this.fragment = captchaFragment;
    }

    @Override
    public final void onClick(View view) {
        CaptchaFragment.submitCaptcha(this.fragment);
    }
}
