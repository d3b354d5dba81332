/*
 * Clears a card view's popupMenu when that menu is dismissed.
 */
package app.cards;

import androidx.appcompat.widget.PopupMenu;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardPopupDismissListener extends Lambda<Unit> implements Function1<PopupMenu, Unit> {
  @Override public Unit invoke(PopupMenu popup) {
    Intrinsics.checkParameterIsNotNull(popup, "it");
    // Only the menu currently stored is cleared, so a late dismissal of an older menu does not
    // drop a newer open one.
    if (Intrinsics.areEqual(popup, cardView.popupMenu)) {
      cardView.popupMenu = null;
    }
    return Unit.INSTANCE;
  }

  public final CreditCardView cardView;

  public CardPopupDismissListener(CreditCardView card) {
    super(1);
    this.cardView = card;
  }

}
