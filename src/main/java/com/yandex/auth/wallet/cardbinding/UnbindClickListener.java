/*
 * Item listener for the one-entry unbind dialog built by showUnbindDialog. It captures the card
 * the dialog was opened for, ignores which item was tapped, and passes that card to
 * onUnbindConfirmed, which shows removal progress and asks the view model to unbind it.
 */
package com.yandex.auth.wallet.cardbinding;

import android.content.DialogInterface;

import com.yandex.auth.wallet.api.Card;

public final class UnbindClickListener implements DialogInterface.OnClickListener {

    public final CardManagementFragment fragment;
    public final Card card;

    public static DialogInterface.OnClickListener create(final CardManagementFragment fragment,
                                                         final Card card) {
        return new UnbindClickListener(fragment, card);
    }

    public UnbindClickListener(final CardManagementFragment fragment, final Card card) {
        this.fragment = fragment;
        this.card = card;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        CardManagementFragment.onUnbindConfirmed(fragment, card);
    }
}
