/*
 * Forwards a tap to AuthSdkFragment.retryLogin, which reruns the presenter from its current step.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.view.View;

public final class RetryClickListener implements View.OnClickListener {

    public final AuthSdkFragment fragment;

    public RetryClickListener(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AuthSdkFragment.retryLogin(this.fragment);
    }
}
