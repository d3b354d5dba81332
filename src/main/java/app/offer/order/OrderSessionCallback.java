/*
 * Continues startOrder once the current session arrives. A missing result or value falls back to
 * the session stored in app prefs, which is then written back. If the controller is still alive,
 * warnings for its stage label and the offer id are loaded and passed to a LandingsRequestHandler
 * built from this callback and the session.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OrderSessionCallback extends Lambda implements Function1 {
	public final WeakReference reference;
	public final Offer offer;

	public OrderSessionCallback(WeakReference weakReference, Offer offer) {
		super(1);
		this.reference = weakReference;
		this.offer = offer;
	}

	@Override
	public Object invoke(Object object) {
		app.api.ApiResult result = (app.api.ApiResult) object;
		Session session;
		if (result == null || (session = (Session) result.value) == null) {
			session = app.drive.common.AppPrefs.INSTANCE.getSession();
		}
		app.drive.common.AppPrefs.INSTANCE.setSession(session);
		// Nothing more happens when the controller has been collected.
		OfferOrderController controller = (OfferOrderController) this.reference.get();
		if (controller != null) {
			Intrinsics.checkNotNullExpressionValue(controller, "ref.get() ?: return@currentSession");
			String offerId = this.offer.id;
			LandingsRequestHandler handler = new LandingsRequestHandler(this, session);
			controller.warningLandingLoader.loadWarnings(controller.warningEvent.label, offerId, new ListCallbackAdapter(handler));
		}
		return Unit.INSTANCE;
	}
}
