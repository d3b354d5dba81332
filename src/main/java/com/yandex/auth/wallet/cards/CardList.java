/*
 * Holds a list of Card objects built through CardListBuilder and can return the subset whose
 * isWalletCard check passes. The constructor takes the builder's list object itself, so the
 * builder and the CardList share one list.
 */
package com.yandex.auth.wallet.cards;

import com.yandex.auth.wallet.api.Card;

import java.util.ArrayList;
import java.util.List;

public class CardList {
    public final List<Card> cards;

    public CardList(CardList.CardListBuilder builder) {
        this.cards = CardList.CardListBuilder.getCards(builder);
    }

    private List<Card> getCards() {
        return cards;
    }

    /**
     * Returns a new list on each call, keeping the original order and leaving cards unchanged;
     * with no matches, or an empty list, the result is empty.
     */
    public final List<Card> getWalletCards() {
        List<Card> walletCards = new ArrayList<>();

        for (Card card : cards) {
            if (card.isWalletCard()) {
                walletCards.add(card);
            }
        }

        return walletCards;
    }

    @Override
    public String toString() {
        return CardList.class.getName() + "{cards=" + cards.toString() + "}";
    }

    public static final class CardListBuilder {
        public List<Card> cards = new ArrayList<>();


        private CardList.CardListBuilder addCard(Card card) {
            this.cards.add(card);

            return this;
        }

        public static List getCards(CardList.CardListBuilder builder) {
            return builder.cards;
        }

        private CardList build() {
            return new CardList(this);
        }
    }
}
