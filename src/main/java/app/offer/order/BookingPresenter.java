/*
 * Drives the car-booking map screen. It wires the car preview, scroll panel, intro overlays and
 * booking controller around one screen and layout, and it is the listener for the preview, side
 * menu, filters, scanner and cluster shortcut. showCar swaps the car shown in the preview, while
 * loadOffers and fetchCar request offers and apply them only if the request token still matches.
 * Picking an offer checks user options before the booking controller gets it; that controller's
 * session callback shows a feature message and passes the session on to the map presenter.
 * Starting the scanner loads warnings and shows them as landings one at a time before a follow-up
 * action runs.
 */
package app.offer.order;

import android.location.Location;
import android.view.View;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarProperty;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;

import app.ScreenActivity;
import app.Dimens;
import app.drive.fueling.StateMover;
import app.cars.map.OpenScrollListener;
import app.ui.carmap.ScrollExpandAction;
import app.ui.carmap.ScrollViewHolder;
import app.ui.carmap.BaseCarMapPresenter;
import app.cars.map.CarsLoader;
import app.car.preview.PreviewContainer;
import app.car.preview.CarPreviewView.CarPreviewListener;
import app.car.preview.ClusterShortcutView;
import app.car.preview.SideMenuView;
import app.drive.common.AnalyticsReporter;
import app.drive.common.AppPrefs;
import app.demomode.DemoModeScreenController;
import app.overlay.UpdateAppDialogView;
import app.overlay.FadeOverlayView;
import app.car.filter.CarPropertyFilter;
import app.address.picker.OfferMapPresenter;
import app.quarenor.LandingInfo.CommonLanding;
import app.quarenor.LandingActionHandler;
import app.quarenor.LandingInfo;
import app.quarenor.IntroScreenHost;
import app.quarenor.WarningsPresenter;
import app.location.LocationBroadcaster;
import app.main.MapPresenter;
import app.main.WebScreen;
import app.screens.doc.BaseScreen;
import app.keys.AlertDialogHelper;
import app.api.ApiConfig;
import app.api.ApiResult;
import app.api.UserOptionsLoader;
import app.accounts.Metrica.MetricaEvent;
import app.welledex.model.Filter;
import app.welledex.model.PointLabel;
import app.welledex.model.SettingList.Options;
import app.cluster.ClusterShortcutPresenter.ShortcutListener;
import app.ui.filter.FilterSelectionListener;
import app.map.panel.DrivingMapLayout;
import app.cards.MapScreen;
import ui.feedmenu.FeedMenuModel;
import app.scanner.overlay.ScanAreaHost;
import app.scanner.overlay.ScannerSettings;
import app.scanner.overlay.ScannerSetupListener;
import app.ui.util.ViewUtilsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

import unnamed.CapturedArgs;
import unnamed.ContextualTask;

/**
 * The presenter is passed to PreviewContainer as four listener arguments, to its FeedMenuModel,
 * and as its car preview listener, so most actions in the preview come back here.
 */
public final class BookingPresenter implements BaseCarMapPresenter.StateHost, CarPreviewListener, SideMenuView.Callback,
        FilterSelectionListener, ScannerSetupListener, ScanAreaHost, ShortcutListener, ClusterShortcutView.Listener {

    /**
     * The offer request started by the last fetchCar; it is cancelled before the next one starts.
     */
    public Job bookingJob;
    /**
     * Null until set from outside. Filter selections are forwarded to it, and reloadCars acts only
     * when it is a BaseCarMapPresenter.
     */
    public FilterSelectionListener filtersListener;
    public final LocationBroadcaster locationProvider;
    public final BaseScreen screen;
    public final DrivingMapLayout root;
    /**
     * Weak references let callbacks that outlive the screen or the state mover skip their work
     * instead of keeping those objects alive.
     */
    public final WeakReference<BaseScreen> screenRef;
    public final WeakReference<StateMover> stateMoverRef;
    public final IntroScreenHost overlayController;
    public final LandingActionHandler sessionRequester;
    public final WarningsPresenter stateStore;
    public final OfferOrderController bookingFlow;
    public final DemoModeScreenController radarState;
    public final PreviewContainer carPreviewPresenter;
    public final ScrollViewHolder scrollController;
    /**
     * Token that offer responses must match; FetchCarCallback drops any response whose cache
     * string differs from it. It starts as a random UUID.
     */
    public String requestId;
    public final BaseCarMapPresenter.Mode mode;

    /**
     * A null location provider, screen, root or state mover is rejected with a
     * NullPointerException naming the parameter. The state mover must be a MapPresenter, because
     * the session callback casts it to one.
     */
    public BookingPresenter(LocationBroadcaster locationProvider, BaseScreen screen, DrivingMapLayout root, boolean tabs, StateMover stateMover) {

        if (locationProvider == null) {
            Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        }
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
        this.locationProvider = locationProvider;
        this.screen = screen;
        this.root = root;
        this.screenRef = new WeakReference<>(this.screen);
        this.stateMoverRef = new WeakReference<>(stateMover);

        // Opens a text handed over by the overlay controller on the current activity; with no
        // activity the text is dropped.
        final class ShowTextCallback extends Lambda implements Function1 {
            public ShowTextCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                String text = (String) o1;
                ScreenActivity activity = BookingPresenter.this.getActivity();
                if (activity != null) {
                    WebScreen.launcher.openTextPacket(activity, text);
                }
                return Unit.INSTANCE;
            }
        }
        this.overlayController = new IntroScreenHost(this.root.getOverlayLayout(), new ShowTextCallback());
        this.sessionRequester = new LandingActionHandler(this.screen);
        this.stateStore = new WarningsPresenter();

        // The booking flow runs this when a session starts. It shows the car's session feature
        // message first, then hands the session to the state mover if that is still reachable.
        final class SessionStartCallback extends Lambda implements Function1 {
            public SessionStartCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                Session session = (Session) o1;
                if (session == null) {
                    Intrinsics.checkNotNullParameter(null, "session");
                    throw null;
                }
                BookingPresenter.this.showSessionFeature(session);
                StateMover mover = BookingPresenter.this.stateMoverRef.get();
                if (mover != null) {
                    ((MapPresenter) mover).setSession(true, session);
                }
                return Unit.INSTANCE;
            }
        }
        // The booking flow gets ApiConfig.bookOffer through BookOfferReference, the BeforeBooking
        // stage, and the same overlay controller, landing handler and warnings store that this
        // presenter uses for scanner landings.
        this.bookingFlow = new OfferOrderController(this.screen, this.root, new BookOfferReference(ApiConfig.INSTANCE),
                WarningsPresenter.Stage.BeforeBooking, this.overlayController, this.sessionRequester, this.stateStore,
                R.string.ordering_car, MetricaEvent.RideCarBooked, new SessionStartCallback());
        this.radarState = new DemoModeScreenController(tabs, this.screen);
        // radarState is built before the preview, and the scroll holder after it, because each
        // takes the one built before it.
        this.carPreviewPresenter = new PreviewContainer(this.locationProvider, this.root, this.radarState, new FeedMenuModel(tabs, this.screen, this), this, this, this, this);
        this.scrollController = new ScrollViewHolder(this.root.getScroll(), this.carPreviewPresenter);
        this.carPreviewPresenter.setCarPreviewListener(this);
        // INVISIBLE rather than GONE keeps the info view's space in the layout when there are no
        // tabs.
        this.root.infoView.setVisibility(tabs ? View.VISIBLE : View.INVISIBLE);

        // Tapping the info view deactivates radarState.
        final class BookingScreenCloseCallback extends Lambda implements Function0 {
            public BookingScreenCloseCallback() {
                super(0);
            }

            @Override
            public Object invoke() {
                BookingPresenter.getRadarState(BookingPresenter.this).setActive(false);
                return Unit.INSTANCE;
            }
        }
        ViewUtilsKt.tap(this.root.infoView, new BookingScreenCloseCallback());
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        this.requestId = uuid;
        // Fixed at ROUTE; getMode reports this constant for the StateHost interface.
        this.mode = BaseCarMapPresenter.Mode.ROUTE;
    }

    /**
     * These static accessors let the callbacks in this file, and ScanResultHandler, reach a given
     * presenter's members.
     */
    public static final DemoModeScreenController getRadarState(BookingPresenter presenter) {
        return presenter.radarState;
    }

    /**
     * ScanResultHandler calls this to start the landing sequence once the BeforeRadar warnings
     * have loaded.
     */
    public static final void startLandings(BookingPresenter presenter, List list, ScannerSettings scannerSettings, String cache, Function0 callback) {
        presenter.showLandings(list, scannerSettings, cache, callback);
    }

    public static final OfferOrderController getBookingFlow(BookingPresenter presenter) {
        return presenter.bookingFlow;
    }

    public static final WeakReference getScreenRef(BookingPresenter presenter) {
        return presenter.screenRef;
    }

    public Car getCar() {
        return carPreviewPresenter.getCar();
    }

    /**
     * In demo mode no request is made: the callback runs at once with success true, no error and
     * the fallback message. Otherwise the preview expands while the new offer request runs.
     */
    public final void fetchCar(Car car, String cache,
                               Function4<? super Car, ? super Boolean, ? super com.yandex.mobile.drive.model.entity.Error, ? super Integer, Unit> callback) {
        if (this.radarState.enabled) {
            callback.invoke(car, true, null, R.string.cant_get_order);
        } else {
            this.carPreviewPresenter.expandCarPreview();

            // The previous offer request is cancelled before a new one starts, so a request for an
            // earlier car does not keep running alongside.
            Job bookingJob = this.bookingJob;
            if (bookingJob != null) {
                bookingJob.cancel((CancellationException) null);
            }

            // The car id is the sole non-null argument. The returned Job is kept so the next
            // fetchCar can cancel it.
            this.bookingJob = ApiConfig.INSTANCE.createOffer(car.getId(), null, null, null,
                    new FetchCarCallback(this, car, cache, callback));
        }
    }

    /**
     * Applies loaded offers if the response still belongs to the latest request.
     */
    public static final class FetchCarCallback extends Lambda implements Function1 {

        public final BookingPresenter presenter;
        public final Car car;
        public final String cache;
        public final Function4<? super Car, ? super Boolean, ? super com.yandex.mobile.drive.model.entity.Error, ? super Integer, Unit> callback;

        public FetchCarCallback(BookingPresenter presenter, Car car, String cache,
                                Function4<? super Car, ? super Boolean, ? super com.yandex.mobile.drive.model.entity.Error, ? super Integer, Unit> callback) {
            super(1);
            this.presenter = presenter;
            this.car = car;
            this.cache = cache;
            this.callback = callback;
        }

        @Override
        public Object invoke(Object o2) {
            ApiResult result = (ApiResult) o2;
            // The cache string captured when fetchCar ran must equal the presenter's current
            // requestId. Otherwise neither the offers nor the callback are applied, and the stale
            // response is silently dropped.
            if (Intrinsics.areEqual(presenter.requestId, cache)) {
                // The offers are applied inside the scroll's open action. The callback then gets
                // the success flag (null when there is no result), the error and the fallback
                // message resource.
                presenter.root.getScroll().open(new OffersUpdateAction(this, result), false, null, null, NoOpAction.instance);
                callback.invoke(car,
                        result != null ? Boolean.valueOf(result.success) : null,
                        result != null ? result.error : null,
                        R.string.cant_get_order
                );
            }
            return Unit.INSTANCE;
        }
    }

    public void onOfferSelected(Offer offer, PointLabel label) {
        if (offer == null) {
            Intrinsics.checkNotNullParameter(null, "offer");
            throw null;
        }
        // A weak reference keeps the options request from holding the presenter; if the presenter
        // is gone when the options arrive, nothing happens.
        final WeakReference weakReference = new WeakReference<>(this);

        final class LandingCheckCallback extends Lambda implements Function1 {
            public LandingCheckCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                Options options = (Options) o1;
                BookingPresenter presenter = (BookingPresenter) weakReference.get();
                if (presenter != null) {
                    Intrinsics.checkExpressionValueIsNotNull(presenter, "");
                    // If the fix point is not tracking and isBelowMinimalAndroidVersion is true
                    // for the options, an update dialog is shown instead of booking, and its
                    // restore action keeps the offer and label. A null options result goes
                    // straight to booking.
                    if (!((OfferMapPresenter) BookingPresenter.this.root.getFixPointController()).isTracking() && options != null && options.isBelowMinimalAndroidVersion(5716)) {
                        new UpdateAppDialogView(presenter.root.getContext(), null, new RestoreLandingsAction(new OfferCapture(offer, label), presenter), 2).showIn(presenter.root.getOverlayLayout());
                    } else {
                        BookingPresenter.getBookingFlow(presenter).selectOffer(offer, label);
                    }
                }
                return Unit.INSTANCE;
            }
        }
        UserOptionsLoader.instance.load(new LandingCheckCallback());
    }

    /**
     * Shows the first car property that is marked for display during a session and has a
     * description, following the order of the car's feature ids. For example, features [3, 7]
     * where only 7 maps to such a property show 7's description. Nothing is shown when the car
     * model is not in the filter settings; when no feature matches, showMessage still runs, with
     * null.
     */
    public final void showSessionFeature(Session session) {
        String desc = null;
        CarPropertyFilter filter = new CarPropertyFilter(null, null, 3);
        Car currentCar = session.car;
        if (filter.isModelInSettings(currentCar)) {
            Iterable features;
            if (currentCar != null) {
                features = currentCar.features;
            } else {
                features = null;
            }
            // A null car or a null feature list is treated as empty.
            Iterable iterable = features == null ? kotlin.collections.EmptyList.INSTANCE : features;
            ArrayList list = new ArrayList<>();
            for (Number feature : (Iterable<Number>) iterable) {
                int intValue = feature.intValue();
                // Feature ids with no entry in the filter cache are skipped.
                CarProperty filtered = filter.cache.get(intValue);
                if (filtered != null) {
                    if (filtered == null) {
                        Intrinsics.checkNotNullParameter(null, "");
                        throw null;
                    }
                    if (!Boolean.valueOf(filtered.showDuringSession && filtered.description != null)) {
                        filtered = null;
                    }
                } else {
                    filtered = null;
                }
                if (filtered != null) {
                    list.add(filtered);
                }
            }
            CarProperty filtered = (CarProperty) kotlin.collections.CollectionsKt.firstOrNull(list);
            showMessage(filtered != null ? filtered.description : desc);
        }
    }

    /**
     * A null car, cache or completion is rejected with a NullPointerException. A ShortCar that is
     * not a full Car is ignored, and completion is never called for it.
     */
    public void loadOffers(ShortCar car, String cache, Function0<Unit> onSuccess,
                           Function4<? super Car, ? super Boolean, ? super com.yandex.mobile.drive.model.entity.Error, ? super Integer, Unit> completion) {
        if (car == null) {
            Intrinsics.checkNotNullParameter(null, "");
            throw null;
        }
        if (cache == null) {
            Intrinsics.checkNotNullParameter(null, "newCache");
            throw null;
        }
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        if (!(car instanceof Car)) {
            return;
        }
        fetchCar((Car) car, cache, completion);
    }

    /**
     * A ShortCar that is not a full Car is ignored. Otherwise the scroll panel closes, and
     * OpenScrollListener gets the action that swaps in the car together with both outcome
     * callbacks.
     */
    public void showCar(ShortCar car, Function0<Unit> onSuccess, Function0<Unit> onFailure) {
        if (car == null) {
            Intrinsics.checkNotNullParameter(null, "");
            throw null;
        }
        if (onFailure == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        if (!(car instanceof Car)) {
            return;
        }
        ScrollViewHolder scrollController = this.scrollController;

        final class SetCarAction extends Lambda implements Function0 {
            public SetCarAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                BookingPresenter presenter = BookingPresenter.this;
                Car selectedCar = (Car) car;
                presenter.carPreviewPresenter.setCar(selectedCar);
                // Clearing the offers removes the previous car's offers from the preview until
                // fetchCar delivers new ones.
                BookingPresenter.this.carPreviewPresenter.setOffers(null);
                return Unit.INSTANCE;
            }
        }
        SetCarAction setCarAction = new SetCarAction();
        scrollController.scroll.close(new OpenScrollListener(scrollController, setCarAction, onSuccess, onFailure));
    }

    /**
     * Loads the BeforeRadar warnings and passes the list through ListCallbackAdapter to
     * ScanResultHandler, which shows them as landings if this presenter still exists. The cache
     * string is passed along unchanged.
     */
    public void startScanner(ScannerSettings settings, String cache) {
        if (settings == null) {
            Intrinsics.checkNotNullParameter(null, "scannerSettings");
            throw null;
        }
        WeakReference weakReference = new WeakReference<>(this);
        ScanResultHandler handler = new ScanResultHandler(weakReference, settings, cache);
        stateStore.loadWarnings(WarningsPresenter.Stage.BeforeRadar.label, null, new ListCallbackAdapter(handler));
    }

    /**
     * Top padding is 20 dp plus the status bar height, and both sides use Dimens.mapPadding.
     * Bottom padding is the preview's shift offset plus that side padding, so map content clears
     * the preview; for example, side padding 48 and shift offset 300 give a bottom of 348. A null
     * map is skipped.
     */
    public void updateMapPadding(MapScreen map) {
        float statusBar = this.screen.getView().getResources().getDimension(R.dimen.status_bar);
        float topPadding = Dimens.dpToPx(20) + statusBar;
        float shiftOffset = carPreviewPresenter.getShiftOffset();
        float sidePadding = Dimens.mapPadding;
        float bottomPadding = shiftOffset + sidePadding;
        if (map != null) {
            map.setPadding(sidePadding, topPadding, sidePadding, bottomPadding);
        }
    }

    /**
     * A null map is rejected. Without a last known location, the user point passed to
     * checkDistance is null.
     */
    public void focusMap(MapScreen map, Point point, Integer zoom) {
        Point userPoint = null;
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        Location location = this.locationProvider.lastLocation;
        map.checkDistance(location != null ? d.i.a.b.e.r.f.a(location) : userPoint, point, app.drive.fueling.ScreenConstants.routeAnimationDuration);
    }

    /**
     * Does nothing when the screen is gone or has no activity.
     */
    public void showMessage(String text) {
        ScreenActivity activity = getActivity();
        if (activity != null) {
            WebScreen.launcher.openTextPacket(activity, text);
        }
    }

    /**
     * Shows the first landing on the overlay and returns. The copy without that item goes into
     * CapturedArgs with the scanner settings, cache and final callback, so the handler's tasks
     * receive what remains. For example, [A, B, C] shows A and captures [B, C]. A null or empty
     * list runs the callback at once.
     */
    public final void showLandings(List<LandingInfo> list, ScannerSettings scannerSettings, String cache, Function0<Unit> callback) {
        if (list != null && !list.isEmpty()) {
            // Working on a copy keeps the caller's list unchanged when the first item is removed.
            ArrayList arrayList = new ArrayList<>(list);
            LandingInfo landingInfo = (LandingInfo) arrayList.remove(0);
            IntroScreenHost controller = this.overlayController;
            Intrinsics.checkExpressionValueIsNotNull(landingInfo, "first");

            final class LandingStepCallback extends Lambda implements Function2 {
                public LandingStepCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    CommonLanding.ButtonActionType actionType = (CommonLanding.ButtonActionType) o1;
                    FadeOverlayView dialog = (FadeOverlayView) o2;
                    if (actionType == null) {
                        Intrinsics.checkNotNullParameter(null, "actionType");
                        throw null;
                    }
                    if (dialog == null) {
                        Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
                        throw null;
                    }
                    // A button press goes to the landing handler together with the stored session
                    // and two tasks, numbered 0 and 1, that share the same captured arguments; the
                    // last handler does nothing.
                    LandingActionHandler handler = BookingPresenter.this.sessionRequester;
                    Session session = AppPrefs.INSTANCE.getSession();
                    CapturedArgs args = new CapturedArgs(BookingPresenter.this, arrayList, scannerSettings, cache, callback);
                    ContextualTask firstTask = new ContextualTask(0, args);
                    NoOpAction noOp = NoOpAction.instance;
                    handler.handleAction(actionType, session, firstTask, new ContextualTask(1, args), noOp);
                    return Unit.INSTANCE;
                }
            }
            IntroScreenHost.showLanding$default(controller, new app.quarenor.LandingEntry(landingInfo, null), null, new LandingStepCallback(), NoOpPairHandler.instance, NoOpAction.instance, NoOpConsumer.instance, 2);
            return;
        }
        callback.invoke();
    }

    /**
     * Null filters are rejected; otherwise the set goes to filtersListener, or is dropped when
     * none is set.
     */
    @Override
    public void onFiltersSelected(Set<Filter> filters) {
        if (filters == null) {
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        }
        FilterSelectionListener fListener = this.filtersListener;
        if (fListener != null) {
            fListener.onFiltersSelected(filters);
        }
    }

    /**
     * In demo mode the scanner is refused. When an activity and its dialog helper exist, a dialog
     * offers to register, and accepting it deactivates radarState. The result is false even when
     * no dialog could be shown; outside demo mode it is true.
     */
    public boolean canStartScanner(ScannerSettings scannerSettings) {
        if (scannerSettings == null) {
            Intrinsics.checkNotNullParameter(null, "scannerSettings");
            throw null;
        }
        boolean allowed;
        if (this.radarState.enabled) {
            ScreenActivity activity = this.screen.getActivity();
            if (activity != null) {
                AlertDialogHelper helper = activity.getAlertDialog();
                if (helper != null) {
                    Integer titleRes = R.string.demomode_title;
                    Integer messageRes = R.string.demomode_radar_start;
                    Integer noRes = R.string.no;

                    final class RadarDemoAction extends Lambda implements Function0 {
                        public RadarDemoAction() {
                            super(0);
                        }

                        @Override
                        public Object invoke() {
                            DemoModeScreenController.setActive$default(BookingPresenter.getRadarState(BookingPresenter.this), false, 1);
                            return Unit.INSTANCE;
                        }
                    }
                    AlertDialogHelper.show$default(helper, titleRes, null, messageRes, null, null, null, null,
                            Integer.valueOf(R.string.demomode_go_register), new RadarDemoAction(), null,
                            noRes, null, null, null, false, null, 64122);
                }
            }
            allowed = false;
        } else {
            allowed = true;
        }
        return allowed;
    }

    public BaseCarMapPresenter.Mode getMode() {
        return mode;
    }

    /**
     * The session is handed to the preview inside the scroll's open action, so it is applied as
     * part of opening the panel.
     */
    public void setSession(Session session) {
        final class SetSessionAction extends Lambda implements Function0 {
            public SetSessionAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                BookingPresenter.this.carPreviewPresenter.setSession(session);
                return Unit.INSTANCE;
            }
        }
        root.getScroll().open(new SetSessionAction(), false, null, null, NoOpAction.instance);
    }

    /** The settings of the scanner last started; CreateRadarHandler reports them once the scanner runs. */
    public ScannerSettings scanSettings;

    public final void setScanSettings(ScannerSettings settings) {
        this.scanSettings = settings;
    }

    /**
     * Sends a ScannerStarted event with autobook, livetime (from awaitTime), use_filters and
     * distance (from walkTime). Filter names are joined with no separator and no limit, so filters
     * named a and b give ab; an empty filter list gives none.
     */
    public final void reportScannerStarted(ScannerSettings settings) {
        String filterName = !settings.filters.isEmpty()
                ? kotlin.collections.CollectionsKt.joinToString(settings.filters, "", "", "", -1, "...", FilterNameSelector.instance)
                : "none";
        Pair[] pairs = new Pair[4];
        Boolean autobook = settings.autoBookingEnabled;
        pairs[0] = new Pair<>("autobook", autobook);
        Long liveTime = settings.awaitTime;
        pairs[1] = new Pair<>("livetime", liveTime);
        pairs[2] = new Pair<>("use_filters", filterName);
        Long distance = settings.walkTime;
        pairs[3] = new Pair<>("distance", distance);
        Map map = kotlin.collections.MapsKt.mapOf(pairs);
        AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, MetricaEvent.ScannerStarted, null, null, map, 6);
    }

    /**
     * Null when the screen has been collected or has no activity.
     */
    public final ScreenActivity getActivity() {
        BaseScreen current = screenRef.get();
        return current != null ? current.getActivity() : null;
    }

    public void resetScroll() {
        root.getScroll().close();
    }

    /**
     * Runs the expand action at once if the scroll view is laid out; otherwise it runs once, just
     * before the view's next draw, when sizes are measured.
     */
    public void expandScroll() {
        ScrollViewHolder holder = this.scrollController;
        ScrollExpandAction action = new ScrollExpandAction(holder);
        if (androidx.core.view.ViewCompat.isLaidOut(holder.view)) {
            action.invoke();
        } else {
            androidx.core.view.OneShotPreDrawListener.add(holder.view, action::invoke);
        }
    }

    // ---- used by the cluster shortcut's radar row ----

    /** Loads the map's cars again at once; the map presenter is the one set as filtersListener. */
    public final void reloadCars() {
        // The car selector is rescheduled with zero delay.
        if (this.filtersListener instanceof BaseCarMapPresenter) {
            CarsLoader.schedule(((BaseCarMapPresenter<?>) this.filtersListener).carSelector, 0L, null, 3);
        }
    }
}
