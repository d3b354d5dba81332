/*
 * Deferred action that dispatches an order for one captured offer through the presenter, passing
 * the label of the captured placemark.
 */
package app.offers.brief;

import app.welledex.model.MapPlacemark;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectOfferAction extends Lambda<Unit> implements Function0<Unit> {
	
	public final OfferCardView presenter;
	public final Offer offer;
	public final MapPlacemark item;
	
	public SelectOfferAction(
		final OfferCardView presenter,
		final Offer offer,
		final MapPlacemark item
	) {
		super(0);
		this.presenter = presenter;
		this.offer = offer;
		this.item = item;
	}
	
	@Override
	public Unit invoke() {
		presenter.dispatchOrder(offer, item.label);
		return Unit.INSTANCE;
	}
}
