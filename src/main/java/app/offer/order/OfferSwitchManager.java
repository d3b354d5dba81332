/*
 * Switches the current ride to another offer. switchOffer shows the carousel and requests a fresh
 * list tagged with a new request id, cancelling any earlier load. A picked offer goes through
 * showOffer to the owned OfferOrderController, whose acceptor calls switchOffer on the API config.
 * isAllowedAction is swapped as the state moves: a resetting check at creation, false for
 * fixed-point offers, and a resetting check again after a session starts or a reset runs. The
 * screen, state mover and listener are held weakly and skipped once collected.
 */
package app.offer.order;

import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class OfferSwitchManager implements app.ui.widget.OffersCarouselView.OffersListener {

	public final app.map.panel.DrivingMapLayout root;
	public final OfferSwitchManager.ManagerBackRef backListener;
	public final app.ui.widget.OffersCarouselView offerView;
	public final OfferOrderController orderController;
	/**
	 * Each value installed in this class except FalseSupplier calls resetState and returns true.
	 */
	public Function0<Boolean> isAllowedAction;
	public final WeakReference<app.screens.doc.BaseScreen> screenRef;
	public final WeakReference<app.drive.fueling.StateMover> stateMoverRef;
	public final WeakReference<OfferSwitchManager.OfferSwitchListener> listenerRef;
	/**
	 * Replaced by a new random UUID on each switchOffer, and that id is handed to the load
	 * callback.
	 */
	public String requestId;
	/**
	 * The pending offer-list request; switchOffer cancels it before starting another.
	 */
	public Job loadJob;

	/**
	 * All four arguments must be non-null. The order controller gets the switchOffer function
	 * reference as acceptor, the tariff-changing warning stage, request code -1 and a
	 * ride-evolution analytics event, so a successful switch ends in SessionCallback.
	 */
	public OfferSwitchManager(app.screens.doc.BaseScreen screen, app.map.panel.DrivingMapLayout root, app.drive.fueling.StateMover stateMover, OfferSwitchManager.OfferSwitchListener listener) {
		if (screen == null) {
			Intrinsics.checkNotNullParameter(null, "screen");
			throw null;
		}
		if (root == null) {
			Intrinsics.checkNotNullParameter(null, "root");
			throw null;
		}
		if (stateMover == null) {
			Intrinsics.checkNotNullParameter(null, "stateMover");
			throw null;
		}
		if (listener == null) {
			Intrinsics.checkNotNullParameter(null, "listener");
			throw null;
		}
		this.root = root;
		this.backListener = new OfferSwitchManager.ManagerBackRef(new WeakReference<>(this));
		this.offerView = new app.ui.widget.OffersCarouselView(this.root.getContext(), this, null, 4);
		this.screenRef = new WeakReference<>(screen);
		this.stateMoverRef = new WeakReference<>(stateMover);
		this.listenerRef = new WeakReference<>(listener);
		// Lets the landing host open a URL through showMessage.
		final class MessageCallback extends Lambda implements Function1 {
			public MessageCallback() {
				super(1);
			}

			@Override
			public Object invoke(Object o1) {
				String url = (String) o1;
				OfferSwitchManager.this.showMessage(url);
				return Unit.INSTANCE;
			}
		}
		// Runs after a successful switch: it notifies the listener, installs a reset action,
		// detaches the back listener and shows the session. The mover must be a MapPresenter or
		// the cast throws.
		final class SessionCallback extends Lambda implements Function1 {
			public SessionCallback() {
				super(1);
			}

			@Override
			public Object invoke(Object o1) {
				Session session = (Session) o1;
				if (session == null) {
					Intrinsics.checkNotNullParameter(null, "it");
					throw null;
				}
				OfferSwitchManager manager = OfferSwitchManager.this;
				OfferSwitchListener switchListener = manager.listenerRef.get();
				if (switchListener != null) {
					switchListener.onSessionStarted(session);
				}
				manager.isAllowedAction = new ResetStateAction(manager);
				((app.address.picker.OfferMapPresenter) manager.root.getFixPointController()).callback = null;
				app.drive.fueling.StateMover mover = manager.stateMoverRef.get();
				if (mover != null) {
					((app.main.MapPresenter) mover).showSession(true, session);
				}
				return Unit.INSTANCE;
			}
		}
		app.map.panel.DrivingMapLayout drivingMapLayout = this.root;
		app.map.panel.DrivingMapLayout drivingMapLayout2 = this.root;
		SessionCallback sessionCallback = new SessionCallback();
		OfferOrderController orderController = new OfferOrderController(screen, drivingMapLayout2, new SwitchOfferReference(app.api.ApiConfig.INSTANCE), app.quarenor.WarningsPresenter.Stage.TariffChanging, new app.quarenor.IntroScreenHost(drivingMapLayout.getOverlayLayout(), (Function1) new MessageCallback()), new app.quarenor.LandingActionHandler(screen), new app.quarenor.WarningsPresenter(), -1, app.accounts.Metrica.MetricaEvent.RideCarEvolution, sessionCallback);
		this.orderController = orderController;
		final class ResetCallback extends Lambda implements Function0 {
			public ResetCallback() {
				super(0);
			}

			@Override
			public Object invoke() {
				OfferSwitchManager.resetState(OfferSwitchManager.this);
				return true;
			}
		}
		ResetCallback callback = new ResetCallback();
		this.isAllowedAction = callback;
		String string = UUID.randomUUID().toString();
		Intrinsics.checkNotNullExpressionValue(string, "UUID.randomUUID().toString()");
		this.requestId = string;
	}

	/**
	 * Notifies the listener if it is still alive, installs ResetSwitchAction so later checks keep
	 * resetting, and drops the map presenter's back callback; it always returns true.
	 */
	public static final boolean resetState(OfferSwitchManager manager) {
		OfferSwitchListener listener = manager.listenerRef.get();
		if (listener != null) {
			listener.onOffersReset();
		}
		manager.isAllowedAction = new ResetSwitchAction(manager);
		((app.address.picker.OfferMapPresenter) manager.root.getFixPointController()).callback = null;
		return true;
	}

	public static final app.ui.widget.OffersCarouselView getOfferView(OfferSwitchManager manager) {
		return manager.offerView;
	}

	/**
	 * True when the panel's current view equals the carousel; the comparison tolerates null.
	 */
	public final boolean isOffersShown() {
		boolean equal = Intrinsics.areEqual(this.offerView, this.root.getScroll().getView());
		return equal;
	}

	/**
	 * Opens the panel fully with zero preview height and shows the fixed-price sheet again, which
	 * the carousel's panel (main controls hidden) fades out, so a fixed-price offer opens it seen.
	 */
	public final void showOffers() {
		app.map.panel.HeaderSlideView scroll = this.root.getScroll();
		app.map.panel.HeaderSlideView.PanelState startState = app.map.panel.HeaderSlideView.PanelState.Opened;
		scroll.setStartState(startState);
		this.root.getScroll().setPreviewHeight(0);
		OfferSwitchManager.OfferSwitchListener offerSwitchListener = this.listenerRef.get();
		if (offerSwitchListener != null) {
			offerSwitchListener.onLandingChanged(this.offerView);
		}
		((app.address.picker.OfferMapPresenter) this.root.getFixPointController()).cameraController.setVisibleAnimated(true);
	}

	/**
	 * The argument is the id sent to createOffer, while the field gets a fresh UUID that
	 * ScrollIfCurrent receives. The carousel shows loading before the old job is cancelled and the
	 * new one started.
	 */
	public final void switchOffer(String requestId) {
		this.showOffers();
		String newRequestId = UUID.randomUUID().toString();
		Intrinsics.checkNotNullExpressionValue(newRequestId, "UUID.randomUUID().toString()");
		this.requestId = newRequestId;
		this.offerView.showLoading();
		Job job = this.loadJob;
		if (job != null) {
			job.cancel((CancellationException) null);
		}
		job = app.api.ApiConfig.INSTANCE.createOffer(requestId, null, null, null, new ScrollIfCurrent(this, newRequestId));
		this.loadJob = job;
	}

	/**
	 * Fixed-point offers install FalseSupplier and route the map presenter's callback to the weak
	 * back reference; other offers install a resetting check and clear that callback. Either way
	 * the controller then decides whether to frame the offer or order it.
	 */
	public void showOffer(Offer offer, app.welledex.model.PointLabel startPoint) {
		if (offer == null) {
			Intrinsics.checkNotNullParameter(null, "offer");
			throw null;
		}
		if (offer.isFixPoint()) {
			this.isAllowedAction = FalseSupplier.instance;
			app.address.picker.ZoneStyle fixPointController = this.root.getFixPointController();
			OfferSwitchManager.ManagerBackRef managerBackRef = this.backListener;
			app.address.picker.OfferMapPresenter offerMapPresenter = (app.address.picker.OfferMapPresenter) fixPointController;
			offerMapPresenter.callback = managerBackRef;
		}
		else {
			final class OfferResetCallback extends Lambda implements Function0 {
				public OfferResetCallback() {
					super(0);
				}

				@Override
				public Object invoke() {
					OfferSwitchManager.resetState(OfferSwitchManager.this);
					return true;
				}
			}
			this.isAllowedAction = new OfferResetCallback();
			app.address.picker.ZoneStyle fixPointController2 = this.root.getFixPointController();
			app.address.picker.OfferMapPresenter offerMapPresenter2 = (app.address.picker.OfferMapPresenter) fixPointController2;
			offerMapPresenter2.callback = null;
		}
		this.orderController.selectOffer(offer, startPoint);
	}

	/**
	 * Does nothing when the screen or its activity is gone.
	 */
	public void showMessage(String url) {
		app.screens.doc.BaseScreen screen = this.screenRef.get();
		app.ScreenActivity screenActivity = screen != null ? screen.getActivity() : null;
		if (screenActivity != null) {
			app.main.WebScreen.Companion.open(screenActivity, url);
		}
	}

	public interface OfferSwitchListener {
		void onSessionStarted(Session session);

		void onLandingChanged(app.map.panel.ViewStyle view);

		void onDismiss();

		void onOffersReset();
	}

	/**
	 * Back callback set on the map presenter for fixed-point offers; it holds the manager weakly,
	 * so the presenter does not keep it alive.
	 */
	public static final class ManagerBackRef implements app.address.picker.ZoneStyle.Callback2 {
		public final WeakReference<OfferSwitchManager> managerRef;

		public ManagerBackRef(WeakReference<OfferSwitchManager> managerRef) {
			if (managerRef == null) {
				Intrinsics.checkNotNullParameter(null, "manager");
				throw null;
			}
			this.managerRef = managerRef;
		}
	}
}
