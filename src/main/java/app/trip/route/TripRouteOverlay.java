/*
 * A presenter for a finished trip that draws its route on the map, animates it in, and hosts a
 * summary view for reviewing violations and sending feedback. The constructor sets up the scroll
 * panel and wires the view's callbacks. detachMap adds the violation objects hidden, builds one
 * animator per normal segment, and posts a camera move whose completion runs startShowing. That
 * chain then goes on to showRoute and finally showStopPoint, which reveals the end marker and the
 * violation objects. handleBack returns the camera to the trip, and onStop2 cancels the animation
 * and passes each created map object to f.a.
 */
package app.trip.route;

import android.animation.ValueAnimator;
import android.content.Context;

import app.accounts.TempFileHandle;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.ColoredPolylineMapObject;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.mapkit.map.PolylineMapObject;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Session;

import app.Dimens;
import app.api.ApiConfig;
import app.keys.SearchService;
import app.cars.map.BoundingBoxAccumulator;
import app.cars.map.PolylineAnimator;
import app.welledex.model.CarAreaShape;
import app.welledex.model.RouteSegments;
import app.main.ActiveRidePresenter;
import app.screens.doc.BaseScreen;
import app.map.panel.DrivingMapLayout;
import app.map.panel.HeaderSlideView;
import app.map.panel.ViewStyle;
import app.cards.MapScreen;
import app.drive.fueling.ScreenPresenter;
import app.feedback.ui.SummaryView;
import app.resources2.TripDetails;
import app.trips.ui.violations.SpeedViolationImage;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;


public final class TripRouteOverlay extends ScreenPresenter {

    public final Context context;
    public final DrivingMapLayout rootView;
    public final TripDetails tripDetails;
    public final TripListener listener;
    public final RouteSegments track;
    public final SummaryView feedbackView;
    public final SearchService stopLabels;
    /**
     * This is set only when the route bounds are known, and handleBack prefers it over the start
     * and end points.
     */
    public BoundingBox routeBounds;
    /**
     * startPoint and endPoint are filled by the posted camera runnable in detachMap. handleBack
     * falls back to them when there are no route bounds.
     */
    public Point startPoint;
    public Point endPoint;
    /**
     * The start placemark created on the map. It stays hidden until startShowing fades it in, and
     * onStop2 passes it to f.a.
     */
    public MapObject startMarker;

    /**
     * An existing map object found at the finish point. It is hidden during setup and revealed by
     * showStopPoint.
     */
    public MapObject endMarker;
    /**
     * The current route animation. showRoute and onStop2 cancel it before replacing or clearing
     * it.
     */
    public ValueAnimator animator;
    /**
     * One animator per route segment without a violation, all handed to showRoute's animation.
     */
    public final ArrayList<PolylineAnimator> routeItems;
    /**
     * Violation placemarks and polylines, added hidden and revealed together after the route
     * animation.
     */
    public final ArrayList<MapObject> mapObjects;
    /**
     * A tap on a violation polyline moves the camera to the box f.a gives for its geometry. Both
     * paths return true, so the tap is always reported as handled.
     */
    public final MapObjectTapListener tapListener;

    public interface TripListener {
    }


    /**
     * Handles the summary view's close-with-selection event. With no tags and no photos it only
     * starts loading. Otherwise empty tags become the single tag ugc_unspecified, the panel is
     * locked, and the upload starts with FeedbackResultHandler as its completion, which later
     * unlocks the panel. As an inner class it uses the outer listener and root view directly,
     * while the weak reference is read only by the result handlers.
     */
    public final class FeedbackSubmitter extends Lambda<Unit> implements Function2<Set<String>, List<TempFileHandle>, Unit> {

        public final String description;
        public final WeakReference reference;

        FeedbackSubmitter(String description, WeakReference reference) {
            super(2);
            this.description = description;
            this.reference = reference;
        }


        @Override
        public Unit invoke(final Set<String> userTags, final List<TempFileHandle> photos) {
            // For example, no tags with one photo takes the upload path with tags
            // {ugc_unspecified}, while no tags with no photos makes no API call.
            if (userTags.isEmpty() && photos.isEmpty()) {
                ((ActiveRidePresenter) listener).startLoading();
            } else {
                Set<String> tags = userTags.isEmpty() ? kotlin.collections.SetsKt.setOf("ugc_unspecified") : userTags;
                rootView.setLockAndScroll(true, -1);
                ApiConfig.INSTANCE.uploadFeedback(tags, description, photos, new FeedbackResultHandler(this, photos));
            }
            return Unit.INSTANCE;
        }
    }


    /**
     * Builds the summary view from the trip details and feedback. It sets the scroll panel to
     * start closed with a 284 dp preview, the finished header, no badge and an empty value. It
     * then wires the four summary view callbacks.
     */
    @SuppressWarnings("WeakerAccess")
    public TripRouteOverlay(
            final Context context,
            final BaseScreen parent,
            final DrivingMapLayout root,
            final TripDetails tripDetails,
            final Session.Feedback feedback,
            final TripRouteOverlay.TripListener listener,
            final RouteSegments track
    ) {
        super(parent);
        this.context = context;
        this.rootView = root;
        this.tripDetails = tripDetails;
        this.listener = listener;
        this.track = track;
        this.feedbackView = new SummaryView(this.context, this.tripDetails, feedback);
        this.stopLabels = new SearchService();
        this.routeItems = new ArrayList<>();
        this.mapObjects = new ArrayList<>();
        this.tapListener = new MapObjectTapListener() {
            @Override
            public boolean onMapObjectTap(MapObject mapObject, Point point) {
                MapScreen map = TripRouteOverlay.this.getMap();
                if (map != null) {
                    Polyline polyline = ((PolylineMapObject) mapObject).getGeometry();
                    BoundingBox box = f.a(polyline);
                    map.moveToBox(box, true, null);
                }
                return true;
            }
        };

        rootView.getScroll().setPreviewHeight((int) Dimens.dpToPx(284));
        rootView.getScroll().setNotification(null);
        rootView.getScroll().setTint(f.b(context, R.color.blue_state));
        rootView.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
        rootView.getScroll().setHeaderText(context.getString(R.string.drive_finished));
        rootView.getScroll().setValueText("");
        rootView.getScroll().setBadge(null);

        // Three of the callbacks reach this presenter through this weak reference and skip their
        // work once it is cleared. FeedbackSubmitter, as an inner class, also holds the presenter
        // directly.
        final WeakReference<TripRouteOverlay> reference = new WeakReference<>(this);
        feedbackView.setOnCloseTapped(new ScrollEventHandler(0, reference));
        feedbackView.setOnLayoutChanged(new ScrollEventHandler(1, reference));
        feedbackView.setOnCamera(new FeedbackCameraHandler(reference));
        // The trip's session id serves as the description sent with uploaded feedback and photos.
        String description = tripDetails.sessionId;
        feedbackView.setOnCloseTappedWithCars(new FeedbackSubmitter(description, reference));
    }

    /**
     * Calls the superclass first, then requires getMap to return a map and throws
     * IllegalArgumentException otherwise. The points of every segment extend the route bounding
     * box. Segments with a violation become hidden red 2-wide polylines with tap handling, each
     * with a hidden violation placemark. The other segments become blue segment animators.
     */
    @Override
    public void detachMap(final MapScreen mapScreen) {
        super.detachMap(mapScreen);
        RouteSegments route = this.track;
        int color = f.b(this.context, R.color.blue);
        int violationColor = f.b(this.context, R.color.red);
        BoundingBoxAccumulator accumulator = new BoundingBoxAccumulator();
        MapScreen map = getMap();
        if (map == null) throw new IllegalArgumentException("Required value was null.".toString());
        for (CarAreaShape shape : route.segments) {
            List<Point> shapePoints = shape.points;
            Polyline routePath = new Polyline(shapePoints);
            accumulator.include(routePath);
            CarAreaShape.Violation violation = shape.violation;
            if (violation != null) {
                PolylineMapObject mapObject = map.getUserLayer().addPolyline(routePath);
                mapObject.setStrokeWidth(2f);
                mapObject.setStrokeColor(violationColor);
                mapObject.addTapListener(tapListener);
                SpeedViolationImage image = new SpeedViolationImage(context, violation);
                MapObject point = map.getUserLayer().addPlacemark(f.b(violation.center), image);
                point.setVisible(false);
                mapObject.setVisible(false);

                mapObjects.add(point);
                mapObjects.add(mapObject);
            } else {
                // Each normal segment gets a single color entry at key 0 and a zero-filled int
                // list of length last index. For example, 5 points give four zeros, while one
                // point or no points give an empty list.
                Map<Integer, Integer> map1 = Collections.singletonMap(0, color);
                int size;
                List<Point> points = routePath.getPoints();
                if (!points.isEmpty()) {
                    size = kotlin.collections.CollectionsKt.getLastIndex(points);
                } else {
                    size = 0;
                }
                List<Integer> pathAnimation = kotlin.collections.ArraysKt.asList(new int[size]);

                PolylineAnimator animator = new PolylineAnimator(routePath, map, map1, pathAnimation, 0);
                routeItems.add(animator);
            }
        }

        final BoundingBox bounds = accumulator.boundingBox;
        // Posting defers the camera work to the view's queue. The padding reserves 40 dp at the
        // top and 272 dp at the bottom on top of the map padding.
        feedbackView.post(new Runnable() {
            @Override
            public final void run() {
                float padding = Dimens.mapPadding;
                mapScreen.setPadding(padding, Dimens.dpToPx(40) + padding, Dimens.mapPadding, Dimens.dpToPx(272) + Dimens.mapPadding);

                Point start = f.b(tripDetails.startPoint);
                Point end = f.b(tripDetails.finishPoint);

                startPoint = start;
                endPoint = end;

                MapObject startObj = mapScreen.createStartPlacemark(start);
                if (startObj != null) {
                    startMarker = startObj;
                    startObj.setVisible(false);
                }
                // The end marker is looked up rather than created. It stays null when no map
                // object matches the finish point, and showStopPoint then skips it.
                MapObject endObj = mapScreen.findMapObject(end);
                if (endObj != null) {
                    endMarker = endObj;
                    endObj.setVisible(false);
                }

                // With no route bounds the camera zooms to the finish point at zoom 17. Otherwise
                // it fits the route bounds and records them for handleBack. Either move ends in
                // startShowing.
                if (bounds == null) {
                    mapScreen.moveTo(end, 17.0f, true, new StartShowingRef(TripRouteOverlay.this));
                } else {
                    routeBounds = bounds;
                    mapScreen.moveToBox(bounds, true, new StartShowingRefAlt(TripRouteOverlay.this));
                }
            }
        });


        // After 150 ms the panel gets a block action that opens it on the violations list through
        // ScrollToStopsAction.
        feedbackView.postDelayed(new Runnable() {
            @Override
            public final void run() {
                rootView.getScroll().setBlockAction(new ScrollToStopsAction(TripRouteOverlay.this));
            }
        }, 150L);
    }

    /**
     * Moves the camera back to the trip and returns true. It uses, in order, the recorded route
     * bounds, a box spanning start and end, or whichever single point is known. Only when neither
     * point is set does it defer to the superclass and return false. Without a map the move is
     * skipped, so the callback is not called here, yet true is still returned.
     */
    @Override
    public boolean handleBack(Function0<Unit> callback) {
        if (callback == null) {
            Intrinsics.checkNotNullParameter(null, "completion");
            throw null;
        }
        BoundingBox bounds = this.routeBounds;
        if (bounds != null) {
            MapScreen map = getMap();
            if (map != null) {
                map.moveToBox(bounds, true, callback);
            }
            return true;
        }
        Point start = this.startPoint;
        Point end = this.endPoint;
        if (start != null && end != null) {
            BoundingBox box = BoundingBoxHelper.getBounds(f.a(start), f.a(end));
            if (box != null) {
                MapScreen map = getMap();
                if(map!= null) {
                    map.moveToBox(box, true, callback);
                }
                return true;
            }
        }

        if (start != null || end != null) {
            MapScreen map = getMap();
            if (map != null) {
               // With only one point known, for example start null and end set, the camera centers
               // on end and passes null as the zoom argument.
               map.moveTo(start == null ? end : start, null, true, callback);
            }
            return true;
        }

        super.handleBack(callback);
        return false;
    }

    @Override
    public ViewStyle getRouter() {
        return feedbackView;
    }

    @Override
    public boolean isOverlayVisible() {
        return true;
    }


    /**
     * Hides the locator, then fades the start marker in with a smooth 0.5 animation and runs
     * showRoute when that finishes. With no start marker it shows the route at once.
     */
    public static final void startShowing(TripRouteOverlay overlay) {
        overlay.rootView.hideLocator();
        MapObject startMarker = overlay.startMarker;
        if (startMarker != null) {
            startMarker.setVisible(true, new Animation(Animation.Type.SMOOTH, 0.5f), new ShowRouteCallback(overlay));
        } else {
            overlay.showRoute();
        }
    }

    /**
     * Cancels any running animation, then passes all segment animators to Animation2 with 1000L
     * and showStopPoint as its completion, and keeps the returned animator. With no segments it
     * reveals the stop point immediately and clears the animator.
     */
    public final void showRoute() {
        final ValueAnimator anim = this.animator;
        if (anim != null) {
            anim.cancel();
        }
        if (!this.routeItems.isEmpty()) {
            PolylineAnimator.Animation2 animation = new PolylineAnimator.Animation2(
                    this.routeItems,
                    1000L);

            this.animator = animation.animate(new ShowStopPointRef(this));
        } else {
            this.showStopPoint();
            this.animator = null;
        }
    }

    /**
     * Fades in the end marker and every violation object with a smooth 0.25 animation, skipping
     * objects no longer valid on the map. The callbacks passed do nothing on completion.
     */
    public final void showStopPoint() {
        MapObject cameraObject = this.endMarker;
        if (cameraObject != null && cameraObject.isValid()) {
            cameraObject.setVisible(true, new Animation(Animation.Type.SMOOTH, 0.25f), EmptyTaskCallback.firstCallback);
        }

        for (final MapObject mapObject : this.mapObjects) {
            if (mapObject.isValid()) {
                mapObject.setVisible(true, new Animation(Animation.Type.SMOOTH, 0.25f), EmptyTaskCallback.secondCallback);
            }
        }
    }

    /**
     * Cancels and drops the route animator. It then passes each segment polyline that exists, each
     * violation object and each marker that is set to f.a.
     */
    @Override
    public void onStop2() {
        ValueAnimator anim = this.animator;
        if (anim != null) {
            anim.cancel();
        }
        this.animator = null;
        for (PolylineAnimator animator : this.routeItems) {
            ColoredPolylineMapObject mapObject = animator.mapObject;
            if (mapObject != null) {
                f.a(mapObject);
            }
        }

        for (final MapObject line : this.mapObjects) {
            f.a(line);
        }

        MapObject startMarker = this.startMarker;
        if (startMarker != null) {
            f.a(startMarker);
        }
        MapObject endMarker = this.endMarker;
        if (endMarker != null) {
            f.a(endMarker);
        }
    }

    /**
     * Schedules a refresh and, when a map is attached, asks it to invalidate.
     */
    @Override
    public void refreshIfNeeded() {
        this.scheduleRefresh();
        MapScreen map = getMap();
        if (map != null) {
            map.invalidateMap();
        }
    }

    /**
     * The block action set on the panel 150 ms after detachMap. It opens the panel with
     * RouteStopsCollector as the open action, which fills the summary view with the violations.
     */
    public final class ScrollToStopsAction extends Lambda implements Function0 {

        public final TripRouteOverlay overlay;

        ScrollToStopsAction(TripRouteOverlay overlay) {
            super(0);
            this.overlay = overlay;
        }

        @Override
        public Object invoke() {
            overlay.rootView.getScroll().open(new RouteStopsCollector(this), false, null, null, app.ui.util.EmptyAction.noOpAction);
            return Unit.INSTANCE;
        }
    }

}

/**
 * A bound function reference to showStopPoint, given to the route animation as its completion. The
 * violations and the end marker therefore appear after the route has been drawn.
 */
final class ShowStopPointRef extends FunctionReference implements Function0 {

    public ShowStopPointRef(final TripRouteOverlay receiver) {
        super(0, receiver);
    }


    @Override
    public final String getName() {
        return "showStopPoint";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TripRouteOverlay.class);
    }

    @Override
    public final String getSignature() {
        return "showStopPoint()V";
    }

    @Override
    public Object invoke() {
        ((TripRouteOverlay) this.receiver).showStopPoint();
        return Unit.INSTANCE;
    }
}
