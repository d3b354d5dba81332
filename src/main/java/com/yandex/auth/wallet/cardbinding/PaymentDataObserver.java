/*
 * Holds one CardManagementFragment for its whole life and forwards each card-list emission to it
 * through the static onCardsChanged entry point. create returns the observer typed only as the
 * LiveData Observer interface.
 */
package com.yandex.auth.wallet.cardbinding;

import java.util.List;

import androidx.lifecycle.Observer;

import com.yandex.auth.wallet.util.Card2;

/**
 * LiveData observer that passes each emitted card list to CardManagementFragment.onCardsChanged.
 */
public final class PaymentDataObserver implements Observer<List<Card2>> {

    public static Observer<List<Card2>> create(CardManagementFragment screen) {
        return new PaymentDataObserver(screen);
    }

    /**
     * Fixed at construction, so a recreated screen needs its own observer to receive updates.
     */
    public final CardManagementFragment screen;

    public PaymentDataObserver(CardManagementFragment screen) {
        this.screen = screen;
    }

    @Override public final void onChanged(List<Card2> cards) {
        CardManagementFragment.onCardsChanged(screen, cards);
    }
}
