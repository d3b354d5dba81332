/*
 * Requests walking or driving routes between two points and draws them on a map screen as
 * jam-colored animated lines, with optional time labels. showWalkRoute and showDriveRoute each
 * pick a RouteStyle and a requester (walk or drive) and pass them to showRoute, or call
 * clearRoutes when an end point is missing. showRoute dispatches the request, keeps its cancel
 * handle in pendingRequest and tags it with a fresh requestId. The result callback applies results
 * only while that id is still current: it finalizes the bounds, notifies boundsListeners and calls
 * updateRoutes to replace what is drawn. The map is held weakly, and the show, clear and update
 * methods do nothing once it is gone.
 */
package app.offer.order;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;

import app.api.CoreService;
import app.cars.map.BoundingBoxAccumulator;
import app.cars.map.NoOpAction;
import app.cars.map.PolylineAnimator;
import app.map.marker.ClusterLabelProvider;
import app.welledex.model.MarkedRouteData;
import app.drive.common.ColorRes;
import app.drive.common.DrawableIds;
import app.cards.MapScreen;

import com.yandex.mapkit.LocalizedValue;
import com.yandex.mapkit.RequestPoint;
import com.yandex.mapkit.RequestPointType;
import com.yandex.mapkit.directions.DirectionsFactory;
import com.yandex.mapkit.directions.driving.DrivingOptions;
import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.directions.driving.DrivingRouteMetadata;
import com.yandex.mapkit.directions.driving.DrivingRouter;
import com.yandex.mapkit.directions.driving.DrivingSession;
import com.yandex.mapkit.directions.driving.JamSegment;
import com.yandex.mapkit.directions.driving.JamType;
import com.yandex.mapkit.directions.driving.Weight;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.map.ColoredPolylineMapObject;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.PlacemarkMapObject;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import kotlinx.coroutines.Job;

public final class RouteController {
    /**
     * End points and parameters of one route request. departureTime and routeCount reach only the
     * driving router, because walk uses just from and to; both show methods pass a routeCount of
     * 1.
     */
    public static final class RequestOptions {
        public final Point from;
        public final Point to;
        public final Double departureTime;
        public final int routeCount;

        public RequestOptions(Point from, Point to, Double departureTime, int routeCount) {
            if (from == null) {
                Intrinsics.checkNotNullParameter(null, "from");
                throw null;
            }
            if (to == null) {
                Intrinsics.checkNotNullParameter(null, "to");
                throw null;
            }
            this.from = from;
            this.to = to;
            this.departureTime = departureTime;
            this.routeCount = routeCount;
        }
    }

    /**
     * How a set of routes is drawn. colorProvider maps each jam type to a line color, and its
     * UNKNOWN color is also the label color; showTime decides from route.length whether a label is
     * added; iconRes goes to the label; animationDuration sets both the line animation and the
     * label delay, which is half of it.
     */
    public static final class RouteStyle {
        public final Function1<JamType, Integer> colorProvider;
        public final float lineWidth;
        public final Function1<Double, Boolean> showTime;
        public final int iconRes;
        public final long animationDuration;

        public RouteStyle(Function1<? super JamType, Integer> colorProvider, float lineWidth, Function1<? super Double, Boolean> showTime, int iconRes, long animationDuration) {
            if (colorProvider == null) {
                Intrinsics.checkNotNullParameter(null, "colors");
                throw null;
            }
            if (showTime == null) {
                Intrinsics.checkNotNullParameter(null, "showTime");
                throw null;
            }
            this.colorProvider = (Function1<JamType, Integer>) colorProvider;
            this.lineWidth = lineWidth;
            this.showTime = (Function1<Double, Boolean>) showTime;
            this.iconRes = iconRes;
            this.animationDuration = animationDuration;
        }
    }

    /**
     * Handle that stops an in-flight request. cancelBlock is a SessionCanceller for driving routes
     * and a JobCanceller for walking routes.
     */
    public static final class Cancellable {
        public final Function0<Unit> cancelBlock;

        public Cancellable(Function0<Unit> cancelBlock) {
            if (cancelBlock == null) {
                Intrinsics.checkNotNullParameter(null, "cancelBlock");
                throw null;
            }
            this.cancelBlock = cancelBlock;
        }
    }

    public final DrivingRouter drivingRouter;
    /**
     * False while a request is in flight and routesBounds still holds only the box built from the
     * two end points; set back to true when results arrive or routes are cleared.
     */
    public boolean boundsReady;
    /**
     * Bounds of the current request. It starts as the box for the straight line between the end
     * points, is then widened by every returned polyline, and is null after clearRoutes.
     */
    public BoundingBox routesBounds;
    /**
     * Regenerated on every new request and on every clear. A result callback compares it with the
     * id captured at dispatch and drops its results when they differ, so a late reply from a
     * replaced request never draws.
     */
    public String requestId;
    /**
     * Labels and line holders currently on the map. Each updateRoutes result replaces both
     * together, so the next update can remove exactly these.
     */
    public List<? extends PlacemarkMapObject> timeLayers;
    public List<PolylineAnimator> routeHolders;
    /**
     * Called once with the final bounds when results arrive, then cleared. A new request or
     * clearRoutes empties the list without calling the listeners.
     */
    public final List<Function1<BoundingBox, Unit>> boundsListeners;
    public final int timeIconRes;
    public final int lineColor;
    /**
     * Held weakly so the controller does not keep the map screen alive.
     */
    public final WeakReference<MapScreen> mapRef;
    public final int darkColor;
    /**
     * End points of the last dispatched request, compared with new ones to decide whether to
     * request again. Both are null from construction until the first request, and again after a
     * clear.
     */
    public Point startPoint;
    public Point endPoint;
    /**
     * Cancel handle of the request in flight. The result callback also requires it to be non-null,
     * so results that arrive after clearRoutes has nulled it are ignored.
     */
    public Cancellable pendingRequest;
    /**
     * Current line animation. It is cancelled before a new one starts, so only one animation runs
     * over the lines.
     */
    public ValueAnimator animator;

    public RouteController(MapScreen map) {
        if (map == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        Context context = map.getViewForMap().getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "map.getViewForMap().context");
        // darkColor is the value f.b gives for the map view's context and ColorRes.dark; it is
        // fixed at construction and colors walking routes.
        this.darkColor = f.b(context, ColorRes.dark);
        this.lineColor = Color.parseColor("#1B15FF");
        this.timeIconRes = DrawableIds.icon_time;
        this.mapRef = new WeakReference<>(map);
        this.routeHolders = EmptyList.INSTANCE;
        this.timeLayers = EmptyList.INSTANCE;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        this.requestId = uuid;
        // One driving router per controller, reused by every drive call.
        DrivingRouter createDrivingRouter = DirectionsFactory.getInstance().createDrivingRouter();
        Intrinsics.checkExpressionValueIsNotNull(createDrivingRouter, "DirectionsFactory.getIns\u2026e().createDrivingRouter()");
        this.drivingRouter = createDrivingRouter;
        // Nothing is pending yet, so the bounds count as ready.
        this.boundsReady = true;
        this.boundsListeners = new ArrayList<>();
    }

    /**
     * Read by the result callback to reach routesBounds.
     */
    public static final BoundingBox getRoutesBounds(RouteController controller) {
        return controller.routesBounds;
    }

    /**
     * Read by the result callback to call and clear the waiting listeners.
     */
    public static final List getBoundsListeners(RouteController controller) {
        return controller.boundsListeners;
    }

    /**
     * Asks the driving router for routes from r.from to r.to, passing departureTime and routeCount
     * as driving options. RouteListener turns a reply or an error into a MarkedRouteData list for
     * callback, and the returned Cancellable cancels the DrivingSession.
     */
    public final Cancellable drive(RequestOptions r, Function1<? super List<MarkedRouteData>, Unit> callback) {
        RequestPoint fromPoint = new RequestPoint(r.from, RequestPointType.WAYPOINT, "");
        RequestPoint toPoint = new RequestPoint(r.to, RequestPointType.WAYPOINT, "");
        DrivingOptions options = new DrivingOptions(r.departureTime, Integer.valueOf(r.routeCount), null, null);
        DrivingSession session = drivingRouter.requestRoutes(CollectionsKt.listOf(fromPoint, toPoint), options, new RouteListener(callback));
        Intrinsics.checkExpressionValueIsNotNull(session, "drivingRouter.requestRou\u2026 RouteListener(callback))");
        return new Cancellable(new SessionCanceller(session));
    }

    /**
     * Shows a walking route in the dark color, with labels only for lengths strictly between 60
     * and 1800, using walk as the requester. A null end point clears routes instead, and the
     * result is whatever showRoute or clearRoutes returns.
     */
    public final boolean showWalkRoute(Point from, Point to, long animationDuration) {
        // Gives every jam type the same dark color, so a walking line is drawn in one color. A
        // null jam type fails with an exception.
        final class DarkColorProvider extends Lambda implements Function1 {
            DarkColorProvider() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                if (((JamType) obj) != null) {
                    return RouteController.this.darkColor;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        }
        // Walking routes use a line width of 0.0f and timeIconRes as the label icon.
        RouteStyle style = new RouteStyle(new DarkColorProvider(), 0.0f, ShowTimeInRange.INSTANCE, this.timeIconRes, animationDuration);
        // Function reference to walk that lets showRoute call it through Function2. getOwner,
        // getName and getSignature only describe it for Kotlin reflection.
        final class WalkReference extends FunctionReference implements Function2 {
            WalkReference(RouteController controller) {
                super(2, controller);
            }

            @Override
            public KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RouteController.class);
            }

            @Override
            public String getName() {
                return "walk";
            }

            @Override
            public String getSignature() {
                return "walk(Lcom/yandex/mobile/drive/model/manager/RouteManager$RequestOptions;Lkotlin/jvm/functions/Function1;)Lcom/yandex/mobile/drive/model/manager/RouteManager$RouteRequest;";
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                RequestOptions options = (RequestOptions) p1;
                Function1 callback = (Function1) p2;
                if (options == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
                if (callback == null) {
                    Intrinsics.checkNotNullParameter(null, "p2");
                    throw null;
                }
                // Both arguments have been null-checked, so the call goes straight to the
                // controller bound as receiver.
                return ((RouteController) receiver).walk(options, callback);
            }
        }
        Function2<RequestOptions, Function1<? super List<MarkedRouteData>, Unit>, Cancellable> requester = new WalkReference(this);
        // The request carries no departure time and a routeCount of 1, and walk ignores both.
        return from != null && to != null ? showRoute(new RequestOptions(from, to, null, 1), style, requester) : clearRoutes(style);
    }

    /**
     * Shows a driving route in the fixed line color, with a label for any length and no label icon
     * (0). departureTime is forwarded to the router, and a null end point clears routes instead.
     */
    public final boolean showDriveRoute(Point from, Point to, Double departureTime, long animationDuration) {
        // Gives every jam type the fixed lineColor, so a driving line is drawn in one color. A
        // null jam type fails with an exception.
        final class LineColorProvider extends Lambda implements Function1 {
            LineColorProvider() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                if (((JamType) obj) != null) {
                    return RouteController.this.lineColor;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        }
        RouteStyle style = new RouteStyle(new LineColorProvider(), 0.0f, AlwaysShowTime.INSTANCE, 0, animationDuration);
        // Same wrapper as WalkReference, but invoke delegates to drive.
        final class DriveReference extends FunctionReference implements Function2 {
            DriveReference(RouteController controller) {
                super(2, controller);
            }

            @Override
            public final KDeclarationContainer getOwner() {
                return Reflection.getOrCreateKotlinClass(RouteController.class);
            }

            @Override
            public final String getName() {
                return "drive";
            }

            @Override
            public final String getSignature() {
                return "drive(Lcom/yandex/mobile/drive/model/manager/RouteManager$RequestOptions;Lkotlin/jvm/functions/Function1;)Lcom/yandex/mobile/drive/model/manager/RouteManager$RouteRequest;";
            }

            @Override
            public Object invoke(Object p1, Object p2) {
                RequestOptions options = (RequestOptions) p1;
                Function1 callback = (Function1) p2;
                if (options == null) {
                    Intrinsics.checkNotNullParameter(null, "p1");
                    throw null;
                }
                if (callback == null) {
                    Intrinsics.checkNotNullParameter(null, "p2");
                    throw null;
                }
                return ((RouteController) receiver).drive(options, callback);
            }
        }
        Function2<RequestOptions, Function1<? super List<MarkedRouteData>, Unit>, Cancellable> requester = new DriveReference(this);
        // Requests a single route starting at departureTime.
        return from != null && to != null ? showRoute(new RequestOptions(from, to, departureTime, 1), style, requester) : clearRoutes(style);
    }

    // Removes the old route lines and time labels from the map and draws the given routes
    public final Pair<List<PolylineAnimator>, List<PlacemarkMapObject>> updateRoutes(List<PolylineAnimator> routeHolders, List<? extends PlacemarkMapObject> timeLayers, List<MarkedRouteData> routes, RouteStyle style) {
        MapScreen map = mapRef.get();
        // Without a map nothing is removed or drawn, and the old lists are returned unchanged so
        // the caller keeps tracking them.
        if (map == null) {
            return new Pair<>(routeHolders, (List<PlacemarkMapObject>) timeLayers);
        }
        // Holders whose mapObject is null are skipped.
        for (PolylineAnimator routeHolder : routeHolders) {
            ColoredPolylineMapObject mapObject = routeHolder.mapObject;
            if (mapObject != null) {
                f.a(mapObject);
            }
        }
        for (PlacemarkMapObject timeLayer : timeLayers) {
            f.a(timeLayer);
        }
        // list collects the new line holders and list2 the new labels; together they become the
        // next routeHolders and timeLayers.
        List<PolylineAnimator> list = new ArrayList<>();
        List<PlacemarkMapObject> list2 = new ArrayList<>();
        for (MarkedRouteData route : routes) {
            // A route without a polyline produces neither a line nor a label.
            if (route.polyline != null) {
                JamType[] values = JamType.values();
                Function1<JamType, Integer> colorProvider = style.colorProvider;
                // The color map is keyed by JamType ordinal and has one entry per JamType value;
                // its capacity is at least 16.
                int mapCapacity = MapsKt.mapCapacity(values.length);
                if (mapCapacity < 16) {
                    mapCapacity = 16;
                }
                LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
                for (JamType jamType : values) {
                    linkedHashMap.put(Integer.valueOf(jamType.ordinal()), colorProvider.invoke(jamType));
                }
                // The route's jam types become a list of ordinals in segment order. These match
                // the keys of the color map, and both go to the PolylineAnimator.
                Iterable jamTypes = route.jamTypes;
                ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jamTypes, 10));
                Iterator it2 = jamTypes.iterator();
                while (it2.hasNext()) {
                    arrayList.add(Integer.valueOf(((JamType) it2.next()).ordinal()));
                }
                PolylineAnimator holder = new PolylineAnimator(route.polyline, map, linkedHashMap, arrayList, style.lineWidth);
                list.add(holder);
                // Lines get a z-index of 9, below the labels' 11, so labels draw on top.
                Float valueOf = Float.valueOf(9.0f);
                if (valueOf != null) {
                    float floatValue = valueOf.floatValue();
                    MapObject mapObject2 = holder.mapObject;
                    if (mapObject2 != null) {
                        mapObject2.setZIndex(floatValue);
                    }
                }
                Polyline polyline = route.polyline;
                if (polyline == null) {
                    Intrinsics.checkNotNullParameter(null, "$this$center");
                    throw null;
                }
                // The time label is placed at the middle of the route
                Point point = null;
                // With more than two points the label takes index size/2, so 5 points and 4 points
                // both use index 2. Two points give the average of their latitudes and longitudes,
                // one point is used as is, and an empty polyline leaves point null, so no label is
                // added.
                if (polyline.getPoints().size() > 2) {
                    point = polyline.getPoints().get(polyline.getPoints().size() / 2);
                } else if (polyline.getPoints().size() == 2) {
                    Point point2 = polyline.getPoints().get(0);
                    Intrinsics.checkExpressionValueIsNotNull(point2, "points[0]");
                    Point point3 = point2;
                    Point point4 = polyline.getPoints().get(1);
                    Intrinsics.checkExpressionValueIsNotNull(point4, "points[1]");
                    Point point5 = point4;
                    point = new Point((point5.getLatitude() + point3.getLatitude()) / 2.0d, (point5.getLongitude() + point3.getLongitude()) / 2.0d);
                } else if (polyline.getPoints().size() == 1) {
                    point = polyline.getPoints().get(0);
                }
                // A label needs a non-null length, approval from showTime and a center point. Its
                // color is colorProvider's UNKNOWN color, which matches the line because both
                // providers return one color.
                if (route.length != null && style.showTime.invoke(route.length).booleanValue() && point != null) {
                    ClusterLabelProvider clusterLabelProvider = new ClusterLabelProvider(route.length, style.colorProvider.invoke(JamType.UNKNOWN).intValue(), style.iconRes);
                    PlacemarkMapObject addPlacemark = map.getUserLayer().addPlacemark(point, clusterLabelProvider);
                    Intrinsics.checkExpressionValueIsNotNull(addPlacemark, "map.userLayer.addPlacemark(center, timeImage)");
                    list2.add(addPlacemark);
                    addPlacemark.setZIndex(11.0f);
                    // Labels start hidden and are shown after half the animation duration, e.g.
                    // 1000 ms gives 500 ms, so they appear partway through the line animation.
                    addPlacemark.setVisible(false);
                    map.getViewForMap().postDelayed(new PlacemarkShower(new WeakReference(addPlacemark)), style.animationDuration / 2);
                }
            }
        }
        // The previous animation is cancelled before the new lines start. An empty route list
        // still starts an animation, over no lines.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator animate = new PolylineAnimator.Animation2(list, style.animationDuration).animate(NoOpAction.INSTANCE);
        // Kept so the next update can cancel it.
        this.animator = animate;
        return new Pair<>(list, list2);
    }

    // Returns true when no route was shown before
    public final boolean clearRoutes(RouteStyle style) {
        MapScreen map = mapRef.get();
        // With no map nothing is cleared, not even pendingRequest or the end points, and false is
        // returned.
        if (map == null) {
            return false;
        }
        // The old points are read before they are nulled, because they decide the return value.
        Point pickupPoint = this.startPoint;
        Point point = this.endPoint;
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
        // A new id makes any reply already on its way fail the id check, on top of the cancel
        // below.
        this.requestId = uuid;
        Cancellable cancellable = this.pendingRequest;
        if (cancellable != null) {
            cancellable.cancelBlock.invoke();
        }
        this.pendingRequest = null;
        // Passing an empty route list removes the old lines and labels and leaves both stored
        // lists empty.
        Pair<List<PolylineAnimator>, List<PlacemarkMapObject>> updateRoutes = updateRoutes(this.routeHolders, this.timeLayers, EmptyList.INSTANCE, style);
        this.routeHolders = updateRoutes.getFirst();
        this.timeLayers = updateRoutes.getSecond();
        this.startPoint = null;
        this.endPoint = null;
        // Waiting listeners are dropped without being called, and the bounds are reset and marked
        // ready since nothing is pending.
        this.boundsListeners.clear();
        this.routesBounds = null;
        this.boundsReady = true;
        map.showPlaces(null);
        return pickupPoint == null || point == null;
    }

    /**
     * Starts a request through requester when the end points changed enough, and returns true only
     * when no previous end points were set, meaning this is the first route since creation or
     * since the last clear. With no map it returns false and does nothing. When both points stay
     * within the threshold nothing is requested, the current lines stay, and the style passed in
     * is not applied.
     */
    public final boolean showRoute(RequestOptions r, final RouteStyle style, Function2<? super RequestOptions, ? super Function1<? super List<MarkedRouteData>, Unit>, Cancellable> requester) {
        final MapScreen map = mapRef.get();
        if (map == null) {
            return false;
        }
        final Point prevFrom = startPoint;
        final Point prevTo = endPoint;
        // Routes are requested again only when an end point moved farther than 20 from the previous one
        if (prevFrom == null || prevTo == null || f.a(prevFrom, r.from) > 20.0f || f.a(prevTo, r.to) > 20.0f) {
            // Either point moving is enough: if f.a gives 25 for the start pair and 0 for the end
            // pair, a request is made, while exactly 20 for both makes none.
            startPoint = r.from;
            endPoint = r.to;
            // Listeners waiting on the previous request are dropped without being called.
            this.boundsListeners.clear();
            // Until results arrive, routesBounds is the BoundingBox that f.a returns for the
            // straight line between the end points, and boundsReady stays false.
            this.routesBounds = f.a(new Polyline(CollectionsKt.listOf(r.from, r.to)));
            this.boundsReady = false;
            Cancellable cancellable = this.pendingRequest;
            if (cancellable != null) {
                cancellable.cancelBlock.invoke();
            }
            String uuid = UUID.randomUUID().toString();
            Intrinsics.checkExpressionValueIsNotNull(uuid, "UUID.randomUUID().toString()");
            this.requestId = uuid;
            // Captured so the callback can tell whether a newer request or a clear happened since
            // dispatch.
            final String thisRequestId = this.requestId;
            // Receives the route list from drive or walk. If the request is still current, the
            // bounds are widened and marked ready, the waiting listeners are called and cleared,
            // pendingRequest is nulled, the routes are redrawn with this request's style, and the
            // shown places are updated.
            final class RoutesCallback extends Lambda implements Function1 {
                RoutesCallback() {
                    super(1);
                }

                @Override
                public Object invoke(Object obj) {
                    List routes = (List) obj;
                    if (routes == null) {
                        Intrinsics.checkNotNullParameter(null, "routes");
                        throw null;
                    }
                    RouteController routeController = RouteController.this;
                    // Results of an outdated request are ignored
                    if (routeController.pendingRequest != null && Intrinsics.areEqual(routeController.requestId, thisRequestId)) {
                        // The final box includes the end-point box and every polyline; with an
                        // empty list, as after a driving error, only the end-point box is
                        // included.
                        BoundingBoxAccumulator boundingBoxAccumulator = new BoundingBoxAccumulator();
                        boundingBoxAccumulator.include(RouteController.getRoutesBounds(RouteController.this));
                        for (MarkedRouteData route : (List<MarkedRouteData>) routes) {
                            boundingBoxAccumulator.include(route.polyline);
                        }
                        RouteController.this.routesBounds = boundingBoxAccumulator.boundingBox;
                        RouteController.this.boundsReady = true;
                        List<Function1<BoundingBox, Unit>> boundsListeners = RouteController.getBoundsListeners(RouteController.this);
                        RouteController routeController2 = RouteController.this;
                        for (Function1<BoundingBox, Unit> function1 : boundsListeners) {
                            function1.invoke(RouteController.getRoutesBounds(routeController2));
                        }
                        RouteController.getBoundsListeners(RouteController.this).clear();
                        // Nulled before the redraw, so the request counts as finished and a
                        // duplicate reply would be ignored.
                        RouteController.this.pendingRequest = null;
                        RouteController routeController3 = RouteController.this;
                        Pair<List<PolylineAnimator>, List<PlacemarkMapObject>> updateRoutes = routeController3.updateRoutes(routeController3.routeHolders, RouteController.this.timeLayers, routes, style);
                        RouteController routeController4 = RouteController.this;
                        routeController4.routeHolders = updateRoutes.getFirst();
                        routeController4.timeLayers = updateRoutes.getSecond();
                        // Each route replaces the shown places, so with several routes only the
                        // last route's places stay shown. With no routes, the places are left as
                        // they were.
                        for (MarkedRouteData route : (List<MarkedRouteData>) routes) {
                            map.showPlaces(route.places);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // requester is walk or drive through a reference class. The Cancellable it returns is
            // stored so that a later request or a clear can stop this one.
            this.pendingRequest = (Cancellable) ((Function2) requester).invoke(r, new RoutesCallback());
        }
        return prevFrom == null || prevTo == null;
    }

    /**
     * Fetches a walking route from CoreService between the end points as converted by f.c.
     * RouteMapper turns the fetched result into the list that callback expects, and cancelling the
     * returned handle cancels the fetch Job.
     */
    public final Cancellable walk(final RequestOptions r, Function1<? super List<MarkedRouteData>, Unit> callback) {
        Job job = CoreService.instance.fetchRoute(f.c(r.from), f.c(r.to), new RouteMapper(callback));
        return new Cancellable(new JobCanceller(job));
    }

    /**
     * Adapts driving router replies to the route-list callback, so showRoute's callback runs both
     * on success and on error.
     */
    public static final class RouteListener implements DrivingSession.DrivingRouteListener {
        public final Function1<List<MarkedRouteData>, Unit> callback;

        public RouteListener(Function1<? super List<MarkedRouteData>, Unit> callback) {
            if (callback == null) {
                Intrinsics.checkNotNullParameter(null, "callback");
                throw null;
            }
            this.callback = (Function1<List<MarkedRouteData>, Unit>) (Function1) callback;
        }

        @Override
        public void onDrivingRoutesError(com.yandex.runtime.Error error) {
            // An error delivers an empty list, so a current request still finishes: bounds become
            // ready, listeners are called and the old lines are removed. A null error fails with
            // an exception.
            if (error != null) {
                this.callback.invoke(EmptyList.INSTANCE);
            } else {
                Intrinsics.checkNotNullParameter(null, "error");
                throw null;
            }
        }

        @Override
        public void onDrivingRoutes(List<DrivingRoute> list) {
            if (list == null) {
                Intrinsics.checkNotNullParameter(null, "routes");
                throw null;
            }
            Function1<List<MarkedRouteData>, Unit> function1 = this.callback;
            Collection arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Each DrivingRoute becomes one MarkedRouteData built from its geometry, the value of
            // its time with traffic, an empty list and its jam types, one per jam segment in
            // order. The output keeps the router's order.
            for (DrivingRoute drivingRoute : list) {
                DrivingRouteMetadata metadata = drivingRoute.getMetadata();
                Intrinsics.checkExpressionValueIsNotNull(metadata, "route.metadata");
                Weight weight = metadata.getWeight();
                Intrinsics.checkExpressionValueIsNotNull(weight, "route.metadata.weight");
                LocalizedValue timeWithTraffic = weight.getTimeWithTraffic();
                Intrinsics.checkExpressionValueIsNotNull(timeWithTraffic, "route.metadata.weight.timeWithTraffic");
                double seconds = timeWithTraffic.getValue();
                Iterable jamSegments = drivingRoute.getJamSegments();
                Intrinsics.checkExpressionValueIsNotNull(jamSegments, "route.jamSegments");
                ArrayList arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(jamSegments, 10));
                Iterator it = jamSegments.iterator();
                while (it.hasNext()) {
                    JamSegment jamSegment = (JamSegment) it.next();
                    Intrinsics.checkExpressionValueIsNotNull(jamSegment, "it");
                    arrayList2.add(jamSegment.getJamType());
                }
                arrayList.add(new MarkedRouteData(drivingRoute.getGeometry(), seconds, EmptyList.INSTANCE, arrayList2));
            }
            function1.invoke((List) arrayList);
        }
    }
}
