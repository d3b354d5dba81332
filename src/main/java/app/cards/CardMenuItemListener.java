/*
 * Handles a choice in a card's popup menu: the delete item sends the card id to onDelete, and the
 * active item sends it to onActive.
 */
package app.cards;

import android.view.MenuItem;

import com.yandex.auth.wallet.api.Card;
import com.yandex.mobile.drive.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardMenuItemListener extends Lambda<Unit> implements Function1<MenuItem, Unit> {
  @Override public Unit invoke(MenuItem item) {
    Intrinsics.checkParameterIsNotNull(item, "item");
    Card card = cardView.getCard();
    // Nothing happens when the view has no card, the card has no id, or the chosen item is neither
    // of the two ids.
    if (card != null) {
      String id = card.getId();
      if (id != null) {
        if (item.getItemId() == R.id.card_delete) {
          cardView.getOnDelete().invoke(id);
        } else if (item.getItemId() == R.id.card_active) {
          cardView.getOnActive().invoke(id);
        }
      }
    }
    return Unit.INSTANCE;
  }

  public final CreditCardView cardView;

  public CardMenuItemListener(CreditCardView card) {
    super(1);
    this.cardView = card;
  }

}
