/*
 * Callback for the loaded card list on PayCardScreen. A null list means loading failed: the empty
 * and attach views are hidden and the reload view is shown. Otherwise each card gets a
 * SelectableCardView in selectCardList, and each card with an id becomes tappable through
 * CardSelectionAction. In both cases the pay button and loader are then hidden. Finally onLoaded
 * receives whether the list was non-null.
 */
package app.card.bind;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ViewIds;
import app.ui.util.ViewUtilsKt;
import app.cards.SelectableCardView;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.screens.card.PayAction;
import com.yandex.mobile.drive.view.Loader;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardsListResultHandler extends Lambda implements Function1 {
    public final PayCardScreen screen;
    public final WeakReference screenRef;
    public final Context context;
    public final Function1 onLoaded;

    public CardsListResultHandler(PayCardScreen screen, WeakReference screenRef, Context context, Function1 onLoaded) {
        super(1);
        this.screen = screen;
        this.screenRef = screenRef;
        this.context = context;
        this.onLoaded = onLoaded;
    }

    @Override
    public Object invoke(Object o1) {
        List list = (List) o1;
        PayCardScreen self = (PayCardScreen) screenRef.get();
        if (self != null) {
            // Only null marks failure. An empty list takes the other branch, where the empty label
            // becomes visible if there are no card items.
            if (list == null) {
                AppCompatTextView emptyView = self.view.findViewById(ViewIds.empty);
                emptyView.setVisibility(View.GONE);
                AppCompatTextView attachView = self.view.findViewById(ViewIds.attach);
                attachView.setVisibility(View.GONE);
                ConstraintLayout reloadView = self.view.findViewById(ViewIds.reload);
                reloadView.setVisibility(View.VISIBLE);
            } else {
                for (Card card : (List<Card>) list) {
                    Context context = this.context;
                    SelectableCardView cardView = new SelectableCardView(context, null, 2);
                    LinearLayoutCompat cardList = self.view.findViewById(ViewIds.selectCardList);
                    LinearLayoutCompat cardListForCount = self.view.findViewById(ViewIds.selectCardList);
                    // new cards go before the last child of the list
                    cardList.addView(cardView, cardListForCount.getChildCount() - 1);
                    cardView.setCard(card);
                    String id = card.getId();
                    // Cards without an id are still shown, but tapping them selects nothing.
                    if (id != null) {
                        ViewUtilsKt.tapDelayed(cardView, new CardSelectionAction(id, cardView, this, list));
                    }
                }
                AppCompatTextView attachView = self.view.findViewById(ViewIds.attach);
                attachView.setVisibility(View.VISIBLE);
                AppCompatTextView emptyView = self.view.findViewById(ViewIds.empty);
                emptyView.setVisibility(kotlin.sequences.SequencesKt.any(screen.getCardItems()) ? View.GONE : View.VISIBLE);
                ConstraintLayout reloadView = self.view.findViewById(ViewIds.reload);
                reloadView.setVisibility(View.GONE);
            }
            PayAction payView = self.view.findViewById(ViewIds.pay);
            // The pay button stays hidden until a row is tapped, because CardSelectionAction makes
            // it visible.
            payView.setVisibility(View.GONE);
            Loader loaderView = self.view.findViewById(ViewIds.loader);
            loaderView.setVisibility(View.GONE);
        }
        // This runs outside the screen check, so the caller learns the outcome even when the
        // screen has been collected.
        onLoaded.invoke(Boolean.valueOf(list != null));
        return Unit.INSTANCE;
    }
}
