/*
 * Default onOffer handler for BriefOffersView: a shared no-op that accepts any label, including
 * null, but throws if the offer is null. The untyped invoke casts both arguments and returns Unit.
 */
package app.offers.brief;

import com.yandex.mobile.drive.model.entity.Offer;

import app.welledex.model.PointLabel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DefaultOfferAction extends Lambda implements Function2 {
  public static final DefaultOfferAction INSTANCE = new DefaultOfferAction();

  public DefaultOfferAction() {
    super(2);
  }

  public final void invoke(Offer offer, PointLabel label) {
    if (offer == null) {
      Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
      throw null;
    }
  }

  @Override
  public Object invoke(Object offer, Object label) {
    this.invoke((Offer)offer, (PointLabel)label);
    return Unit.INSTANCE;
  }
}
