package app.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;

import app.ScreenActivity;
import app.accept.AcceptancePresenter;
import app.api.ApiResult;
import app.api.CoreService;
import app.cards.MapScreen;
import app.drive.common.AppPrefs;
import app.drive.common.DriveSdkConfig;
import app.drive.fueling.DrivePresenter;
import app.drive.fueling.RidePresenter;
import app.drive.fueling.ScreenPresenter;
import app.drive.fueling.SessionState;
import app.drive.fueling.StateFactory;
import app.drive.fueling.StateMover;
import app.keys.PermissionManager;
import app.location.LocationBroadcaster;
import app.location.LocationObserver;
import app.map.panel.DrivingMapLayout;
import app.overlay.LocationOverlayView;
import app.resources2.TripDetails;
import app.ride.panel.PreOrderFailureScreen;
import app.ride.panel.RideScreen;
import app.screens.doc.BaseScreen;
import app.trip.route.TripRouteOverlay;
import app.ui.carmap.BaseCarMapPresenter;
import app.ui.carmap.CarMapPresenter;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The base of the main map screen. The map layout stays for the screen's life; the panel over it
 * is a {@link ScreenPresenter} picked for the state of the session (see {@link SessionState}):
 * the car map when there is no ride, the ordered car while it waits or is parked, the acceptance
 * steps, the drive, the pre-order and its failure, and the summary of a finished trip. While the
 * screen is started the session is fetched again every {@link #REFRESH_INTERVAL} ms and the panel
 * follows it. The subclass implements the panels' listeners; this class hands itself to them.
 *
 * @param <V> the map layout the subclass shows as its root view
 */
public abstract class MapPresenter<V extends View> extends BaseScreen implements StateMover {
    public static final long REFRESH_INTERVAL = 10_000L;

    public final SessionState stateResolver;
    /** The panel shown for the current state. */
    public ScreenPresenter currentScreen;
    public SessionState.State state;
    public final RefreshScheduler refreshScheduler;
    public boolean started;

    /** Hands each fix to the panel shown, while the screen is started (the mark takes the last fix at the start). */
    public final LocationObserver locationListener = location -> this.currentScreen.handleLocation(location);

    public MapPresenter(ScreenActivity c, SessionState stateResolver) {
        super(c);
        this.stateResolver = stateResolver;
        this.refreshScheduler = new RefreshScheduler(new WeakReference<>(this));
    }

    /** The map layout. */
    public abstract View getRootView();

    /** Shows or ends the loading state of the map screen's panel, with the message given (the ride panels ask it). */
    public abstract void setLoadingState(boolean loading, int message);

    @Override
    public View getView() {
        return getRootView();
    }

    public final ScreenPresenter getCurrentScreen() {
        return this.currentScreen;
    }

    /** The panel, under the name some callers use. */
    public final ScreenPresenter currentScreen() {
        return this.currentScreen;
    }

    private DrivingMapLayout layout() {
        return (DrivingMapLayout) getRootView();
    }

    private boolean isDemo() {
        return this.stateResolver instanceof StateFactory && ((StateFactory) this.stateResolver).isPreview;
    }

    /**
     * Shows the panel for the state of the session. The panel stays when the state is of the same
     * kind as before and force is false (it gets the new session); otherwise a new panel replaces
     * it. Returns the panel shown.
     */
    public ScreenPresenter resolveState(boolean force, Session session) {
        SessionState.State next = this.stateResolver.stateFor(session);
        if (!force && this.currentScreen != null && this.state != null && this.state.getClass() == next.getClass()) {
            this.state = next;
            // The map layout follows every session too (its strip's toggles: fueling ability, the map's ready state).
            layout().setSession(session);
            this.currentScreen.onSessionChanged(session);
            return this.currentScreen;
        }
        return setState(next);
    }

    /** Replaces the panel with the one for the state and puts its view into the map's bottom sheet. */
    public ScreenPresenter setState(SessionState.State state) {
        ScreenPresenter old = this.currentScreen;
        if (old != null) {
            if (this.started) {
                old.cancelRefresh();
            }
            old.onHide();
            old.active = false;
        }
        this.state = state;
        // The shown state's session is the kept one (a finished trip's summary keeps the finished session,
        // which its close then shows: setLoadingState).
        AppPrefs.INSTANCE.setSession(state.currentSession);
        layout().setSession(state.currentSession);
        ScreenPresenter presenter = createPresenter(state);
        this.currentScreen = presenter;
        layout().getScroll().setView(presenter.getRouter());
        presenter.active = true;
        resetMap();
        presenter.onShow();
        if (this.started) {
            presenter.refreshIfNeeded();
        }
        return presenter;
    }

    /** The panel of each state; the subclass is the listener of every panel. */
    public ScreenPresenter createPresenter(SessionState.State state) {
        Context context = layout().getContext();
        DrivingMapLayout root = layout();
        LocationBroadcaster locations = DriveSdkConfig.eventBus;
        Session session = state.currentSession;
        if (state instanceof SessionState.State.Ended) {
            return new DrivePresenter(context, locations, this, root, session, this, (DrivePresenter.DriveCallbacks) this);
        }
        if (state instanceof SessionState.State.Parked) {
            // Its constructor takes the session for the view only: the panel is handed it here (its cancel reads it).
            AcceptancePresenter acceptance = new AcceptancePresenter(context, this, root, session, (AcceptancePresenter.AcceptanceListener) this);
            acceptance.setSession(session);
            return acceptance;
        }
        if (state instanceof SessionState.State.Preparing || state instanceof SessionState.State.Ongoing) {
            return new RidePresenter(context, locations, this, root, session, this, (RidePresenter.RideListener) this);
        }
        if (state instanceof SessionState.State.OfferPending) {
            return new RideScreen(context, locations, this, root, session, this, (RideScreen.RideListener) this);
        }
        if (state instanceof SessionState.State.OfferFailed) {
            // Its constructor takes no session: the panel is handed it here (its cancel reads it).
            PreOrderFailureScreen failure = new PreOrderFailureScreen(context, this, root, (PreOrderFailureScreen.PreOrderListener) this, root.getMap());
            failure.setSession(session);
            return failure;
        }
        if (state instanceof SessionState.State.Tracked) {
            SessionState.State.Tracked tracked = (SessionState.State.Tracked) state;
            return new TripRouteOverlay(context, this, root,
                    TripDetails.FACTORY.create(tracked.session, Collections.emptyList()),
                    tracked.session.feedback, (TripRouteOverlay.TripListener) this, tracked.track);
        }
        // The map's panel is handed the session too (its radar shows at once whether the scanner runs).
        CarMapPresenter carMap = CarMapPresenter.Companion.create(locations, this, root, this, isDemo());
        if (session != null) {
            carMap.onSessionChanged(session);
        }
        return carMap;
    }

    /**
     * The finished trip's summary is done (ActiveRidePresenter.startLoading, with the kept session): the panel
     * for the session, made anew when force, takes its place.
     */
    public void setLoadingState(boolean force, Session session) {
        resolveState(force, session);
    }

    /** A session the refresh (or the poller) fetched: the panel follows it (see resolveState). */
    public void onSessionFetched(Session session) {
        AppPrefs.INSTANCE.setSession(session);
        resolveState(false, session);
    }

    /** The session given by a panel; force replaces the panel even for a state of the same kind. */
    public void setSession(boolean force, Session session) {
        AppPrefs.INSTANCE.setSession(session);
        resolveState(force, session);
    }

    public void showSession(boolean force, Session session) {
        setSession(force, session);
    }

    /**
     * Hands the map to the panel, which sets it up for itself: the panel holds the map first
     * (attachMap), then detachMap resets the map's state and the panel draws on it (its overrides
     * read getMap()).
     */
    public void resetMap() {
        ScreenPresenter presenter = this.currentScreen;
        MapScreen map = layout().getMap();
        if (presenter != null && map != null) {
            presenter.attachMap(map);
            presenter.detachMap(map);
        }
    }

    /** The map takes gestures unless the panel blocks it. */
    public boolean isMapInteractive() {
        return this.currentScreen == null || !this.currentScreen.isBlocking();
    }

    /** A tap on a car of the map: the car map panel selects it; cb runs once its card is shown. */
    public void showCarCard(Car car, Function0<Unit> cb) {
        if (this.currentScreen instanceof BaseCarMapPresenter) {
            ((BaseCarMapPresenter<?>) this.currentScreen).selectCar(car, cb);
        }
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return this.currentScreen != null && this.currentScreen.handleIntent(intent);
    }

    @Override
    public boolean onBackPressed() {
        if (this.currentScreen != null && this.currentScreen.handleBack(() -> Unit.INSTANCE)) {
            return true;
        }
        return layout().closeScroll();
    }

    @Override
    public final void onStart() {
        onScreenStart();
    }

    @Override
    public final void onStop() {
        onScreenStop();
    }

    /** The screen is on top again: the panel resumes with it (the car map's panel content starts there). */
    @Override
    public void onResume() {
        super.onResume();
        if (this.currentScreen != null) {
            this.currentScreen.onResume();
        }
    }

    @Override
    public void onPause() {
        if (this.currentScreen != null) {
            this.currentScreen.onPause();
        }
        super.onPause();
    }

    /** The screen is started: the map, the panel and the session refresh run. */
    public void onScreenStart() {
        this.started = true;
        layout().onStart();
        DriveSdkConfig.eventBus.addListener(this.locationListener);
        if (DriveSdkConfig.eventBus.lastLocation != null && layout().getMap() != null) {
            layout().getMap().moveToLocation(DriveSdkConfig.eventBus.lastLocation);
        }
        askLocation();
        if (this.currentScreen != null) {
            this.currentScreen.refreshIfNeeded();
        }
        this.refreshScheduler.paused = false;
        this.refreshScheduler.handler.removeCallbacks(this.refreshScheduler.task);
        this.refreshScheduler.handler.post(this.refreshScheduler.task);
    }

    public void onScreenStop() {
        this.started = false;
        this.refreshScheduler.handler.removeCallbacks(this.refreshScheduler.task);
        if (this.currentScreen != null) {
            this.currentScreen.cancelRefresh();
        }
        DriveSdkConfig.eventBus.removeListener(this.locationListener);
        layout().onStop();
    }

    @Override
    public void trimMemory() {
        layout().onLowMemory();
    }

    /** Shown over the map while the app can't have the device's location; its button opens the location settings. */
    public LocationOverlayView locationOverlay;

    /**
     * The map's start asks for the device's location (as the registration chat does), so that its fixes reach
     * the map; with the answer (PermissionManager hands it to what waits under the request's code, REQ_LOCATION), the
     * overlay shows while the activity has no location (hasAlert false) and goes once it has.
     */
    private void askLocation() {
        ScreenActivity c = getActivity();
        if (c == null) {
            return;
        }
        WeakReference<MapPresenter<?>> ref = new WeakReference<>(this);
        PermissionManager.callbacksByRequest.computeIfAbsent(PermissionManager.REQ_LOCATION, code -> new ArrayList<>()).add(granted -> {
            MapPresenter<?> presenter = ref.get();
            ScreenActivity activity = presenter != null ? presenter.getActivity() : null;
            if (activity == null) {
                return Unit.INSTANCE;
            }
            if (activity.hasAlert()) {
                if (presenter.locationOverlay != null) {
                    ViewUtilsKt.removeFromParent(presenter.locationOverlay);
                    presenter.locationOverlay = null;
                }
            } else if (presenter.locationOverlay == null) {
                presenter.locationOverlay = new LocationOverlayView(activity, null, 2);
                presenter.locationOverlay.showIn(presenter.layout().getOverlayLayout());
            }
            return Unit.INSTANCE;
        });
        c.requestLocationPermission();
    }

    /**
     * Fetches the session every REFRESH_INTERVAL ms while the screen is started and not paused
     * (the subclass pauses it while a request of its own runs); each answer goes to onSessionFetched.
     */
    public static final class RefreshScheduler {
        public boolean paused;
        public final Handler handler = new Handler(Looper.getMainLooper());
        public final Runnable task;

        RefreshScheduler(WeakReference<MapPresenter<?>> ref) {
            this.task = new Runnable() {
                @Override
                public void run() {
                    MapPresenter<?> presenter = ref.get();
                    if (presenter == null || !presenter.started || paused) {
                        return;
                    }
                    CoreService.fetchCurrentSession(CoreService.instance, false, new Function1<ApiResult<Session>, Unit>() {
                        @Override
                        public Unit invoke(ApiResult<Session> result) {
                            MapPresenter<?> current = ref.get();
                            if (current != null && current.started && !paused && result != null && result.value != null) {
                                current.onSessionFetched(result.value);
                            }
                            if (current != null && current.started) {
                                handler.removeCallbacks(task);
                                handler.postDelayed(task, REFRESH_INTERVAL);
                            }
                            return Unit.INSTANCE;
                        }
                    }, 1);
                }
            };
        }
    }
}
