/*
 * Handles the reply to an order request. A reply carrying a session stores it, unlocks the panel,
 * resets fix-point mode, hands the session to onOrder and reports an analytics event. Any other
 * reply unlocks the panel and then either opens the card list for a payment error or shows a
 * cannot-order alert, resetting fix-point mode first when the error requires it. UI steps go
 * through the weak reference and are skipped once the controller is collected, while onOrder and
 * the event use the strong owner.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Model;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderResultHandler extends Lambda implements Function1 {
	public final OfferOrderController owner;
	public final WeakReference ownerRef;
	public final Offer offer;

	public OrderResultHandler(OfferOrderController owner, WeakReference weakReference, Offer offer) {
		super(1);
		this.owner = owner;
		this.ownerRef = weakReference;
		this.offer = offer;
	}

	@Override
	public Object invoke(Object p1) {
		app.api.ApiResult result = (app.api.ApiResult) p1;
		com.yandex.mobile.drive.model.entity.Error error = null;
		Object value = null;
		Session session;
		if (result != null) {
			session = (Session) result.value;
		}
		else {
			session = null;
		}
		// Example: a reply with a null value and a payment-required error takes the card path; a
		// null reply takes the alert path.
		if (session != null) {
			OfferOrderController controller = (OfferOrderController) ownerRef.get();
			app.drive.common.AppPrefs.INSTANCE.setSession((Session) result.value);
			if (controller != null) {
				controller.unlock();
			}
			if (controller != null) {
				controller.resetFixPointMode();
			}
			owner.onOrder.invoke(session);
			Car car = offer.car;
			// A car that has only future availability reports FutureCarBooked instead of the
			// controller's event. The model name and offer type are sent, with an empty string for
			// each one that is missing.
			app.drive.common.AnalyticsReporter.AnalyticsEventName eventName = car != null && car.getHasOnlyFuture() ? app.accounts.Metrica.MetricaEvent.FutureCarBooked : owner.event;
			app.drive.common.AnalyticsReporter instance = app.drive.common.AnalyticsReporter.INSTANCE;
			Pair[] arr = new Pair[2];
			Car offerCar = offer.car;
			if (offerCar != null) {
				Model model = offerCar.getModel();
				if (model != null) {
					value = model.getName();
				}
			}
			Object modelValue = value == null ? "" : value;
			arr[0] = new Pair<>("model", modelValue);
			String type = offer.type;
			String typeValue = type == null ? "" : type;
			arr[1] = new Pair<>("type", typeValue);
			app.drive.common.AnalyticsReporter.reportEvent$default(instance, eventName, null, null, kotlin.collections.MapsKt.mapOf(arr), 6);
		}
		else {
			OfferOrderController controller = (OfferOrderController) ownerRef.get();
			if (controller != null) {
				controller.unlock();
			}
			com.yandex.mobile.drive.model.entity.Error paymentError;
			// Payment-required errors reset fix-point mode and open the card list, whose action
			// retries startOrder with the same offer.
			if (result != null && (paymentError = result.error) != null && paymentError.isPaymentRequired()) {
				OfferOrderController resetTarget = (OfferOrderController) ownerRef.get();
				if (resetTarget != null) {
					resetTarget.resetFixPointMode();
				}
				OfferOrderController cardsTarget = (OfferOrderController) ownerRef.get();
				if (cardsTarget != null) {
					Offer offer2 = this.offer;
					app.ScreenActivity activity = cardsTarget.getActivity();
					if (activity != null) {
						WeakReference weakRef2 = new WeakReference<>(cardsTarget);
						activity.showScreen(new app.card.bind.CardsListScreen(activity, new OfferOrderAction(weakRef2, offer2)), true);
					}
				}
			}
			else {
				// A null result skips the reset and still shows the alert, with a null error.
				if (result != null) {
					com.yandex.mobile.drive.model.entity.Error resetError = result.error;
					if (resetError != null && resetError.requiresReset()) {
						OfferOrderController resetTarget = (OfferOrderController) ownerRef.get();
						if (resetTarget != null) {
							resetTarget.resetFixPointMode();
						}
					}
				}
				OfferOrderController alertTarget = (OfferOrderController) ownerRef.get();
				if (alertTarget != null) {
					app.ScreenActivity activity = alertTarget.getActivity();
					if (activity != null) {
						app.keys.AlertDialogHelper alertDialogHelper = activity.getAlertDialog();
						if (alertDialogHelper != null) {
							if (result != null) {
								error = result.error;
								value = error;
							}
							app.keys.AlertDialogHelper.showError$default(alertDialogHelper, error, com.yandex.mobile.drive.R.string.cant_order, 0, null, 12);
						}
					}
				}
			}
		}
		return Unit.INSTANCE;
	}
}
