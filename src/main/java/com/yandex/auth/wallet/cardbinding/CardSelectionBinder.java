/*
 * Turns a CardAdapter card click into a call to the static CardManagementFragment.onCardSelected
 * for the screen captured at construction, passing the clicked Card along unchanged.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.adapter.CardAdapter;
import com.yandex.auth.wallet.api.Card;

public final class CardSelectionBinder implements CardAdapter.CardClickCallback {

    public static CardAdapter.CardClickCallback create(CardManagementFragment screen) {
        return new CardSelectionBinder(screen);
    }

    public final CardManagementFragment screen;

    public CardSelectionBinder(CardManagementFragment screen) {
        this.screen = screen;
    }

    @Override public final void onCardClick(Card card) {
        CardManagementFragment.onCardSelected(screen, card);
    }
}
