/*
 * Callback run after the card list reloads following a card addition. When the reload reports
 * success and the screen still exists, it selects the newly added card on that screen.
 */
package app.card.bind;

import app.accounts.Wallet;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardAddedHandler extends Lambda implements Function1 {
    public final WeakReference reference;
    public final Wallet.Companion.NewCard result;

    public CardAddedHandler(WeakReference<CardsListScreen> ref, Wallet.Companion.NewCard newCard) {
        super(1);
        this.reference = ref;
        this.result = newCard;
    }

    @Override
    public Object invoke(Object p1) {
        // The Boolean comes from loadCards and is true only when a card list arrived, so a failed
        // reload selects nothing.
        if (((Boolean) p1).booleanValue()) {
            CardsListScreen scr = (CardsListScreen) this.reference.get();
            if (scr != null) {
                CardsListScreen.selectCard(scr, this.result.getCardId());
            }
        }
        return Unit.INSTANCE;
    }
}
