/*
 * Forwards a tap to AuthSdkFragment.acceptConsent for the fragment it holds, which may move the
 * presenter on and reports the accept event.
 */
package com.yandex.strannik.internal.ui.authsdk;

import android.view.View;

public final class AcceptClickListener implements View.OnClickListener {

    public final AuthSdkFragment fragment;

    public AcceptClickListener(AuthSdkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        AuthSdkFragment.acceptConsent(this.fragment);
    }
}
