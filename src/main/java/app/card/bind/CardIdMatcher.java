/*
 * Predicate that CardListLoader uses to pick out the card views whose card id equals the loader's
 * cardId.
 */
package app.card.bind;

import app.cards.CreditCardView;

import com.yandex.auth.wallet.api.Card;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardIdMatcher extends Lambda implements Function1 {
    public final CardListLoader holder;

    public CardIdMatcher(CardListLoader holder, Boolean done) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Object invoke(Object o) {
        CreditCardView cardView = (CreditCardView) o;
        Card card = cardView.getCard();
        // areEqual is null-safe: a view without a card yields a null id, which matches only if the
        // loader's cardId is also null.
        return Intrinsics.areEqual(card != null ? card.getId() : null, holder.cardId);
    }
}
