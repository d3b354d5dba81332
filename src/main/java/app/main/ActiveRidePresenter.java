/*
 * Presenter for the ride screen on the map. It builds the driving map layout, the landings overlay
 * and the rental presenter, then reacts to each fetched session by opening a user chat, a one-time
 * before-booking warning or plain landings. Ride commands from the acceptance, ride and drive
 * presenters are turned into rental presenter requests. Start and stop hooks switch the landings
 * loader and the rental presenter's isStarted flag. setLoadingState pauses the inherited refresh
 * scheduler while loading, which also makes shouldPoll return false until loading ends.
 */
package app.main;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.drive.App;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.map.MapView;

import app.ScreenActivity;
import app.chat.queue.ChatDisplayRequest;
import app.chat.queue.UserChatResolver;
import app.drive.common.AppPrefs;
import app.drive.common.DriveSdkConfig;
import app.drive.common.StringResources;
import app.accounts.TempFileHandle;
import app.api.UserOptionsLoader;
import app.accounts.Metrica.SessionEndReason;
import app.internet.UserPreferences;
import app.offer.order.RentalPresenter;
import app.offer.order.ListLandingsHandler;
import app.keys.AlertDialogHelper;
import app.keys.PermissionManager;
import app.drive.fueling.DrivePresenter;
import app.drive.fueling.RidePresenter;
import app.drive.fueling.ScreenPresenter;
import app.drive.fueling.SessionState;
import app.accept.AcceptancePresenter;
import app.ride.panel.PreOrderFailureScreen;
import app.ride.panel.RideScreen;
import app.trip.route.TripRouteOverlay;
import app.quarenor.IntroScreenHost;
import app.quarenor.LandingActionHandler;
import app.quarenor.LandingInfo;
import app.quarenor.EmptyStringHandler;
import app.quarenor.LandingsLoader;
import app.quarenor.WarningsPresenter;
import app.location.LocationBroadcaster;
import app.feedback.photos.PhotoFeedbackScreen;
import app.screens.doc.BaseScreen;
import app.map.panel.DefaultCallbacks;
import app.map.panel.DrivingMapLayout;
import app.promo.benefits.BenefitsScreen;
import app.support.chat.ChatScreenFactory;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Отвечает состояние вёрстки экрана поездки.
 */
public final class ActiveRidePresenter extends MapPresenter<DrivingMapLayout> implements RideScreen.RideListener,
        PreOrderFailureScreen.PreOrderListener, RidePresenter.RideListener, DrivePresenter.DriveCallbacks,
        AcceptancePresenter.AcceptanceListener, DrivingMapLayout.DrivingMapListener,
        RentalPresenter.RentalListener, TripRouteOverlay.TripListener, ActiveRideListener, app.cards.SessionPoller.PollListener {
    /**
     * Receives ride commands such as warning landing loads and ride ending; the action and
     * callback classes in this package reach it through this public field.
     */
    public final RentalPresenter rideRouter;
    /**
     * Overlay that draws landings; both landingsListener and LandingsListCallback show their
     * results through it.
     */
    public final IntroScreenHost landingsAdapter;
    public final DrivingMapLayout rideView;
    public final UserChatResolver userManager;
    public final RouteListener loginMover;
    /**
     * Runs landing button actions; PhotoItemCallback calls it with the session captured for the
     * before-booking warning.
     */
    public final LandingActionHandler landingsBinder;
    public final LandingsLoader.LandingsResultListener landingsListener;
    public final LocationBroadcaster config;
    /**
     * Set when the before-booking warning is requested, so a later new session with debt skips
     * that branch and loads ordinary landings instead.
     */
    public boolean beforeBookingShown;
    public final WarningsPresenter warningsPresenter;
    /**
     * Loads ordinary landings into landingsListener; onScreenStart and onScreenStop start and stop
     * it.
     */
    public final LandingsLoader landingsUpdater;

    /**
     * loginMover must be a WelcomeRouter. It is cast to one here, in onSessionFetched and in
     * isMapInteractive, and any other type throws ClassCastException.
     */
    public ActiveRidePresenter(@NonNull final ScreenActivity c, Session session, @NonNull RouteListener loginMover,
            @NonNull SessionState stateResolver) {
        super(c, stateResolver);
        this.loginMover = loginMover;
        this.config = DriveSdkConfig.Companion.getLocationBroadcaster();
        this.userManager = App.chatsServiceProvider(c).getChatsDisplayBroker();
        this.rideView = new DrivingMapLayout(c, this.config, this,
                new DefaultCallbacks(), new MapView(c, null, 2, null));
        // landingsAdapter is only assigned further down, but this listener reads the field at call
        // time, so it works once construction has finished.
        this.landingsListener = new LandingsLoader.LandingsResultListener() {
            @Override
            public void onLandingsLoaded(@NonNull final List<LandingInfo> landings) {
                ActiveRidePresenter.this.landingsAdapter.showLandings(landings);
            }
        };
        // The demo flag is read once here and passed by value, so a later change to isDemoMode
        // does not reach the loader.
        this.landingsUpdater = new LandingsLoader(landingsListener, !((WelcomeRouter) loginMover).isDemoMode);
        this.warningsPresenter = new WarningsPresenter();
        this.landingsAdapter = new IntroScreenHost(rideView.getOverlayLayout(), EmptyStringHandler.INSTANCE);
        this.landingsBinder = new LandingActionHandler(this);
        // rideRouter takes landingsAdapter, landingsBinder and warningsPresenter, so all three must
        // be built before this line.
        this.rideRouter = new RentalPresenter(App.tripsServiceProvider(c), this,
                landingsAdapter, landingsBinder, warningsPresenter);
        // The current screen is resolved last, after every field above has been assigned.
        this.currentScreen = resolveState(false, session);
    }

    /**
     * Static accessor that LandingsListCallback uses to reach the overlay.
     */
    public static final IntroScreenHost getLandingsAdapter(ActiveRidePresenter presenter) {
        return presenter.landingsAdapter;
    }

    /**
     * Entry point that CameraPermissionCallback and PermissionResultCallback use to open the
     * landings photo screen.
     */
    public static final void showLandingsFrom(ActiveRidePresenter presenter, ScreenActivity activity) {
        presenter.showLandings(activity);
    }

    @Override
    public void onSessionFetched(@NonNull Session session) {
        // While an overlay is visible, the whole update is dropped, including the superclass
        // handling.
        if (getCurrentScreen().isOverlayVisible()) {
            return;
        }
        super.onSessionFetched(session);
        // The branches apply in priority order: a chat for the session's user wins; next comes the
        // one-time before-booking warning for a new session with debt; then landings for a new
        // session outside demo mode. A session matching none of these gets only the superclass
        // update.
        ChatDisplayRequest chat = null;
        Session.User user = session.user;
        if (user != null) {
            chat = userManager.resolveChat(user);
        }

        if (chat != null) {
            ScreenActivity c = getActivity();
            // Without an attached activity, the resolved chat is not shown and none of the later
            // branches run.
            if (c != null) {
                ChatScreenFactory chatScreenFactory = new ChatScreenFactory(c);
                BaseScreen chatScreen = chatScreenFactory.createScreen(loginMover, session,
                        chat);
                c.showScreen(chatScreen, true);
            }
        } else if (session.isNew() && session.hasDebt() && !this.beforeBookingShown) {
            this.beforeBookingShown = true;
            // Loads warnings by the BeforeBooking stage id; LandingsListCallback shows the result
            // and binds its buttons to this session.
            WarningsPresenter.loadWarnings(warningsPresenter, WarningsPresenter.Stage.BeforeBooking.id,
                    null, new LandingsListCallback(this, session), 2);
        } else if (session.isNew() && !((WelcomeRouter) loginMover).isDemoMode) {
            landingsUpdater.loadLandings();
        }
    }

    @Override
    public void startRide(@NonNull AcceptancePresenter sender, @NonNull Session session) {
        // The insurance choice is stored as the save-photos preference, which
        // CameraPermissionCallback later reads to decide whether to ask for storage access.
        UserPreferences.instance.setSavePhotos(sender.getInsuranceSelected());
        RentalPresenter rental = rideRouter;
        // If accepted is true, the status sent is forced to Ok whatever sender.status holds;
        // otherwise the sender's own status goes on.
        AcceptancePresenter.AcceptanceStatus condition = sender.accepted
                ? AcceptancePresenter.AcceptanceStatus.Ok : sender.status;
        Boolean certificate = sender.getCertificateSelected();
        Boolean insurance = sender.getInsuranceSelected();
        Boolean cached = sender.getCachedSelected();
        Boolean childSeat = sender.getChildSeatSelected();
        // The starting message is shown before the BeforeDriving request. ListLandingsHandler then
        // carries the same message, the status and the four option choices along with a weak
        // reference to the rental presenter.
        RentalPresenter.RentalListener listener = rental.listenerRef.get();
        if (listener != null) {
            ((MapPresenter) listener).setLoadingState(true, R.string.starting_ride);
        }
        WeakReference reference = new WeakReference<>(rental);
        rental.loadWarningLanding(WarningsPresenter.Stage.BeforeDriving,
                new ListLandingsHandler(reference, R.string.starting_ride, condition, certificate, insurance, cached,
                        childSeat));
    }

    @Override
    public void showCertificateDialog(@NonNull AcceptancePresenter sender,
            @NonNull Session session, @NonNull Function0<Unit> beforeRideFinished) {
        // The dialog's action holds this presenter only weakly, so it does not keep it reachable
        // after the screen goes away.
        final WeakReference<ActiveRidePresenter> reference = new WeakReference<>(this);
        ScreenActivity c = getActivity();
        // With no activity or no dialog helper, the question is not shown and CancelCarCallback is
        // never created.
        if (c != null) {
            AlertDialogHelper dialog = c.getAlertDialog();
            if (dialog != null) {
                Function0<Unit> noAction = new CancelCarCallback(reference, session, sender, beforeRideFinished);
                AlertDialogHelper.showDialog$default(dialog, R.string.certificate_text,
                        null, null, null, null, null,
                        null, R.string.certificate_no,
                        null, null, R.string.certificate_yes,
                        noAction, null, null,
                        false, null, 62334);
            }
        }
    }

    @Override
    public void takePhotos(@NonNull ScreenPresenter sender,
            @NonNull final List<TempFileHandle> photos, final int maxPhotos,
            @NonNull Function1<? super List<TempFileHandle>, Unit> onCameraDone) {
        // The camera permission answer goes to CameraResultCallback, which opens the photo screen
        // or the settings alert.
        PermissionManager.INSTANCE.requestCamera(new CameraResultCallback(this, photos, maxPhotos, onCameraDone));
    }

    /**
     * Keeps the photo request until the camera permission answer arrives; PhotosCallback later
     * reads its owner and callback fields.
     */
    static final class CameraResultCallback extends Lambda implements Function1 {
        final ActiveRidePresenter owner;
        final List<TempFileHandle> photos;
        final int maxPhotos;
        final Function1 callback;

        CameraResultCallback(ActiveRidePresenter owner, List<TempFileHandle> photos, int maxPhotos, Function1 callback) {
            super(1);
            this.owner = owner;
            this.photos = photos;
            this.maxPhotos = maxPhotos;
            this.callback = callback;
        }

        @Override
        public Object invoke(Object o) {
            // On a grant, opens a photo screen seeded with the existing photos and maxPhotos. A
            // refusal only shows the settings alert, and onCameraDone is not called.
            if ((Boolean) o) {
                ScreenActivity c = owner.getActivity();
                if (c != null) {
                    c.showScreen(new PhotoFeedbackScreen(c, photos,
                            maxPhotos, false, new PhotosCallback(this)), true);
                }
            } else {
                PermissionManager.INSTANCE.showSettingsAlert(StringResources.required_camera_permissions);
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void showNotification(@Nullable String notification) {
        // The notification string is opened in a web screen as given, null included; nothing
        // happens without an activity.
        ScreenActivity c = getActivity();
        if (c != null) {
            WebScreen.Companion.open(c, notification);
        }
    }

    public final void applyState(@NonNull Function0<Unit> yes) {
        // The given action is handed to the dialog next to the yes label; with no activity or
        // dialog helper it is dropped without running.
        ScreenActivity c = getActivity();
        if (c != null) {
            AlertDialogHelper dialog = c.getAlertDialog();
            if (dialog != null) {
                AlertDialogHelper.showDialog$default(dialog, R.string.are_you_sure, null, null, null, null, null, null,
                        R.string.yes, yes, null, R.string.no, null, null,
                        null, false, null, 64126);
            }
        }
    }

    @Override
    public void cancelRide(@NonNull AcceptancePresenter sender, @NonNull final Session session,
            @NonNull final Function0<Unit> beforeRideFinished) {
        // Captures session and beforeRideFinished, so the ride ends with reason Cancel only when
        // the confirmation dialog from applyState runs this action.
        final class CancelRideAction extends Lambda implements Function0 {
            CancelRideAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                RentalPresenter.endRide$default(rideRouter, session, SessionEndReason.Cancel,
                        beforeRideFinished, null, 8);
                return Unit.INSTANCE;
            }
        }
        applyState(new CancelRideAction());
    }

    public final void showLandings(@NonNull ScreenActivity context) {
        // Ignores its argument and just pops the top screen of the current activity.
        final class LandingsCallback extends Lambda implements Function1 {
            LandingsCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                ScreenActivity screen = getActivity();
                if (screen != null) {
                    screen.popScreen(true);
                }
                return Unit.INSTANCE;
            }
        }
        // Opens with no photos, a limit of 8 and the flag true, whereas takePhotos passes false in
        // that position.
        PhotoFeedbackScreen screen = new PhotoFeedbackScreen(context, kotlin.collections.CollectionsKt.emptyList(), 8, true, new LandingsCallback());
        context.showScreen(screen, true);
    }

    @NonNull
    @Override
    public View getRootView() {
        return rideView;
    }

    @Override
    public void resetMap() {
        super.resetMap();
        // The layout is held weakly while the user options load, so MapReadyCallback shows nothing
        // if the layout has been collected by then.
        WeakReference<DrivingMapLayout> viewRef = new WeakReference<>(rideView);
        UserOptionsLoader.INSTANCE.load(new MapReadyCallback(viewRef));
    }

    /* EXECUTION STATES */
    @Override
    public void onScreenStart() {
        super.onScreenStart();
        landingsUpdater.onStart();
        // Mirrors the screen lifecycle; onScreenStop sets it back to false.
        rideRouter.isStarted = true;
        ScreenActivity screen = getActivity();
        if (screen != null) {
            // A pending intent is cleared only when handleIntent reports it consumed, so an
            // unhandled one stays for a later start.
            Intent event = screen.getCurrentIntent();
            if (event != null && handleIntent(event)) {
                ScreenActivity screen2 = getActivity();
                if (screen2 != null) {
                    screen2.setCurrentIntent(null);
                }
            }
        }
    }

    @Override
    public void onScreenStop() {
        super.onScreenStop();
        landingsUpdater.onStop();
        rideRouter.isStarted = false;
    }

    @Override
    public boolean isMapInteractive() {
        // Demo mode turns map interaction off whatever the superclass returns.
        return !((WelcomeRouter) loginMover).isDemoMode && super.isMapInteractive();
    }

    @Override
    public void startLoading() {
        setLoadingState(true, AppPrefs.INSTANCE.getSession());
    }

    @Override
    public boolean handleIntent(@NonNull Intent event) {
        ScreenActivity c = getActivity();
        if (c != null) {
            Uri data = event.getData();
            // Only links with scheme exampleapp and host promo are taken here. For path segments
            // summer and extra, the value summer is passed to BenefitsScreen. Any other link, or a
            // promo link with no path, goes to the superclass.
            if (data != null && Intrinsics.areEqual(data.getScheme(), "exampleapp") && Intrinsics.areEqual(data.getHost(), "promo")) {
                String param = kotlin.collections.CollectionsKt.firstOrNull(data.getPathSegments());
                if (param != null) {
                    c.showScreen(new BenefitsScreen(c, param), true);
                    return true;
                }
            }
            return super.handleIntent(event);
        }
        // Without an activity the intent is reported as not handled, so onScreenStart keeps it as
        // the current intent.
        return false;
    }

    public void setLoadingState(boolean loading, int message) {
        // Loading pauses the refresh scheduler and removes its queued task. Finishing unpauses it,
        // removes any queued copy and then posts the task once, so the refresh runs right away
        // without being queued twice.
        if (loading) {
            refreshScheduler.paused = true;
            refreshScheduler.handler.removeCallbacks(refreshScheduler.task);
        } else {
            refreshScheduler.paused = false;
            refreshScheduler.handler.removeCallbacks(refreshScheduler.task);
            refreshScheduler.handler.post(refreshScheduler.task);
        }
        // The layout receives the same flag and message whichever branch ran.
        rideView.setLockAndScroll(loading, message);
    }

    // used by app.cards.SessionPoller, which polls the session for this presenter

    /** Asked on each poll: the session is fetched only while the screen runs and no request of its own is pending. */
    public boolean shouldPoll() {
        return this.started && !this.refreshScheduler.paused;
    }

    /** A session the poller fetched. */
    public void setSession(Session session) {
        // Routed through onSessionFetched, so polled sessions go through the same overlay check
        // and the chat, warning and landings branches.
        onSessionFetched(session);
    }
}
