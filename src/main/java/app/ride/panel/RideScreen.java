/*
 * Drives the map and bottom panel while a ride session is shown. The session lives inside mapView,
 * and setSession, handleLocation, zoomToCar and handleBack read it back through getShownSession to
 * place the car, its future area and the camera. OfferSwitchManager can swap the panel content
 * through onLandingChanged, and several steps check isOffersShown and whether the panel is
 * expanded before touching the map. Three one-shot flags make the first car show, the first
 * location centring and the first refresh differ from later ones. Map padding and panel layout are
 * reapplied by MapCenterRunnable, posted one second later from several paths.
 */
package app.ride.panel;

import android.content.Context;
import android.location.Location;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;

import app.Dimens;
import app.ScreenActivity;
import app.cars.map.BoundingBoxAccumulator;
import app.cards.MapScreen;
import app.drive.fueling.OfferCallback;
import app.drive.fueling.ScreenPresenter;
import app.drive.fueling.StateMover;
import app.location.LocationBroadcaster;
import app.main.ActiveRidePresenter;
import app.main.SessionUpdateAction;
import app.main.WebScreen;
import app.map.panel.DrivingMapLayout;
import app.map.panel.HeaderSlideView;
import app.map.panel.ViewStyle;
import app.offer.order.OfferSwitchManager;
import app.screens.doc.BaseScreen;
import app.ui.widget.OrderedView;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RideScreen extends ScreenPresenter implements OfferCallback, OrderedView.Listener, OfferSwitchManager.OfferSwitchListener {
    /**
     * Weak so this screen does not keep its listener alive; users cast the referent to
     * ActiveRidePresenter and skip their work once it is cleared.
     */
    public final WeakReference<RideListener> listenerRef;
    public final LocationBroadcaster locationProvider;
    public final DrivingMapLayout root;
    public final OrderedView.PropertiesProvider mapCheck;
    public final OrderedView mapView;
    public final OfferSwitchManager offerController;
    /**
     * True until the first session with a car reaches setSession; it is passed to showCarAnimated
     * once and then cleared.
     */
    public boolean carFocusPending;
    /**
     * Forces handleLocation to post centring once, even when checkDistance returns false.
     */
    public boolean locationFocusPending;
    /**
     * Current panel content returned by getRouter: mapView by default, replaced by
     * onLandingChanged, restored by resetSheet.
     */
    public ViewStyle content;
    /**
     * Lets refreshIfNeeded post MapCenterRunnable only on its first call that finds a map.
     */
    public boolean pendingMapInit;
    /** How long the walking route to the car takes to draw. */
    public static final long WALK_ROUTE_ANIMATION_MS = 1000L;

    public interface RideListener {
    }

    public RideScreen(Context context, LocationBroadcaster locationProvider, BaseScreen parent, DrivingMapLayout root, Session session, StateMover stateMover, RideListener listener) {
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
        listenerRef = new WeakReference(listener);
        // Tells OrderedView that map work is possible only when a map is attached and reports
        // ready.
        mapCheck = new OrderedView.PropertiesProvider() {
            @Override
            public boolean isAvailable() {
                MapScreen map = RideScreen.this.getMap();
                return map != null && map.isMapReady();
            }
        };
        mapView = new OrderedView(context, this.locationProvider, this,
                mapCheck);
        offerController = new OfferSwitchManager(parent, this.root, stateMover, this);
        pendingMapInit = true;
        carFocusPending = true;
        locationFocusPending = true;
        // The initial content is the ride view itself, the same state resetSheet restores.
        content = mapView;
        this.root.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
        this.root.getScroll().setPreviewHeight(PanelDimens.peekHeight);
        this.root.getScroll().setNotification(null);
        this.root.getScroll().setTint(f.b(this.root.getContext(), R.color.success));
        // Weak so the details callback kept by mapView does not hold this screen alive.
        WeakReference reference = new WeakReference(this);
        mapView.setOnDetails(new OfferDetailsHandler(reference));
        // Runs last because setSession uses mapView, offerController, carFocusPending and root,
        // which must already be set.
        setSession(session);
    }

    /**
     * Returns the panel to its collapsed ride layout with mapView as content, undoing anything set
     * by onLandingChanged.
     */
    public final void resetSheet() {
        root.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
        root.getScroll().setPreviewHeight(PanelDimens.peekHeight);
        content = mapView;
        root.getScroll().setView(content);
    }

    /**
     * Gives the map the car's future-area polygon with no tap callback; without a shown session or
     * car the polygon passed is null.
     */
    public final void zoomToCar() {
        MapScreen map = getMap();
        if (map != null) {
            Session session = getShownSession();
            Car car;
            Polygon polygon;
            if (session != null && (car = session.car) != null) {
                polygon = car.getFutureArea();
            } else {
                polygon = null;
            }
            map.setPolygonTapHandler(polygon, null);
        }
    }

    /**
     * Sets the header to the pre-order name, clears the value text and shows the car's future
     * duration as the badge, or no badge without a session or car.
     */
    public final void showCarInfo() {
        root.getScroll().setValueText("");
        HeaderSlideView scroll = root.getScroll();
        String string = root.getContext().getString(R.string.pre_order_name);
        Intrinsics.checkExpressionValueIsNotNull(string, "root.context.getString(R.string.pre_order_name)");
        scroll.setHeaderText(string);
        HeaderSlideView scroll1 = root.getScroll();
        Session session = getShownSession();
        Car car; Integer integer;
        if (session != null && (car = session.car) != null) {
            integer = car.getFutureDuration();
        } else {
            integer = null;
        }
        scroll1.setBadge(integer);
    }

    @Override
    public void onOfferSelected(Offer offer) {
        if (offer == null) {
            Intrinsics.checkNotNullParameter(null, "offer");
            throw null;
        }
        offerController.showOffer(offer, null);
    }

    @Override
    public void onSessionChanged(Session session) {
        if (session == null) {
            Intrinsics.checkNotNullParameter(null, "session");
            throw null;
        }
        // The sheet is reset first, then the new session is shown, then the map is re-centred from
        // the last known location, which may be null.
        resetSheet();
        setSession(session);
        handleLocation(locationProvider.lastLocation);
    }

    /** A session booked from the offers shown over the ride is shown like any new session. */
    @Override
    public void onSessionStarted(Session session) {
        onSessionChanged(session);
    }

    @Override
    public void onLandingChanged(ViewStyle content) {
        if (content == null) {
            Intrinsics.checkNotNullParameter(null, "content");
            throw null;
        }
        this.content = content;
        root.getScroll().setView(this.content);
    }

    /**
     * Opens the text in a WebScreen through the presenter's activity; nothing happens if the
     * listener or activity is gone.
     */
    @Override
    public void showToast(String text) {
        RideListener listener = listenerRef.get();
        if (listener != null) {
            ActiveRidePresenter presenter = (ActiveRidePresenter) listener;
            ScreenActivity activity = presenter.getActivity();
            if (activity != null) {
                WebScreen.Companion.open(activity, text);
            }
        }
    }

    @Override
    public void showDialog(Function0<Unit> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
    }

    /**
     * Returns true whenever a map is attached, even if nothing moves; it returns false only
     * without a map.
     */
    @Override
    public boolean handleLocation(Location location) {
        MapScreen map = getMap();
        if (map != null) {
            // Map updates are skipped while offers are shown over a collapsed panel.
            if (!offerController.isOffersShown() || root.getScroll().isExpanded()) {
                float padding = Dimens.mapPadding;
                map.setPadding(padding, padding, padding, PanelDimens.peekHeight + padding);
                Point point = location != null ? f.a(location) : null;
                Session session = getShownSession();
                Car car;
                Point point1;
                if (session != null && (car = session.car) != null) {
                    point1 = car.getPoint();
                } else {
                    point1 = null;
                }
                // On the first call locationFocusPending is true, so centring is posted even if
                // checkDistance returns false; later calls centre only when checkDistance returns
                // true.
                if (map.checkDistance(point, point1, WALK_ROUTE_ANIMATION_MS)
                        || locationFocusPending) {
                    locationFocusPending = false;
                    // Padding is set just above, and MapCenterRunnable sets it again one second
                    // later before requesting layout.
                    root.postDelayed(new MapCenterRunnable(this, map), 1000L);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void onCarClick() {
    }

    @Override
    public void setSession(Session session) {
        // mapView holds the session, and getShownSession reads it back from there, so no other field
        // stores it.
        mapView.setSession(session);
        if (session != null) {
            Car car = session.car;
            if (car != null) {
                MapScreen map = getMap();
                if (map != null) {
                    // carFocusPending is true only for the first car shown, so only that call
                    // passes true to showCarAnimated.
                    map.showCarAnimated(car, carFocusPending);
                }
                // Cleared even when no map is attached, so a map attached later never gets the
                // first-show value.
                carFocusPending = false;
                // Same gate as handleLocation: the polygon is updated only when offers are hidden
                // or the panel is expanded.
                if (!offerController.isOffersShown() || root.getScroll().isExpanded()) {
                    zoomToCar();
                }
                // Header info is not written while offers own the panel.
                if (!offerController.isOffersShown()) {
                    showCarInfo();
                }
            }
        }
    }

    /**
     * After the base handling, switches the map to the in-ride style and posts MapCenterRunnable
     * with a one-second delay.
     */
    @Override
    public void detachMap(MapScreen map) {
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        super.detachMap(map);
        map.setMapStyle(MapScreen.MapStyle.InRide);
        root.postDelayed(new MapCenterRunnable(this, map), 1000L);
    }

    @Override
    public boolean handleBack(Function0<Unit> completion) {
        Point point = null;
        if (completion == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        MapScreen map = getMap();
        boolean handled = false;
        if (map != null) {
            // Fits the camera to the car and the last known location.
            BoundingBoxAccumulator accumulator = new BoundingBoxAccumulator();
            Session session = getShownSession();
            Car car;
            Point point1;
            if (session != null && (car = session.car) != null) {
                point1 = car.getPoint();
            } else {
                point1 = null;
            }
            accumulator.include(point1);
            Location lastLocation = locationProvider.lastLocation;
            accumulator.include(lastLocation != null ? f.a(lastLocation) : point);
            BoundingBox box = accumulator.boundingBox;
            int result;
            // With a box, the camera moves animated and completion goes to moveToBox, so true is
            // returned. Without a box, the base class handles back but this method still returns
            // false.
            if (box != null) {
                map.moveToBox(box, true, completion);
                result = 1;
            } else {
                result = 0;
            }
            if (result == 0) {
                super.handleBack(completion);
            } else {
                handled = true;
            }
        }
        return handled;
    }

    @Override
    public void onHelpClick() {
    }

    @Override
    public void onChanged() {
        // Opens the panel only while mapView is its content, so content set through
        // onLandingChanged is left as is.
        if (Intrinsics.areEqual(mapView, root.getScroll().getView())) {
            root.getScroll().open(app.ui.util.EmptyAction.noOpAction, false, null, null, app.ui.util.EmptyAction.noOpAction);
        }
    }

    @Override
    public void onParkingClick() {
    }

    @Override
    public void onPhotoClick() {
    }

    /**
     * Needs both a shown session and a live listener; the presenter then applies a
     * SessionUpdateAction built for that session.
     */
    @Override
    public void onCancelClick() {
        Session session = getShownSession();
        if (session != null) {
            RideListener listener = listenerRef.get();
            if (listener != null) {
                ActiveRidePresenter presenter = (ActiveRidePresenter) listener;
                presenter.applyState(new SessionUpdateAction(presenter, session));
            }
        }
    }

    @Override
    public void onHeatClick() {
    }

    @Override
    public void onOfferDetailsClick() {
    }

    @Override
    public void onPriceClick() {
    }

    @Override
    public void onDismiss() {
        zoomToCar();
        handleLocation(locationProvider.lastLocation);
    }

    /**
     * Restores the car info and polygon, then resets the sheet to mapView, then re-centres from
     * the last location.
     */
    @Override
    public void onOffersReset() {
        showCarInfo();
        zoomToCar();
        resetSheet();
        handleLocation(locationProvider.lastLocation);
    }

    /**
     * Clears header, value and badge, then asks the offer controller to switch offers for the
     * shown car's id, or null without a session or car.
     */
    @Override
    public void onBlinkClick() {
        root.getScroll().setValueText("");
        root.getScroll().setHeaderText("");
        HeaderSlideView scroll = root.getScroll();
        String carId = null;
        scroll.setBadge((Integer) null);
        OfferSwitchManager offerController = this.offerController;
        Session session = getShownSession();
        if (session != null) {
            ShortCar car = session.car;
            if (car != null) {
                carId = car.getId();
            }
        }
        offerController.switchOffer(carId);
    }

    @Override
    public void onFuelClick() {
    }

    @Override
    public Session getShownSession() {
        return mapView.getSession();
    }

    @Override
    public ViewStyle getRouter() {
        return content;
    }

    /**
     * Closes an expanded panel and returns true; when the panel is not expanded it leaves it alone
     * and returns false.
     */
    @Override
    public boolean isInteractive() {
        boolean expanded = root.getScroll().isExpanded();
        boolean handled = true;
        if (expanded) {
            root.getScroll().close();
        } else {
            handled = false;
        }
        return handled;
    }

    /**
     * Acts only when offers are shown and isAllowedAction returns false. It clears the map's
     * polygon and tap handler, and handleLocation then moves the map only if the panel is
     * expanded.
     */
    @Override
    public void startOver() {
        if (offerController.isOffersShown() && !offerController.isAllowedAction.invoke().booleanValue()) {
            MapScreen map = getMap();
            if (map != null) {
                map.setPolygonTapHandler((Polygon) null, (Function0<Boolean>) null);
            }
            handleLocation(locationProvider.lastLocation);
        }
    }

    /**
     * Clears the polygon and tap handler on the map, if one is attached.
     */
    @Override
    public void onStop2() {
        MapScreen map = getMap();
        if (map != null) {
            map.setPolygonTapHandler((Polygon) null, (Function0<Boolean>) null);
        }
    }

    /**
     * scheduleRefresh runs on every call, but the delayed MapCenterRunnable is posted once, on the
     * first call that finds a map, after which pendingMapInit stays false.
     */
    @Override
    public void refreshIfNeeded() {
        scheduleRefresh();
        MapScreen map = getMap();
        if (map != null && pendingMapInit) {
            pendingMapInit = false;
            root.postDelayed(new MapCenterRunnable(this, map), 1000L);
        }
    }
}
