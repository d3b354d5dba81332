/*
 * Orders an offer from the driving map. startOrder locks the panel and fetches the current
 * session, and that callback loads warning landings for the offer. processLandings then shows the
 * first landing, or opens a support chat when one is resolved for the user, or calls the injected
 * acceptor with the offer id and hands the reply to OrderResultHandler. selectOffer decides
 * between framing the offer on the map first and ordering it at once. The screen and activity are
 * reached through a weak reference, so each UI step checks for null.
 */
package app.offer.order;

import android.location.Location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class OfferOrderController {

	public final app.map.panel.DrivingMapLayout root;
	/**
	 * Sends the order for an offer id and reports the result to the given callback; in this class
	 * it is called only when no landing and no chat is pending.
	 */
	public final Function2<String, Function1<? super app.api.ApiResult<Session>, Unit>, Job> acceptor;
	public final app.quarenor.WarningsPresenter.Stage warningEvent;
	public final app.quarenor.IntroScreenHost landingDialogBuilder;
	public final app.quarenor.LandingActionHandler landingActionProcessor;
	public final app.quarenor.WarningsPresenter warningLandingLoader;
	/**
	 * Passed to setLockAndScroll when startOrder locks the panel; the second lock in
	 * processLandings and the unlock both use -1 instead.
	 */
	public final int requestCode;
	public final app.drive.common.AnalyticsReporter.AnalyticsEventName event;
	/**
	 * Receives the new session after a successful order, before the analytics event is sent.
	 */
	public final Function1<Session, Unit> onOrder;
	/**
	 * Resolves a pending chat for the session user; a non-null result sends the flow to the chat
	 * screen instead of ordering.
	 */
	public final app.chat.queue.UserChatResolver tokenProvider;
	public final WeakReference<app.screens.doc.BaseScreen> screenRef;
	public final app.main.WelcomeRouter dialogFactory;

	/**
	 * Each reference argument is checked for null and raises the Kotlin null-parameter error. The
	 * screen must already have an activity, or the constructor throws, because the chat broker is
	 * taken from it.
	 */
	public OfferOrderController(app.screens.doc.BaseScreen screen, app.map.panel.DrivingMapLayout root, Function2<? super String, ? super Function1<? super app.api.ApiResult<Session>, Unit>, ? extends Job> acceptor, app.quarenor.WarningsPresenter.Stage warningEvent, app.quarenor.IntroScreenHost landingDialogBuilder, app.quarenor.LandingActionHandler landingActionProcessor, app.quarenor.WarningsPresenter warningLandingLoader, int requestCode, app.drive.common.AnalyticsReporter.AnalyticsEventName event, Function1<? super Session, Unit> onOrder) {
		if (screen == null) {
			Intrinsics.checkNotNullParameter(null, "screen");
			throw null;
		}
		if (root == null) {
			Intrinsics.checkNotNullParameter(null, "root");
			throw null;
		}
		if (acceptor == null) {
			Intrinsics.checkNotNullParameter(null, "acceptor");
			throw null;
		}
		if (warningEvent == null) {
			Intrinsics.checkNotNullParameter(null, "warningEvent");
			throw null;
		}
		if (landingDialogBuilder == null) {
			Intrinsics.checkNotNullParameter(null, "landingDialogBuilder");
			throw null;
		}
		if (landingActionProcessor == null) {
			Intrinsics.checkNotNullParameter(null, "landingActionProcessor");
			throw null;
		}
		if (warningLandingLoader == null) {
			Intrinsics.checkNotNullParameter(null, "warningLandingLoader");
			throw null;
		}
		if (event == null) {
			Intrinsics.checkNotNullParameter(null, "event");
			throw null;
		}
		if (onOrder == null) {
			Intrinsics.checkNotNullParameter(null, "onOrder");
			throw null;
		}
		this.root = root;
		this.acceptor = (Function2<String, Function1<? super app.api.ApiResult<Session>, Unit>, Job>) (Function2) acceptor;
		this.warningEvent = warningEvent;
		this.landingDialogBuilder = landingDialogBuilder;
		this.landingActionProcessor = landingActionProcessor;
		this.warningLandingLoader = warningLandingLoader;
		this.requestCode = requestCode;
		this.event = event;
		this.onOrder = (Function1<Session, Unit>) onOrder;
		app.ScreenActivity activity = screen.getActivity();
		if (activity == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		this.tokenProvider = com.yandex.mobile.drive.App.chatsServiceProvider(activity).getChatsDisplayBroker();
		this.screenRef = new WeakReference<>(screen);
		this.dialogFactory = new app.main.WelcomeRouter();
	}

	/**
	 * Sets the map presenter's close handler to the shared UnitProvider; the fix-point controller
	 * must be an OfferMapPresenter or the cast throws.
	 */
	public final void resetFixPointMode() {
		app.address.picker.ZoneStyle fixPointController = root.getFixPointController();
		app.address.picker.UnitProvider unit = app.address.picker.UnitProvider.INSTANCE;
		app.address.picker.OfferMapPresenter offerMapPresenter = (app.address.picker.OfferMapPresenter)
			fixPointController;
		offerMapPresenter.setOnClose(unit);
	}

	/**
	 * Locks the panel with this controller's request code, then fetches the current session.
	 * OrderSessionCallback continues through a weak reference, so a collected controller ends the
	 * flow there.
	 */
	public final void startOrder(Offer offer) {
		WeakReference reference = new WeakReference<>(this);
		int requestCode = this.requestCode;
		root.setLockAndScroll(true, requestCode);
		app.api.CoreService.instance.fetchCurrentSession(false, new OrderSessionCallback(reference, offer));
	}

	/**
	 * Returns null when the screen has been collected or has no activity.
	 */
	public final app.ScreenActivity getActivity() {
		app.screens.doc.BaseScreen screen = screenRef.get();
		return screen != null ? screen.getActivity() : null;
	}

	public final void unlock() {
		root.setLockAndScroll(false, -1);
	}

	/**
	 * A non-empty list shows only its first entry through the landing host and returns. That entry
	 * gets ActionCallback for its buttons, EmptyAction on reset and LandingCallback for the
	 * landing itself. A null or empty list goes on to the chat check and then to the order.
	 */
	public final void processLandings(List<app.quarenor.LandingEntry> list, Offer offer, Session session) {
		if (list != null && !list.isEmpty()) {
			// Only the copy has its first entry removed; ActionCallback keeps the original list.
			ArrayList arrayList = new ArrayList<>(list);
			app.quarenor.LandingEntry first = (app.quarenor.LandingEntry) arrayList.remove(0);
			app.quarenor.IntroScreenHost dialogBuilder = this.landingDialogBuilder;
			Intrinsics.checkNotNullParameter(first, "first");
			final ActionCallback onClick = new ActionCallback(this, session, list, offer);
			final EmptyAction onReset = EmptyAction.instance;
			final LandingCallback landingCallback = new LandingCallback(this, session, offer);
			final int n = 8;
			app.quarenor.IntroScreenHost.showLanding$default(dialogBuilder, first, offer.car, onClick, null, onReset, landingCallback, n);
			return;
		}
		WeakReference reference = new WeakReference<>(this);
		Session.User user;
		app.chat.queue.ChatDisplayRequest chatRequest;
		// A missing session or user skips the chat lookup, which leads straight to the order.
		if (session != null && (user = session.user) != null) {
			chatRequest = tokenProvider.resolveChat(user);
		}
		else {
			chatRequest = null;
		}
		// With a chat pending, the lock is released and fix-point mode is reset before the chat
		// screen opens; nothing is ordered.
		if (chatRequest != null) {
			unlock();
			resetFixPointMode();
			app.ScreenActivity activity = getActivity();
			if (activity != null) {
				app.support.chat.ChatScreenFactory chatScreenFactory = new app.support.chat.ChatScreenFactory(
					activity);
				activity.showScreen(chatScreenFactory.createScreen(
					dialogFactory,
					session,
					chatRequest), true);
			}
		}
		else {
			// Locks the panel again, with -1 as the code, while the acceptor's request runs;
			// OrderResultHandler unlocks it.
			root.setLockAndScroll(true, -1);
			acceptor.invoke(offer.id, new OrderResultHandler(this, reference, offer));
		}
	}

	/**
	 * Example: a fake fixed-point offer, or an intercity offer while the map presenter is not
	 * tracking, closes the panel and frames the offer on the map. A real fixed-point offer that is
	 * not intercity is ordered at once through startOrder.
	 */
	public final void selectOffer(Offer offer, app.welledex.model.PointLabel endPoint) {
		Point point = null;
		if (offer == null) {
			Intrinsics.checkNotNullParameter(null, "offer");
			throw null;
		}
		boolean isIntercity = offer.isIntercity();
		if (offer.isFixPoint() && Intrinsics.areEqual(offer.isFake, Boolean.valueOf(true))
				|| !((app.address.picker.OfferMapPresenter) this.root.getFixPointController()).isTracking() && isIntercity) {
			this.root.getScroll().close();
			// For intercity offers the given end point is replaced by the localized destination
			// name and point; either may be null when localizations or the point string are
			// missing.
			if (isIntercity) {
				Offer.Localizations localizations = offer.localizations;
				String destinationName = localizations != null ? localizations.getIntercityDestinationName() : null;
				String coordinates;
				app.welledex.model.GeoPoint destination;
				if (localizations != null && (coordinates = localizations.getIntercityDestinationPoint()) != null) {
					destination = d.i.a.b.e.r.f.e(coordinates, ",");
				}
				else {
					destination = null;
				}
				endPoint = new app.welledex.model.PointLabel(destinationName, destination);
			}
			app.address.picker.OfferMapPresenter top = (app.address.picker.OfferMapPresenter) this.root.getFixPointController();
			top.cameraController.showOffer(offer, endPoint);
			// City labels are turned off and the map parameters refreshed before padding is
			// applied.
			if (offer.isIntercity()) {
				top.mapView.setShowCities(false);
				top.mapView.refreshParameters();
			}
			top.applyPadding();
			if (offer.isIntercity()) {
				Offer.Localizations localizations = offer.localizations;
				String coordinates;
				Point destinationPoint;
				// The camera box spans the intercity destination and the last known location; with
				// no location the start point stays null.
				if (localizations != null && (coordinates = localizations.getIntercityDestinationPoint()) != null) {
					destinationPoint = d.i.a.b.e.r.f.c(coordinates, ",");
				}
				else {
					destinationPoint = null;
				}
				Location location = top.locationProvider.lastLocation;
				Point startPoint = location != null ? d.i.a.b.e.r.f.a(location) : point;
				app.cars.map.BoundingBoxAccumulator accumulator = new app.cars.map.BoundingBoxAccumulator();
				accumulator.include(destinationPoint);
				accumulator.include(startPoint);
				top.mapView.moveToBox(accumulator.boundingBox, true, NoOpAction.instance);
			}
			else {
				// Offers that are not intercity skip the box and only call afterMapReady with
				// null.
				top.mapView.afterMapReady(null);
			}
			// The offer's car is marked as selected in both the intercity and the other case.
			this.root.getMap().setSelectedCar(offer.car);
		}
		else {
			startOrder(offer);
		}
	}

	/**
	 * Takes a landing button's action type and overlay, both required to be non-null. It hands the
	 * type and session to the landing action handler with CallbackLambda7 callbacks built from
	 * this instance with codes 0, 2 and 1, in that argument order.
	 */
	public static final class ActionCallback extends Lambda implements Function2 {
		public final OfferOrderController owner;
		public final Session session;
		/** The landings of this step, the shown one first, and the offer they guard. */
		public final List<app.quarenor.LandingEntry> landings;
		public final Offer offer;

		public ActionCallback(OfferOrderController owner, Session session, List<app.quarenor.LandingEntry> landings, Offer offer) {
			super(2);
			this.owner = owner;
			this.session = session;
			this.landings = landings;
			this.offer = offer;
		}

		@Override
		public Object invoke(Object o1, Object o2) {
			app.quarenor.LandingInfo.CommonLanding.ButtonActionType actionType = (app.quarenor.LandingInfo.CommonLanding.ButtonActionType) o1;
			app.overlay.FadeOverlayView overlay = (app.overlay.FadeOverlayView) o2;
			if (actionType == null) {
				Intrinsics.checkNotNullParameter(null, "actionType");
				throw null;
			}
			if (overlay == null) {
				Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
				throw null;
			}
			app.quarenor.LandingActionHandler handler = owner.landingActionProcessor;
			Session actionSession = session;
			unnamed.CallbackLambda7 v1 = new unnamed.CallbackLambda7(0, this);
			unnamed.CallbackLambda7 v2 = new unnamed.CallbackLambda7(1, this);
			handler.handleAction(actionType, actionSession, v1, new unnamed.CallbackLambda7(2, this), v2);
			return Unit.INSTANCE;
		}
	}

	/**
	 * Only a phone-binding landing does anything: it opens the phone confirmation screen, whose
	 * accept action restarts the order for the same offer. A blank title keeps the screen's own
	 * title, and without an activity nothing opens.
	 */
	public static final class LandingCallback extends Lambda implements Function1 {
		public final OfferOrderController owner;
		public final Session session;
		public final Offer offer;

		public LandingCallback(OfferOrderController owner, Session session, Offer offer) {
			super(1);
			this.owner = owner;
			this.session = session;
			this.offer = offer;
		}

		@Override
		public Object invoke(Object o1) {
			app.quarenor.LandingInfo landingInfo = (app.quarenor.LandingInfo) o1;
			if (landingInfo == null) {
				Intrinsics.checkNotNullParameter(null, "landingInfo");
				throw null;
			}
			if (landingInfo instanceof app.quarenor.LandingInfo.PhoneBindingLanding) {
				OfferOrderController controller = owner;
				Session landingSession = session;
				String title = landingInfo.getTitle();
				LandingAcceptAction accept = new LandingAcceptAction(this);
				app.ScreenActivity activity = controller.getActivity();
				if (activity != null) {
					app.ui.phone.PhoneScreen phone = new app.ui.phone.ConfirmPhoneScreen(activity, landingSession, controller.dialogFactory, accept);
					if (!kotlin.text.StringsKt.isBlank((CharSequence) title)) {
						phone.titleView.setText(title);
					}
					activity.showScreen(phone, true);
				}
			}
			return Unit.INSTANCE;
		}
	}
}
