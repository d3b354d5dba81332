package com.yandex.auth.wallet.cardbinding;

import java.util.List;

import androidx.lifecycle.Observer;

import com.yandex.auth.wallet.api.Card;

/**
 * LiveData observer that passes each emitted card list to CardManagementFragment.showCards.
 */
public final class PaymentDataObserver implements Observer<List<Card>> {

    public static Observer<List<Card>> create(CardManagementFragment screen) {
        return new PaymentDataObserver(screen);
    }

    public final CardManagementFragment screen;

    public PaymentDataObserver(CardManagementFragment screen) {
        this.screen = screen;
    }

    @Override public final void onChanged(List<Card> cards) {
        CardManagementFragment.showCards(screen, cards);
    }
}
