package app.offers.brief;

import app.welledex.model.MapPlacemark;

import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Deferred action: when invoked, sends the card's current order again for the placemark's label.
 */
public final class RefreshOffersAction extends Lambda implements Function0<Unit> {
	
	public final OfferCardView presenter;
	public final MapPlacemark item;
	
	public RefreshOffersAction(final MapPlacemark item, final OfferCardView presenter) {
		super(0);
		this.item = item;
		this.presenter = presenter;
	}
	
	@Override
	public Unit invoke() {
		OfferCardView.dispatchCurrentOrder(presenter, item.label);
		return Unit.INSTANCE;
	}
	
}
