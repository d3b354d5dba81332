/*
 * Looks through a list of wallet cards for the first card whose id equals the stored card id, then
 * reports the outcome to a two-argument callback. The first argument is true or false once a list
 * exists and null when no list arrived; the second is the matching card or null.
 */
package d.a.a.a.h.wallet;

import com.yandex.auth.wallet.api.Card;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardMatchCallback extends Lambda implements Function1 {
    public final Function2 callback;
    public final String cardId;

    public CardMatchCallback(Function2 callback, String cardId) {
        super(1);
        this.callback = callback;
        this.cardId = cardId;
    }

    @Override
    public final Object invoke(Object cards) {
        List cardList = (List) cards;
        Object match = null;
        if (cardList != null) {
            Iterator iterator = cardList.iterator();
            while (iterator.hasNext()) {
                Object candidate = iterator.next();
                // The comparison is null-safe, so a null stored id matches a card whose id is also
                // null.
                if (Intrinsics.areEqual(((Card) candidate).getId(), cardId)) {
                    match = candidate;
                    break;
                }
            }
            Card card = (Card) match;
            callback.invoke(card != null, card);
        } else {
            callback.invoke(null, null);
        }
        return Unit.INSTANCE;
    }
}
