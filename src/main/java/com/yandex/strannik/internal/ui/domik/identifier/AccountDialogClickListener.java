/*
 * Relays the positive button of the unknown-phone warning dialog to
 * IdentifierFragment.onRegistrationConfirmed, passing the track that was captured when the dialog
 * was built.
 */
package com.yandex.strannik.internal.ui.domik.identifier;

import android.content.DialogInterface;

import com.yandex.strannik.internal.ui.domik.AuthTrack;

public final class AccountDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * The track whose phone number the dialog showed; registration uses it.
     */
    public final AuthTrack account;
    public final IdentifierFragment fragment;

    public AccountDialogClickListener(IdentifierFragment identifierFragment, AuthTrack authTrack) {
        this.fragment = identifierFragment;
        this.account = authTrack;
    }

    @Override
    public final void onClick(DialogInterface di, int i) {
        IdentifierFragment.onRegistrationConfirmed(fragment, account);
    }
}
