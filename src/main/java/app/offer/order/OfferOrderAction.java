/*
 * Retries an order from the card list screen. It calls startOrder with the held offer only while
 * the controller is still reachable through the weak reference, and otherwise does nothing.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Offer;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfferOrderAction extends Lambda implements Function0 {
	public final WeakReference orderRef;
	public final Offer offer;

	public OfferOrderAction(WeakReference orderRef, Offer offer) {
		super(0);
		this.orderRef = orderRef;
		this.offer = offer;
	}

	@Override
	public Object invoke() {
		OfferOrderController controller = (OfferOrderController) this.orderRef.get();
		if (controller != null) {
			controller.startOrder(this.offer);
		}
		return Unit.INSTANCE;
	}
}
