/*
 * Runs after each edit of the captcha field and hides the fragment's current error, so an earlier
 * rejection message goes away once the user types.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import com.yandex.strannik.internal.async.ChangeListener;

public final class ErrorResetCallback implements ChangeListener {
    public final CaptchaFragment fragment;

    public ErrorResetCallback(CaptchaFragment captchaFragment) {
        this.fragment = captchaFragment;
    }

    @Override
    public final void accept(Object obj) {
        CaptchaFragment.onCaptchaTextChanged(this.fragment);
    }
}
