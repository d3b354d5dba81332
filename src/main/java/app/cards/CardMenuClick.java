/*
 * Tap handler for a card's dots button. On an active card it deletes at once by passing the card
 * id to onDelete. Otherwise it opens a popup menu anchored on the dots, wired to
 * CardMenuItemListener for item choices and CardPopupDismissListener for dismissal. It records
 * that menu in the view's popupMenu so only one menu is open at a time.
 */
package app.cards;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import app.ViewIds;
import app.location.ui.CallbackHolder2;
import app.location.ui.ValueCallbackHolder;
import com.yandex.auth.wallet.api.Card;
import com.yandex.metrica.YandexMetrica;
import com.yandex.mobile.drive.R;
import androidx.appcompat.widget.PopupMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardMenuClick extends Lambda<Unit> implements Function0<Unit> {

    public CardMenuClick(CreditCardView cardView) {
        super(0);
        this.card = cardView;
    }

    @Override
    public Unit invoke() {
        // The active state is read from the check mark's visibility; an active view without a card
        // or a card id does nothing on tap.
        if (card.getActive()) {
            Card current = card.getCard();
            if (current != null) {
                String id = current.getId();
                if (id != null) {
                    card.getOnDelete().invoke(id);
                }
            }
        } else {
            CreditCardView view = card;
            ImageView dots = (ImageView) view.findCachedView(ViewIds.dots);
            Intrinsics.checkExpressionValueIsNotNull(dots, "dots");
            // Any earlier menu is dismissed before a new one replaces it in popupMenu.
            PopupMenu previous = view.popupMenu;
            if (previous != null) {
                previous.dismiss();
            }
            Context context = view.getContext();
            Intrinsics.checkExpressionValueIsNotNull(context, "context");
            CardMenuItemListener itemListener = new CardMenuItemListener(view);
            CardPopupDismissListener dismissListener = new CardPopupDismissListener(view);
            // menu stays null if building or showing the popup throws, so popupMenu is cleared
            // rather than left pointing at a menu that never opened.
            PopupMenu menu = null;
            try {
                // The theme wrapper applies the overlap-anchor popup style to this menu only.
                PopupMenu popup = new PopupMenu(new ContextThemeWrapper(context, R.style.PopupMenuOverlapAnchor), dots);
                popup.inflate(R.menu.card);
                popup.setOnMenuItemClickListener(new CallbackHolder2(R.menu.card, itemListener, dismissListener));
                popup.setOnDismissListener(new ValueCallbackHolder(dismissListener));
                popup.show();
                menu = popup;
            } catch (Throwable error) {
                // failures while reporting are ignored
                try {
                    String message = error.getMessage();
                    // A throwable without a message is still reported, under the text "empty
                    // message".
                    YandexMetrica.reportError(message == null ? "empty message" : message, error);
                } catch (Throwable ignored) {
                }
            }
            view.popupMenu = menu;
        }
        return Unit.INSTANCE;
    }

    public final CreditCardView card;
}
