/*
 * Drives the map and slide-up panel while a session is active. An OrderedView holds the current
 * session and is the panel's default content, and an OfferSwitchManager swaps in offer views.
 * Session updates enter through setSession, which refreshes the heating indicator, car marker,
 * panel texts, tint and map pins. Location updates reach the OrderedView only between
 * refreshIfNeeded and cancelRefresh, which register and remove the location listener. Actions that
 * leave this screen go through the weakly held listener, cast to ActiveRidePresenter, and camera
 * moves are posted to the root layout with a 1000 ms delay.
 */
package app.drive.fueling;

import android.content.Context;
import android.location.Location;
import android.os.SystemClock;

import app.Dimens;
import app.ScreenActivity;
import app.core.ui.Throttler;
import app.api.ApiConfig;
import app.cars.map.BoundingBoxAccumulator;
import app.keys.OpenUrlAction;
import app.offer.order.OfferSwitchManager;
import app.accounts.Metrica.SessionEndReason;
import app.location.LocationBroadcaster;
import app.location.LocationObserver;
import app.main.AcceptanceAction;
import app.main.ActiveRidePresenter;
import app.main.ErrorDialogCallback;
import app.main.ErrorResultCallback;
import app.main.OpenCarAction;
import app.main.SessionStateAction;
import app.main.WebScreen;
import app.screens.doc.BaseScreen;
import app.screens.doc.DocScreen;
import app.map.panel.DrivingMapLayout;
import app.map.panel.HeaderSlideView;
import app.map.panel.ViewStyle;
import app.cards.MapScreen;
import app.ui.widget.OrderedView;
import app.ui.markup.TagFormatter;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passed as the listener to both OrderedView and OfferSwitchManager in the constructor, so their
 * events arrive in the overrides below.
 */
public final class RidePresenter extends ScreenPresenter implements OfferCallback, OrderedView.Listener, OfferSwitchManager.OfferSwitchListener {
    /**
     * The view the panel shows: the OrderedView by default, a landing view after onLandingChanged,
     * and the OrderedView again after resetScroll. getRouter returns it.
     */
    public ViewStyle content;
    /**
     * Held weakly so this presenter does not keep the listener alive; every use checks get() for
     * null first.
     */
    public final WeakReference<RideListener> listener;
    /**
     * The elapsedRealtime in ms when the heating indicator was started, or null once setSession
     * has stopped it.
     */
    public Long stopwatchStart;
    /**
     * Stays true until the first refreshIfNeeded that finds a map, so that call schedules exactly
     * one camera fit.
     */
    public boolean firstRun;
    public final LocationObserver locationListener;
    public final LocationBroadcaster locationProvider;
    public final OrderedView.PropertiesProvider mapChecker;
    /**
     * Passed to showCarAnimated; it is true only until the first session that has a car.
     */
    public boolean carIsNew;
    public final OfferSwitchManager statePresenter;
    /**
     * Throttles the countdown tick to 1000 ms; cancelRefresh drops a pending tick.
     */
    public final Throttler delayedTask;
    /**
     * Also the session store: getSession reads from it, so setSession must update it before
     * anything else reads the session.
     */
    public final OrderedView ridePresenter;
    public final DrivingMapLayout root;
    /**
     * Makes the next qualifying handleLocation move the camera even when checkDistance is false;
     * it is cleared after that one use.
     */
    public boolean forceMoveCamera;

    public interface RideListener {
    }

    public RidePresenter(Context context, LocationBroadcaster locationProvider, BaseScreen parent, DrivingMapLayout root, Session session, StateMover stateMover, RideListener listener) {
        super(parent);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (locationProvider == null) {
            Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        }
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }
        if (root == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        if (session == null) {
            Intrinsics.checkNotNullParameter(null, "session");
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
        this.locationProvider = locationProvider;
        this.root = root;
        this.listener = new WeakReference(listener);
        this.delayedTask = new Throttler(null, 1);
        // Created before the OrderedView because the OrderedView takes it. It reports the map
        // available only when getMap is non-null and the map is ready.
        this.mapChecker = new OrderedView.PropertiesProvider() {
            @Override
            public boolean isAvailable() {
                MapScreen map = getMap();
                return map != null && map.isMapReady();
            }
        };
        this.ridePresenter = new OrderedView(context, this.locationProvider, this, this.mapChecker);
        this.statePresenter = new OfferSwitchManager(parent, this.root, stateMover, this);
        // Forwards each non-null location to the OrderedView; a null location throws.
        this.locationListener = new LocationObserver() {
            @Override
            public void onLocationChanged(Location location) {
                if (location == null) {
                    Intrinsics.checkNotNullParameter(null, "location");
                    throw null;
                }
                ridePresenter.setLocation(location);
            }
        };
        this.content = this.ridePresenter;
        this.firstRun = true;
        this.carIsNew = true;
        this.forceMoveCamera = true;
        // The panel setup here matches resetScroll, plus an always-visible counter and no badge.
        this.root.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
        this.root.getScroll().setPreviewHeight(ScreenConstants.previewHeight);
        this.root.getScroll().setCounterAlwaysVisible(true);
        this.root.getScroll().setBadge(null);
        // The details callback gets only a weak reference, so it cannot keep this presenter alive.
        WeakReference w = new WeakReference(this);
        this.ridePresenter.setOnDetails(new OfferDetailsCallback(w));
        // A parking session marks the presenter active before its session is applied.
        if (session.isParking()) {
            this.active = true;
        }
        // Runs last because setSession uses the OrderedView, the OfferSwitchManager and root,
        // which are all set by now.
        setSession(session);
    }

    /**
     * Static accessor that MapFitCallback uses to reach the root layout.
     */
    public static final DrivingMapLayout rootOf(RidePresenter presenter) {
        return presenter.root;
    }

    /**
     * Removes cars and both finish tap handlers. Each step fetches the map again and is skipped
     * when it is null.
     */
    public final void resetMapObjects() {
        MapScreen map = getMap();
        if (map != null) {
            map.clearCars();
        }
        MapScreen map2 = getMap();
        if (map2 != null) {
            map2.setPolygonTapHandler((Polygon) null, null);
        }
        MapScreen map3 = getMap();
        if (map3 != null) {
            map3.setPointTapHandler((Point) null, null);
        }
    }

    /**
     * Restores the closed panel with its preview height and puts the OrderedView back as content.
     */
    public final void resetScroll() {
        this.root.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
        this.root.getScroll().setPreviewHeight(ScreenConstants.previewHeight);
        this.content = this.ridePresenter;
        this.root.getScroll().setView(this.content);
    }

    public final void startTimer() {
        // Restarting the stopwatch here makes setSession's 15 s window count from this moment.
        this.stopwatchStart = Long.valueOf(SystemClock.elapsedRealtime());
        this.ridePresenter.startHeat();
    }

    public final void stopTimer() {
        this.ridePresenter.stopHeat();
    }

    /**
     * A parking session shows its car, and any other session, or none, clears the cars. The finish
     * polygon and finish point of the current offer then become the tap targets; with no session
     * or offer both are set to null.
     */
    public final void updateMapPins() {
        Offer offer;
        Polygon polygon = null;
        Point point = null;
        Session session2 = getSession();
        boolean b = false;
        if (session2 != null) {
            b = session2.isParking();
        }
        if (b) {
            MapScreen map = getMap();
            if (map != null) {
                // session2 is non-null here, because b can only be true when it is.
                map.showCar(session2.car);
            }
        } else {
            MapScreen map2 = getMap();
            if (map2 != null) {
                map2.clearCars();
            }
        }
        MapScreen map3 = getMap();
        if (map3 != null) {
            Session session3 = getSession();
            if (!(session3 == null || (offer = session3.getCurrentOffer()) == null)) {
                polygon = offer.getFinishPolygon();
            }
            map3.setPolygonTapHandler(polygon, null);
        }
        MapScreen map4 = getMap();
        if (map4 != null) {
            Session session4 = getSession();
            if (!(session4 == null || (offer = session4.getCurrentOffer()) == null)) {
                point = offer.getFinishPoint();
            }
            map4.setPointTapHandler(point, null);
        }
    }

    /**
     * Fills the panel from the session: the value text is the formatted time, the header names the
     * state, and the notification is markup from TagFormatter. Each falls back to an empty string
     * when there is no session.
     */
    public final void updateScrollTexts() {
        String headerText;
        HeaderSlideView scroll = this.root.getScroll();
        Session session = getSession();
        String timeText = null;
        if (session != null) {
            timeText = session.formatTime();
        }
        if (timeText == null) {
            timeText = "";
        }
        scroll.setValueText(timeText);
        HeaderSlideView scroll2 = this.root.getScroll();
        Session session2 = getSession();
        // Parking is checked before reservation, so a session that reports both gets the
        // car_parked header.
        if (session2 != null && session2.isParking()) {
            headerText = this.root.getContext().getString(R.string.car_parked);
        } else {
            Session session3 = getSession();
            if (session3 != null && session3.isReservation()) {
                headerText = this.root.getContext().getString(R.string.ordered_name);
            } else {
                headerText = "";
            }
        }
        Intrinsics.checkNotNullExpressionValue(headerText, "when {\n                s… else -> \"\"\n            }");
        scroll2.setHeaderText(headerText);
        HeaderSlideView scroll3 = this.root.getScroll();
        Context context = this.root.getContext();
        Session session4 = getSession();
        String notification = null;
        if (session4 != null) {
            notification = session4.notification;
        }
        if (notification == null) {
            notification = "";
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (notification != null) {
            // URLs in the notification markup are bound to OpenUrlAction.INSTANCE.
            scroll3.setNotification(TagFormatter.instance.format(context, notification, OpenUrlAction.INSTANCE));
        } else {
            Intrinsics.checkNotNullParameter(null, "source");
            throw null;
        }
    }

    @Override
    public void onOfferSelected(Offer offer) {
        if (offer != null) {
            // The second argument to showOffer is always null here.
            this.statePresenter.showOffer(offer, null);
        } else {
            Intrinsics.checkNotNullParameter(null, "offer");
            throw null;
        }
    }

    @Override
    public void onSessionStarted(Session session) {
        if (session != null) {
            // The panel is reset before the new session is stored, so the OrderedView is the
            // content when it gets the session. The camera then runs against the last known
            // location, which may be null.
            resetScroll();
            setSession(session);
            handleLocation(this.locationProvider.lastLocation);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "session");
        throw null;
    }

    @Override
    public void onLandingChanged(ViewStyle value) {
        if (value != null) {
            this.content = value;
            this.root.getScroll().setView(this.content);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "content");
        throw null;
    }

    /**
     * Opens the URL in a WebScreen on the listener's activity; it does nothing if the listener is
     * gone or has no activity.
     */
    @Override
    public void showToast(String url) {
        RideListener rideListener = this.listener.get();
        if (rideListener != null) {
            ScreenActivity activityScope = ((ActiveRidePresenter) rideListener).getActivity();
            if (activityScope != null) {
                WebScreen.Companion.open(activityScope, url);
            }
        }
    }

    @Override
    public void showDialog(Function0<Unit> completion) {
        if (completion != null) {
            if (getSession() != null) {
                RideListener rideListener = this.listener.get();
                if (rideListener != null) {
                    ActiveRidePresenter activeRidePresenter = (ActiveRidePresenter) rideListener;
                    ApiConfig.INSTANCE.controlCar(ApiConfig.CarAction.Blink, new ErrorDialogCallback(completion));
                    return;
                }
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(null, "completion");
        throw null;
    }

    @Override
    public boolean handleLocation(Location location) {
        MapScreen map = getMap();
        if (map == null) {
            return false;
        }
        // The camera logic runs only when no offers are shown or the panel is expanded, and only
        // for reservation or parking sessions.
        if (!this.statePresenter.isOffersShown() || this.root.getScroll().isExpanded()) {
            Session session = getSession();
            if ((session != null && session.isReservation()) || ((session = getSession()) != null && session.isParking())) {
                map.setPadding(Dimens.dp60Float, Dimens.dp60Float, Dimens.dp60Float, ((float) ScreenConstants.previewHeight) + Dimens.dp60Float);
                Point userPoint = location != null ? d.i.a.b.e.r.f.a(location) : null;
                Session session2 = getSession();
                Car car = session2 != null ? session2.car : null;
                // The user point and car point may each be null. When checkDistance returns true,
                // or on the first forced call, a move to the user location is posted 1000 ms
                // later.
                if (map.checkDistance(userPoint, car != null ? car.getPoint() : null, ScreenConstants.routeAnimationDuration) || this.forceMoveCamera) {
                    this.forceMoveCamera = false;
                    this.root.postDelayed(new MapCameraRunnable(map), 1000);
                }
            }
        }
        return true;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void setSession(Session session) {
        // Stored first, so getSession returns the new session for the rest of this method.
        this.ridePresenter.setSession(session);
        Car sessionCar = session != null ? session.car : null;
        // A car that reports heating restarts the stopwatch and the indicator on every update.
        if (session != null && Intrinsics.areEqual(sessionCar != null ? sessionCar.isHeating() : null, Boolean.TRUE)) {
            this.stopwatchStart = Long.valueOf(SystemClock.elapsedRealtime());
            this.ridePresenter.startHeat();
        } else {
            long now = SystemClock.elapsedRealtime();
            Long start = this.stopwatchStart;
            // after 15 s the heating indicator is stopped unless the car still reports heating
            if (now - (start != null ? start.longValue() : 0L) > 15000 && session != null) {
                Car car = session.car;
                if (!Intrinsics.areEqual(car != null ? car.isHeating() : null, Boolean.TRUE)) {
                    this.ridePresenter.stopHeat();
                    this.stopwatchStart = null;
                }
            }
        }
        if (session != null) {
            Car car = session.car;
            if (car != null) {
                MapScreen map = getMap();
                if (map != null) {
                    // Only the first car shown gets carIsNew true; every later call passes false.
                    map.showCarAnimated(car, this.carIsNew);
                }
                this.carIsNew = false;
            }
        }
        // While offers are shown their texts stay in the panel, so the session texts are not
        // written.
        if (!this.statePresenter.isOffersShown()) {
            updateScrollTexts();
        }
        HeaderSlideView scroll = this.root.getScroll();
        Context context = this.root.getContext();
        Session current = getSession();
        // A session in parking tax gets the in_parking_tax color, any other gets blue_state; alpha
        // 128 of 255 makes the tint about half transparent.
        int colorRes = current != null && current.isInParkingTax() ? R.color.in_parking_tax : R.color.blue_state;
        scroll.setTint(androidx.core.graphics.ColorUtils.setAlphaComponent(d.i.a.b.e.r.f.b(context, colorRes), 128));
        // Uses the same condition as handleLocation, so the pins do not change while collapsed
        // offers are shown.
        if (!this.statePresenter.isOffersShown() || this.root.getScroll().isExpanded()) {
            updateMapPins();
        }
    }

    @Override
    public void detachMap(MapScreen map) {
        if (map != null) {
            // After the parent handles the map, it switches to the in-ride style and schedules a
            // camera fit.
            super.detachMap(map);
            map.setMapStyle(MapScreen.MapStyle.InRide);
            scheduleCameraFit(map);
            return;
        }
        Intrinsics.checkNotNullParameter(null, "map");
        throw null;
    }

    /**
     * With a map, it fits a box around the car point and the last user point. If the accumulator
     * produces a box, it animates there, passes completion along and returns true. Otherwise it
     * calls the parent's handleBack and still returns false. With no map it returns false and does
     * not use completion.
     */
    @Override
    public boolean handleBack(Function0<Unit> completion) {
        boolean result;
        if (completion != null) {
            MapScreen map = getMap();
            result = false;
            if (map != null) {
                Session session = getSession();
                Car car = session != null ? session.car : null;
                Point point = car != null ? car.getPoint() : null;
                Location location = this.locationProvider.lastLocation;
                Point userPoint = location != null ? d.i.a.b.e.r.f.a(location) : null;
                BoundingBoxAccumulator boundingBoxAccumulator = new BoundingBoxAccumulator();
                boundingBoxAccumulator.include(point);
                boundingBoxAccumulator.include(userPoint);
                BoundingBox boundingBox = boundingBoxAccumulator.boundingBox;
                if (boundingBox != null) {
                    map.moveToBox(boundingBox, true, completion);
                    result = true;
                } else {
                    super.handleBack(completion);
                }
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        return result;
    }

    @Override
    public void onCarClick() {
        Session session = getSession();
        if (session != null) {
            // A parking session applies OpenCarAction; any other session applies AcceptanceAction
            // with the session. No session means nothing happens.
            if (session.isParking()) {
                RideListener rideListener = this.listener.get();
                if (rideListener != null) {
                    ActiveRidePresenter activeRidePresenter = (ActiveRidePresenter) rideListener;
                    activeRidePresenter.applyState(new OpenCarAction(activeRidePresenter));
                    return;
                }
                return;
            }
            RideListener rideListener2 = this.listener.get();
            if (rideListener2 != null) {
                ActiveRidePresenter activeRidePresenter2 = (ActiveRidePresenter) rideListener2;
                activeRidePresenter2.applyState(new AcceptanceAction(activeRidePresenter2, session));
            }
        }
    }

    @Override
    public void onChanged() {
        // Opens the panel only when the OrderedView is its current content, so landing or offer
        // views are left as they are.
        if (Intrinsics.areEqual(this.ridePresenter, this.root.getScroll().getView())) {
            this.root.getScroll().open(EmptyAction.INSTANCE, false, null, null, EmptyAction.INSTANCE);
        }
    }

    /**
     * The delayed MapFitRunnable pads the map and then calls the root's onMapFitted.
     */
    public final void scheduleCameraFit(MapScreen map) {
        this.root.postDelayed(new MapFitRunnable(this, map), 1000);
    }

    @Override
    public void onParkingClick() {
    }

    /** The panel's "open the car" block (OrderedView wires it here): the car action of onCarClick. */
    @Override
    public void onHelpClick() {
        onCarClick();
    }

    @Override
    public void onPhotoClick() {
        // Pushes a DocScreen for the session; it needs both an activity and a session.
        ScreenActivity activity = this.screen.getActivity();
        if (activity != null) {
            Session session = getSession();
            if (session != null) {
                activity.push(new DocScreen(activity, true, session), true);
            }
        }
    }

    @Override
    public void onCancelClick() {
        Session session = getSession();
        if (session != null) {
            RideListener rideListener = this.listener.get();
            if (rideListener != null) {
                ActiveRidePresenter activeRidePresenter = (ActiveRidePresenter) rideListener;
                // Accepted or reservation sessions end as Cancel; all others end as Finish.
                SessionEndReason reason = session.isAccepted() || session.isReservation() ? SessionEndReason.Cancel : SessionEndReason.Finish;
                activeRidePresenter.applyState(new SessionStateAction(activeRidePresenter, session, reason));
            }
        }
    }

    @Override
    public void onHeatClick() {
        if (getSession() != null) {
            RideListener rideListener = this.listener.get();
            if (rideListener != null) {
                ActiveRidePresenter activeRidePresenter = (ActiveRidePresenter) rideListener;
                // The indicator starts before the Heat command is sent; ErrorResultCallback gets
                // this presenter.
                startTimer();
                ApiConfig.INSTANCE.controlCar(ApiConfig.CarAction.Heat, new ErrorResultCallback(this));
            }
        }
    }

    @Override
    public void onOfferDetailsClick() {
    }

    @Override
    public void onPriceClick() {
    }

    @Override
    public void onDismiss() {
        // The pins are redrawn before the camera runs on the last known location.
        updateMapPins();
        handleLocation(this.locationProvider.lastLocation);
    }

    @Override
    public void onOffersReset() {
        // Texts and pins are restored first, then the panel content is reset, then the camera
        // runs.
        updateScrollTexts();
        updateMapPins();
        resetScroll();
        handleLocation(this.locationProvider.lastLocation);
    }

    @Override
    public void onBlinkClick() {
        // The session texts are blanked before switching. switchOffer gets the car id, or null
        // when there is no session or car.
        this.root.getScroll().setValueText("");
        this.root.getScroll().setHeaderText("");
        this.root.getScroll().setNotification(null);
        OfferSwitchManager offerSwitchManager = this.statePresenter;
        Session session = getSession();
        ShortCar shortCar = session != null ? session.car : null;
        offerSwitchManager.switchOffer(shortCar != null ? shortCar.getId() : null);
    }

    @Override
    public void onFuelClick() {
    }

    @Override
    public Session getSession() {
        return this.ridePresenter.getSession();
    }

    @Override
    public ViewStyle getRouter() {
        return this.content;
    }

    @Override
    public boolean isInteractive() {
        // An expanded panel is closed and true is returned; when it is already collapsed, false is
        // returned and nothing changes.
        if (this.root.getScroll().isExpanded()) {
            this.root.getScroll().close(EmptyAction.INSTANCE);
            return true;
        }
        return false;
    }

    @Override
    public void startOver() {
        // Acts only when offers are shown and isAllowedAction returns false: map objects are
        // cleared and the camera runs again.
        if (this.statePresenter.isOffersShown() && !this.statePresenter.isAllowedAction.invoke().booleanValue()) {
            resetMapObjects();
            handleLocation(this.locationProvider.lastLocation);
        }
    }

    @Override
    public void onStop2() {
        resetMapObjects();
    }

    @Override
    public void refreshIfNeeded() {
        super.refreshIfNeeded();
        // ticks once a second: counts the remaining time down and refreshes the counter text
        final class CountdownTick extends Lambda<Unit> implements Function1<Long, Unit> {
            CountdownTick() {
                super(1);
            }

            @Override
            public Unit invoke(Long tick) {
                Session session = getSession();
                if (session != null) {
                    Session current = getSession();
                    session.setFreeTime((current != null ? current.getFreeTime() : 0.0) - 1.0f);
                }
                if (!statePresenter.isOffersShown()) {
                    HeaderSlideView scroll = RidePresenter.this.root.getScroll();
                    Session current = getSession();
                    String text = current != null ? current.formatTime() : null;
                    scroll.setValueText(text == null ? "" : text);
                }
                return Unit.INSTANCE;
            }
        }
        // Throttled to 1000 ms; cancelRefresh cancels a pending tick.
        this.delayedTask.throttle(1000L, new CountdownTick());
        MapScreen map = getMap();
        if (map != null && this.firstRun) {
            this.firstRun = false;
            scheduleCameraFit(map);
        }
        // This pairs with removeListener in cancelRefresh, which must follow before the presenter
        // is dropped.
        this.locationProvider.addListener(this.locationListener);
    }

    @Override
    public void cancelRefresh() {
        super.cancelRefresh();
        // Stops what refreshIfNeeded started: the pending tick and the location listener.
        this.delayedTask.cancelPending();
        this.locationProvider.removeListener(this.locationListener);
    }
}
