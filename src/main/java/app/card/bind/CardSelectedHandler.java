/*
 * Finishes a card selection on CardsListScreen once the current session has been fetched. A
 * returned session is saved to AppPrefs. Then, if the screen still exists, the loader is hidden
 * and only the chosen card's view is marked active; when onDone is set, it runs before the screen
 * is popped.
 */
package app.card.bind;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.model.entity.Session;

import app.ScreenActivity;
import app.api.ApiResult;
import app.drive.common.AppPrefs;
import app.cards.CreditCardView;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardSelectedHandler extends Lambda implements Function1 {
    public CardSelectedHandler(WeakReference ref, String cardId) {
        super(1);
        this.reference = ref;
        this.cardId = cardId;
    }
    public final WeakReference reference;
    public final String cardId;

    @Override
    public Object invoke(Object p1) {
        ApiResult<Session> result = (ApiResult)p1;
        Session session = null;
        if (result != null) {
            session = result.value;
        }
        // The session is saved even when the screen has already been collected.
        if (session != null) {
            AppPrefs.INSTANCE.setSession(session);
        }

        CardsListScreen self = (CardsListScreen) reference.get();
        if (self != null) {
            self.hideLoading();
            for (Iterator<CreditCardView> iterator = self.getCardItems().iterator(); iterator.hasNext();) {
                CreditCardView view = iterator.next();
                Card card;
                // Views without a card compare a null id, so they end up inactive unless cardId is
                // null. For example, cards a and b with cardId b leave only b active.
                view.setActive(Intrinsics.areEqual((card = view.getCard()) != null ? card.getId() : null, cardId));
            }

            if (CardsListScreen.getOnDone(self) != null) {
                CardsListScreen.getOnDone(self).invoke();
                final ScreenActivity it = self.getActivity();
                if (it != null) {
                    it.popScreen(true);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
