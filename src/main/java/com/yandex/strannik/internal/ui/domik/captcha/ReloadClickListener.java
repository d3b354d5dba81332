/*
 * Click handler for the reload button that delegates to CaptchaFragment.reloadCaptcha, which asks
 * the authorization interaction for a new captcha.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import android.view.View;

public final class ReloadClickListener implements View.OnClickListener {
    public final CaptchaFragment fragment;

    public ReloadClickListener(CaptchaFragment captchaFragment) {
        this.fragment = captchaFragment;
    }

    @Override
    public final void onClick(View view) {
        CaptchaFragment.reloadCaptcha(this.fragment);
    }
}
