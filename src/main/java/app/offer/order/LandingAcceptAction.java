/*
 * Runs after the phone confirmation screen accepts. It calls startOrder on the landing callback's
 * controller with that callback's offer, so the order flow restarts from the session fetch and
 * warning load.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Offer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LandingAcceptAction extends Lambda implements Function0 {
	public final OfferOrderController.LandingCallback landingCallback;

	public LandingAcceptAction(OfferOrderController.LandingCallback landingCallback) {
		super(0);
		this.landingCallback = landingCallback;
	}

	@Override
	public Object invoke() {
		OfferOrderController.LandingCallback landingCallback = this.landingCallback;
		OfferOrderController offerOrderController = landingCallback.owner;
		Offer offer = landingCallback.offer;
		offerOrderController.startOrder(offer);
		return Unit.INSTANCE;
	}
}
