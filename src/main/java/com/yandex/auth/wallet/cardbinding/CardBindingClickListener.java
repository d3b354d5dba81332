/*
 * Click listener for the main add-card button; it keeps the fragment and hands each click, with
 * its view, to onCardBindingClick, which opens the card binding screen for a result.
 */
package com.yandex.auth.wallet.cardbinding;

import android.view.View;

public final class CardBindingClickListener implements View.OnClickListener {

    public final CardManagementFragment fragment;

    public static View.OnClickListener create(final CardManagementFragment fragment) {
        return new CardBindingClickListener(fragment);
    }

    public CardBindingClickListener(final CardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        CardManagementFragment.onCardBindingClick(fragment, v);
    }
}
