/*
 * Callback for the result of unbinding a card, created by DeleteCardRef. A true result hides the
 * loader and removes each card view whose id matches cardId. If the removed card was the default,
 * the first remaining card is then made active through onActive. The empty label is shown only
 * when no card views remain. Any other result, including null, hides the loader and shows
 * cant_unbind_card. Nothing happens if the weakly held screen is gone.
 */
package app.card.bind;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ScreenActivity;
import app.ViewIds;
import app.keys.AlertDialogHelper;
import app.ui.util.ViewUtilsKt;
import app.cards.CreditCardView;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.R;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardListLoader extends Lambda implements Function1 {
    public final CardsListScreen owner;
    public final WeakReference screenRef;
    public final String cardId;
    public final boolean isDefaultCard;

    public CardListLoader(CardsListScreen owner, WeakReference screenRef, String cardId, boolean isDefaultCard) {
        super(1);
        this.owner = owner;
        this.screenRef = screenRef;
        this.cardId = cardId;
        this.isDefaultCard = isDefaultCard;
    }

    @Override
    public Object invoke(Object o1) {
        Boolean done = (Boolean) o1;
        CardsListScreen self = (CardsListScreen) screenRef.get();
        if (self != null) {
            // Comparing against TRUE treats both null and false as failure.
            if (Intrinsics.areEqual(done, Boolean.valueOf(true))) {
                self.hideLoader();
                for (Iterator iterator = kotlin.sequences.SequencesKt.filter(self.getCardItems(), new CardIdMatcher(this, done)).iterator(); iterator.hasNext();) {
                    CreditCardView cardView = (CreditCardView) iterator.next();
                    ViewUtilsKt.removeFromParent(cardView);
                }
                if (isDefaultCard) {
                    // This runs after the removal above, so the deleted card cannot be chosen; if
                    // no cards remain, nothing is activated.
                    CreditCardView lastView = kotlin.sequences.SequencesKt.firstOrNull(self.getCardItems());
                    if (lastView != null) {
                        Card card = lastView.getCard();
                        if (card != null) {
                            String id = card.getId();
                            if (id != null) {
                                // Activation goes through the strongly held owner, not through
                                // self.
                                CardsListScreen.onActive(owner, id);
                            }
                        }
                    }
                }
                AppCompatTextView emptyView = self.view.findViewById(ViewIds.empty);
                // Checked after removal: deleting the only card leaves no items, so the empty
                // label becomes visible.
                emptyView.setVisibility(kotlin.sequences.SequencesKt.any(self.getCardItems()) ? View.GONE : View.VISIBLE);
            } else {
                self.hideLoader();
                ScreenActivity activity = self.getActivity();
                if (activity != null) {
                    AlertDialogHelper alerts = activity.getAlertDialog();
                    if (alerts != null) {
                        alerts.showMessage(R.string.cant_unbind_card);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
