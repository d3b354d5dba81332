/*
 * Handles the registration button inside the social buttons block by sending it to
 * IdentifierFragment.onRegistrationClick, which navigates to a registration track.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import android.view.View;

public final class RegistrationClickListener implements View.OnClickListener {
    public final IdentifierFragment fragment;

    public RegistrationClickListener(IdentifierFragment identifierFragment) {
        this.fragment = identifierFragment;
    }

    @Override
    public final void onClick(View view) {
        IdentifierFragment.onRegistrationClick(fragment);
    }
}
