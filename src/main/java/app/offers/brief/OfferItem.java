/*
 * Pairs a required offer with an optional map placemark, whose label, icon URL and discount or
 * money text BriefOffersView uses when binding a card.
 */
package app.offers.brief;

import com.yandex.mobile.drive.model.entity.Offer;

import app.welledex.model.MapPlacemark;

import kotlin.jvm.internal.Intrinsics;

public final class OfferItem {
  public final Offer offer;
  public final MapPlacemark brief;

  public OfferItem(Offer offer, MapPlacemark brief) {
    if (offer == null) {
      Intrinsics.checkNotNullParameter(null, "offer");
      throw null;
    }

    this.offer = offer;
    this.brief = brief;
  }
}
