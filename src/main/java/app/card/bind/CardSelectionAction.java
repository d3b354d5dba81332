/*
 * Tap handler for one card row on PayCardScreen. It checks the row whose card id equals cardId and
 * unchecks the others. It then shows the pay button and attaches a PayStartAction so that paying
 * uses this card.
 */
package app.card.bind;

import android.view.View;

import app.ViewIds;
import app.ui.util.ViewUtilsKt;
import app.cards.SelectableCardView;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.screens.card.PayAction;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardSelectionAction extends Lambda implements Function0 {
    public final String cardId;
    public final CardsListResultHandler cardRowsHandler;

    public CardSelectionAction(String cardId, SelectableCardView cardView, CardsListResultHandler cardRowsHandler, List cards) {
        super(0);
        this.cardId = cardId;
        this.cardRowsHandler = cardRowsHandler;
    }

    @Override
    public Object invoke() {
        PayCardScreen screen = cardRowsHandler.screen;
        String cardId = this.cardId;
        // Every row is visited, so the matching rows end up checked and all others unchecked; rows
        // without a card compare a null id and are unchecked.
        for (Iterator<SelectableCardView> iterator = screen.getCardItems().iterator(); iterator.hasNext();) {
            SelectableCardView cardView = iterator.next();
            Card card = cardView.getCard();
            cardView.setChecked(Intrinsics.areEqual(card != null ? card.getId() : null, cardId));
        }
        PayAction payView = screen.view.findViewById(ViewIds.pay);
        payView.setVisibility(View.VISIBLE);
        PayAction action = screen.view.findViewById(ViewIds.pay);
        // A new PayStartAction bound to this cardId is attached on every selection.
        ViewUtilsKt.tapDelayed(action, new PayStartAction(screen, cardId));
        return Unit.INSTANCE;
    }
}
