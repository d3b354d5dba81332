/*
 * Adapter callback that turns a long click on a card into a selection: the fragment reports the
 * choice, sets a success result holding the card's id and finishes the activity.
 */
package com.yandex.auth.wallet.cardbinding;

import com.yandex.auth.wallet.adapter.CardAdapter;
import com.yandex.auth.wallet.api.Card;

public final class CardSelectListener implements CardAdapter.CardLongClickCallback {

    public final CardManagementFragment fragment;

    public static CardAdapter.CardLongClickCallback create(final CardManagementFragment fragment) {
        return new CardSelectListener(fragment);
    }

    public CardSelectListener(final CardManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCardLongClick(final Card card) {
        CardManagementFragment.onCardSelected(fragment, card);
    }
}
