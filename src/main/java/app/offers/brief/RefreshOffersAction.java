/*
 * Deferred action that asks OfferCardView to order the current offer, using the label of the
 * captured map placemark.
 */
package app.offers.brief;

import app.welledex.model.MapPlacemark;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshOffersAction extends Lambda<Unit> implements Function0<Unit> {
	
	public final OfferCardView presenter;
	public final MapPlacemark item;
	
	public RefreshOffersAction(final MapPlacemark item, final OfferCardView presenter) {
		super(0);
		this.item = item;
		this.presenter = presenter;
	}
	
	@Override
	public Unit invoke() {
		OfferCardView.orderCurrentOffer(presenter, item.label);
		return Unit.INSTANCE;
	}
	
}
