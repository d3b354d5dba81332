/*
 * Sends next-button taps to IdentifierFragment.onNextClick, which checks the typed login and
 * starts the matching authorization path.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import android.view.View;

public final class LoginSubmitClickListener implements View.OnClickListener {
    public final IdentifierFragment fragment;

    public LoginSubmitClickListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onClick(View view) {
        IdentifierFragment.onNextClick(fragment);
    }
}
