/*
 * Drives the map scanner: it loads radar areas for a point, reports what that area allows, draws
 * the polygon for the chosen radius and fits the camera to it. startScan sets the radius and the
 * scanning flag, shows the first area and subscribes to camera moves. After that, user gestures in
 * progress clear the area, and finished gestures reload it at the new camera target. The load job,
 * the polygon map object, its fill animator and the pending camera fit are shared state; clearScan
 * and newer requests cancel or replace each of them.
 */
package app.scanner.overlay;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import kotlinx.coroutines.Job;

import com.yandex.mapkit.geometry.LinearRing;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectCollection;
import com.yandex.mapkit.map.PolygonMapObject;
import com.yandex.mobile.drive.model.entity.RadarArea;

import app.Dimens;
import app.drive.common.AnalyticsReporter;
import app.drive.common.SupportHelper;
import app.api.ApiConfig;
import app.accounts.Metrica.MetricaEvent;
import app.welledex.model.GeoPoint;
import app.cards.MapScreen;
import app.map.panel.MeasuringLayout;
import d.i.a.b.e.r.f;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Map;
import java.util.concurrent.CancellationException;

public final class ScanAreaController implements ScanAreaObserver, ScanAreaHandler {
    public final MapScreen.CameraMoveCallback cameraListener;
    public final CapabilitiesListener capabilitiesListener;
    public final int bottomOffset;
    public ValueAnimator colorAnimator;
    public final MapScreen map;
    public final ScannerLayerProvider layerProvider;
    public kotlinx.coroutines.Job loadJob;
    public PolygonMapObject polygonObject;
    public long radius;
    public Runnable pendingRunnable;
    /**
     * Radar polygons keyed by radius; updatePolygon picks the entry for the current radius, and
     * clearScan resets the map to empty.
     */
    public Map<Long, ? extends Polygon> polygons;
    public final ScanPointView scanOverlay;
    /**
     * The last area shown, used to skip repeat requests for the same point; it is only updated
     * while attached.
     */
    public GeoPoint scanArea;
    /**
     * Set by startScan. It decides whether finished gestures redraw the scan area or only refresh
     * capabilities, and whether updatePolygon draws anything.
     */
    public boolean scanning;
    public Handler handler;
    /**
     * Camera moves are ignored unless this is true.
     */
    public boolean attached;

    public ScanAreaController(MapScreen map, ScannerLayerProvider layerProvider, ScanPointView scanAreaOverlay, CapabilitiesListener capabilitiesListener, int bottomOffset) {
        this.map = map;
        this.layerProvider = layerProvider;
        this.scanOverlay = scanAreaOverlay;
        this.capabilitiesListener = capabilitiesListener;
        this.bottomOffset = bottomOffset;
        this.polygons = kotlin.collections.MapsKt.emptyMap();
        this.handler = new Handler(Looper.getMainLooper());
        this.cameraListener = new MapScreen.CameraMoveCallback() {
            @Override
            public void onCameraMove(CameraPosition position, CameraUpdateSource source, boolean finished) {
                ScanAreaController controller = ScanAreaController.this;
                // Only camera moves made by the user's gestures drive the scan
                if (controller.attached && source == CameraUpdateSource.GESTURES) {
                    // While a gesture is still moving the map, the old area and any load in flight
                    // are dropped.
                    if (!finished) {
                        controller.clearScan();
                    } else if (controller.scanning) {
                        Point target = position.getTarget();
                        controller.showScanArea(f.c(target));
                    } else {
                        Point target = position.getTarget();
                        controller.refreshCapabilities(f.c(target));
                    }
                }
            }
        };
    }

    /**
     * Cancels the load in flight, the pending camera fit and the fill animation, and empties the
     * polygons. It then hands the polygon map object to f.a and drops the reference, so the next
     * updatePolygon creates a new object.
     */
    public final void clearScan() {
        kotlinx.coroutines.Job job = this.loadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            this.handler.removeCallbacks(runnable);
        }
        this.pendingRunnable = null;
        this.polygons = kotlin.collections.MapsKt.emptyMap();
        ValueAnimator valueAnimator = this.colorAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.colorAnimator = null;
        PolygonMapObject polygonMapObject = this.polygonObject;
        if (polygonMapObject != null) {
            f.a(polygonMapObject);
        }
        this.polygonObject = null;
    }

    public final void showScanArea(GeoPoint area) {
        // Equal points are ignored, so a gesture that ends on the last scanned point does not
        // reload. While detached, scanArea stays unchanged and every call reloads.
        if (!Intrinsics.areEqual(area, this.scanArea)) {
            if (this.attached) {
                this.scanArea = area;
            }
            clearScan();
            AnalyticsReporter reporter = AnalyticsReporter.INSTANCE;
            MetricaEvent scannerLookAt = MetricaEvent.ScannerLookAt;
            final class PolygonsLoadedCallback extends Lambda implements Function2 {
                PolygonsLoadedCallback() {
                    super(2);
                }

                @Override
                public Object invoke(Object o1, Object o2) {
                    // Runs when loading ends. The listener is told first, then the polygons are
                    // stored before updatePolygon reads them.
                    ScannerCapabilities capabilities = (ScannerCapabilities) o1;
                    Map map = (Map) o2;
                    capabilitiesListenerOf(ScanAreaController.this).onCapabilitiesChanged(capabilities);
                    ScanAreaController controller = ScanAreaController.this;
                    controller.polygons = map;
                    ScanPointView overlay = controller.scanOverlay;
                    // Shows the scan point centered above the bottom inset
                    if (!f.a(overlay.overlayHolder, overlay)) {
                        overlay.overlayHolder.addView(overlay);
                        FrameLayout.LayoutParams params = overlay.layoutParams;
                        // The top margin centers the icon in the space above the bottom inset,
                        // shifted by the icon padding. With holder height 1000, icon 72, inset 200
                        // and padding 39, integer division gives (1000 - 72 - 200 + 39) / 2 = 383.
                        params.topMargin = (overlay.overlayHolder.getHeight() - overlay.iconSize - overlay.bottomInset + overlay.iconPadding) / 2;
                        overlay.addView(overlay.icon, params);
                        MeasuringLayout holder = overlay.overlayHolder;
                        holder.layoutChildren(holder.getMeasuredWidth(), holder.getMeasuredHeight());
                        // The icon starts transparent and fades in after the overlay's start
                        // delay; this happens only on the call that adds the overlay.
                        overlay.icon.setAlpha(0.0f);
                        overlay.icon.animate().alpha(1.0f).setStartDelay(overlay.startDelay).start();
                    }
                    ScanAreaController.this.updatePolygon(area);
                    return Unit.INSTANCE;
                }
            }
            Function2<ScannerCapabilities, Map<Long, ? extends Polygon>, Unit> callback = new PolygonsLoadedCallback();

            // Each look-at is reported with the formatted latitude and longitude and the current
            // radius.
            AnalyticsReporter.reportEvent$default(reporter, scannerLookAt, null, null, kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("lat", SupportHelper.INSTANCE.getAmountFormat().format(area.latitude)), new Pair<>("lng", SupportHelper.INSTANCE.getAmountFormat().format(area.longitude)), new Pair<>("radius", Long.valueOf(this.radius))}), 6);
            loadPolygons(area, true, callback);
        }
    }

    public final void startScan(GeoPoint area, long radius) {
        // Scanning and radius are set before showScanArea, so the analytics event and the later
        // updatePolygon see the new radius.
        this.scanning = true;
        this.radius = radius;
        showScanArea(area);
        this.map.setZoomEnabled(false);
        MapScreen mapScreen = this.map;
        float dpToPx = Dimens.dpToPx(30);
        float dpToPx2 = Dimens.dpToPx(30);
        float dpToPx3 = Dimens.dpToPx(30);
        float bottomOffset2 = (float) this.bottomOffset;
        // The first three paddings are 30 dp, and the last adds 30 dp to bottomOffset.
        mapScreen.setPadding(dpToPx, dpToPx2, dpToPx3, bottomOffset2 + Dimens.dpToPx(30));
        // The camera listener is added last, after the first area request is already under way.
        this.map.addListener(this.cameraListener);
    }

    /**
     * A new request cancels the previous job, so only the newest load can reach its callback. The
     * retry also replaces loadJob.
     */
    public final void loadPolygons(GeoPoint area, boolean isFirstTry, Function2<? super ScannerCapabilities, ? super Map<Long, ? extends Polygon>, Unit> callback) {
        kotlinx.coroutines.Job job = this.loadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        final class RadarAreaCallback extends Lambda implements Function1 {
            RadarAreaCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object o1) {
                RadarArea radarArea = (RadarArea) o1;
                Map<Long, ? extends Polygon> polygonMap = null;
                RadarArea.Flags flags;
                if (radarArea != null) {
                    flags = radarArea.getFlags();
                } else {
                    flags = null;
                }
                // Each capability is allowed unless the area has a flag that disables it, so a
                // null area allows both.
                ScannerCapabilities capabilities = new ScannerCapabilities(flags == null || !flags.isDisableAutoBooking(), flags == null || !flags.isDisableFilters());
                if (radarArea != null) {
                    polygonMap = radarArea.getPolygons();
                }
                if (polygonMap == null) {
                    polygonMap = kotlin.collections.MapsKt.emptyMap();
                }
                // An empty first answer is requested once more
                if (polygonMap.isEmpty() && isFirstTry) {
                    ScanAreaController.this.loadPolygons(area, false, callback);
                } else {
                    // An empty map that comes back on the retry still reaches the callback along
                    // with its capabilities.
                    callback.invoke(capabilities, polygonMap);
                }
                return Unit.INSTANCE;
            }
        }
        this.loadJob = ApiConfig.INSTANCE.loadRadarAreas(area, new RadarAreaCallback());
    }

    public final void updatePolygon(GeoPoint area) {
        // Nothing is drawn unless scanning, and with no polygon for the current radius nothing
        // happens at all, including the camera fit.
        if (this.scanning) {
            Polygon polygon = (Polygon) this.polygons.get(Long.valueOf(this.radius));
            if (polygon != null) {
                MapObjectCollection scannerLayer = this.layerProvider.getScannerLayer();
                MapObject mapObject = this.polygonObject;
                // A new map object is created when there is none or the old one is no longer
                // valid. It gets the start fill color and animates to the end color over 200 ms.
                if (mapObject == null || !mapObject.isValid()) {
                    PolygonMapObject polygonMapObject = scannerLayer.addPolygon(polygon);
                    polygonMapObject.setFillColor(ScannerColors.fillColorStart);
                    polygonMapObject.setStrokeWidth(4.0f);
                    polygonMapObject.setStrokeColor(ScannerColors.strokeColor);
                    this.polygonObject = polygonMapObject;
                    ValueAnimator colors = ValueAnimator.ofArgb(new int[]{ScannerColors.fillColorStart, ScannerColors.fillColorEnd});
                    f.a(colors, new FillColorListener(polygonMapObject));
                    ValueAnimator duration = colors.setDuration(200);
                    // Any previous animator is cancelled so that only the newest one keeps
                    // running.
                    ValueAnimator valueAnimator = this.colorAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    this.colorAnimator = duration;
                    duration.start();
                } else {
                    // A still-valid object keeps its current fill and only takes the new geometry.
                    PolygonMapObject polygonMapObject2 = this.polygonObject;
                    if (polygonMapObject2 != null) {
                        polygonMapObject2.setGeometry(polygon);
                    }
                }
                // The area is the polygon's hole; its outer ring is the whole world.
                LinearRing areaRing = polygon.getInnerRings().get(0);
                // The camera fit is debounced: the pending fit is removed and a new one is posted
                // 150 ms later, so rapid updates move the camera once.
                Runnable runnable = this.pendingRunnable;
                if (runnable != null) {
                    this.handler.removeCallbacks(runnable);
                }
                this.pendingRunnable = new CameraFitRunnable(this, areaRing, area);
                this.handler.postDelayed(this.pendingRunnable, 150);
            }
        }
    }

    /**
     * Loads the area only to refresh capabilities and ignores the polygons. Because it shares
     * loadJob, it also cancels any scan load in flight.
     */
    public final void refreshCapabilities(GeoPoint area) {
        final class CapabilitiesCallback extends Lambda implements Function2 {
            CapabilitiesCallback() {
                super(2);
            }

            @Override
            public Object invoke(Object o1, Object o2) {
                ScannerCapabilities capabilities = (ScannerCapabilities) o1;
                capabilitiesListenerOf(ScanAreaController.this).onCapabilitiesChanged(capabilities);
                return Unit.INSTANCE;
            }
        }
        loadPolygons(area, true, new CapabilitiesCallback());
    }

    /**
     * A static accessor the local callback classes use to reach the listener.
     */
    public static final CapabilitiesListener capabilitiesListenerOf(ScanAreaController controller) {
        return controller.capabilitiesListener;
    }
}
