/*
 * Forwards a tap to AuthSdkFragment.declineConsent, which resets the view state and reports the
 * decline without changing the step.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.view.View;

public final class DeclineClickListener implements View.OnClickListener {

    public final AuthSdkFragment fragment;

    public DeclineClickListener(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AuthSdkFragment.declineConsent(this.fragment);
    }
}
