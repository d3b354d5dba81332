/*
 * Sequence filter used by BriefOffersView.layoutChildren to keep only visible cards; it throws on
 * a null element. The untyped invoke casts its argument to OfferBriefView and boxes the result.
 */
package app.offers.brief;

import app.ui.util.ViewUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisibleOfferViewPredicate extends Lambda implements Function1 {
  public static final VisibleOfferViewPredicate INSTANCE = new VisibleOfferViewPredicate();

  public VisibleOfferViewPredicate() {
    super(1);
  }

  public final boolean invoke(OfferBriefView it) {
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }

    return ViewUtilsKt.isViewVisible(it);
  }

  @Override
  public Object invoke(Object view) {
    return invoke((OfferBriefView)view);
  }
}
