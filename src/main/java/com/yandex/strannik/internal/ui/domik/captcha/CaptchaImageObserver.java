/*
 * Receives each bitmap posted on CaptchaViewModel.captchaBitmap, puts it into the fragment's
 * captcha image and makes that image visible.
 */
package com.yandex.strannik.internal.ui.domik.captcha;

import android.graphics.Bitmap;
import android.view.View;

import androidx.lifecycle.Observer;

public final class CaptchaImageObserver implements Observer {
    public final CaptchaFragment fragment;

    public CaptchaImageObserver(CaptchaFragment captchaFragment) {
        this.fragment = captchaFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CaptchaFragment captchaFragment = this.fragment;
        // The cast relies on the observed LiveData holding Bitmap values.
        Bitmap bitmap = (Bitmap) obj;
        captchaFragment.captchaImage.setImageBitmap(bitmap);
        // Undoes the INVISIBLE set in onViewCreated.
        captchaFragment.captchaImage.setVisibility(View.VISIBLE);
    }
}
