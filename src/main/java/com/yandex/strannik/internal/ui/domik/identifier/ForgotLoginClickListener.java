/*
 * Routes taps on the forgot-login button to IdentifierFragment.onForgotLoginClick, which reports
 * the event and opens registration with its flag set.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import android.view.View;

public final class ForgotLoginClickListener implements View.OnClickListener {
    public final IdentifierFragment fragment;

    public ForgotLoginClickListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onClick(View view) {
        IdentifierFragment.onForgotLoginClick(fragment);
    }
}
