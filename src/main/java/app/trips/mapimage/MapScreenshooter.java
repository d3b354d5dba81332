/*
 * Draws the map for a FileConversionRequest and starts the coroutine that saves it once the map is
 * ready. start installs a MapLoadedHandler. Tiles count as loaded when the map reports it, and map
 * objects count as loaded when setVisible(true) is called. launchConversion fires only when both
 * flags in the view-tagged MapDrawData are set, and at most once per start; the map-loaded path
 * also waits until the view has a size. While the map is visible and has no tiles, a task on
 * renderQueue re-applies the camera every 300 ms, and start(null) removes the listeners and that
 * task.
 */
package app.trips.mapimage;

import android.view.View;

import app.core.ui.HandlerScheduler;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapLoadedListener;
import com.yandex.mapkit.mapview.MapView;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class MapScreenshooter implements ConversionStarter {
    /**
     * Launches a pending conversion on the first layout that gives the map view a non-zero size,
     * then removes itself.
     */
    public final View.OnLayoutChangeListener layoutListener;
    public MapLoadedListener mapLoadedListener;
    public final MapView mapView;
    /**
     * The current request from start, or null when stopped.
     */
    public ConversionRequest request;
    // set once a conversion was launched for the current request
    public boolean started;
    /**
     * The last visibility given to setVisible; a new MapDrawData copies it into mapObjectsLoaded.
     */
    public boolean visible;
    /**
     * Never null: it holds NoOpAction until the constructor installs CameraSyncTask, which reposts
     * this field.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> startAction;
    public final HandlerScheduler renderQueue;

    /**
     * Readiness flags stored in the map view's tag; both must be true before a conversion
     * launches.
     */
    public static final class MapDrawData {
        public boolean mapObjectsLoaded;
        public boolean tilesLoaded;

        public MapDrawData() {
            // Mask 3 sets both default bits, so both flags start false.
            this(false, false, 3);
        }

        // a set bit in mask gives the matching argument its default (false)
        public MapDrawData(boolean tilesLoaded, boolean mapObjectsLoaded, int mask) {
            // For example, MapDrawData(false, true, 1): bit 1 forces tiles to false and bit 2 is
            // clear, so mapObjectsLoaded is true.
            boolean tiles = (mask & 1) != 0 ? false : tilesLoaded;
            boolean objects = (mask & 2) != 0 ? false : mapObjectsLoaded;
            this.tilesLoaded = tiles;
            this.mapObjectsLoaded = objects;
        }

        public final boolean getMapObjectsLoaded() {
            return this.mapObjectsLoaded;
        }

        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof MapDrawData) {
                    MapDrawData other = (MapDrawData) obj;
                    if (this.tilesLoaded == other.tilesLoaded && this.mapObjectsLoaded == other.mapObjectsLoaded) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // tilesLoaded true with mapObjectsLoaded false gives 31; both true give 32.
            int result = (this.tilesLoaded ? 1 : 0) * 31;
            return result + (this.mapObjectsLoaded ? 1 : 0);
        }

        public final String toString() {
            StringBuilder stringBuilder = new StringBuilder("MapDrawData(tilesLoaded=");
            stringBuilder.append(this.tilesLoaded);
            stringBuilder.append(", mapObjectsLoaded=");
            stringBuilder.append(this.mapObjectsLoaded);
            stringBuilder.append(")");
            return stringBuilder.toString();
        }
    }

    // the draw state is kept in the view's tag under the view's own id
    public final MapDrawData getDrawData(MapView mapView) {
        int id = mapView.getId();
        boolean validId = true;
        if (id < 0) {
            validId = false;
        }
        if (validId) {
            return (MapDrawData) mapView.getTag(mapView.getId());
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    public final void setDrawData(MapView mapView, MapDrawData mapDrawData) {
        int id = mapView.getId();
        boolean validId = true;
        if (id < 0) {
            validId = false;
        }
        if (validId) {
            mapView.setTag(mapView.getId(), mapDrawData);
            return;
        }
        throw new IllegalArgumentException("Failed requirement.".toString());
    }

    /**
     * mapView and logKey must be non-null. The listener and camera task are built here and
     * installed later by start, onMapLoaded and setVisible.
     */
    public MapScreenshooter(MapView mapView, kotlin.jvm.functions.Function0<String> logKey) {
        if (mapView == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mapView");
            throw null;
        }
        if (logKey == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "logKey");
            throw null;
        }
        this.mapView = mapView;
        this.renderQueue = new HandlerScheduler(null, false, 3);
        this.startAction = NoOpAction.INSTANCE;

        // moves the camera to where it is to make the map redraw, then checks again later
        final class CameraSyncTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            CameraSyncTask() {
                super(0);
            }

            @Override
            public Object invoke() {
                MapScreenshooter screenshooter = MapScreenshooter.this;
                MapDrawData drawData = screenshooter.getDrawData(screenshooter.mapView);
                // Nudges only while the map is visible and still waiting for tiles; otherwise it
                // stops without reposting.
                if (drawData != null && !drawData.tilesLoaded && drawData.getMapObjectsLoaded()) {
                    Map map = MapScreenshooter.this.mapView.getMap();
                    Map currentMap = MapScreenshooter.this.mapView.getMap();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentMap, "mapView.map");
                    map.move(currentMap.getCameraPosition());
                    // Reposts the current startAction, so the check repeats every 300 ms until
                    // onMapLoaded or setVisible cancels it or the flags change.
                    access$getRenderQueue$p(MapScreenshooter.this).postDelayed(300L, TimeUnit.MILLISECONDS,
                            access$getStartAction$p(MapScreenshooter.this));
                }
                return kotlin.Unit.INSTANCE;
            }
        }

        this.startAction = new CameraSyncTask();
        this.layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                    int oldRight, int oldBottom) {
                if (view == null) {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "view");
                    throw null;
                }
                MapView changedView = (MapView) view;
                MapDrawData drawData = MapScreenshooter.this.getDrawData(changedView);
                // Ignores layouts while the view has no draw data or still has a zero dimension.
                if (drawData != null && changedView.height() != 0 && changedView.width() != 0) {
                    // Removed before launching, so it runs at most once per registration.
                    changedView.removeOnLayoutChangeListener(this);
                    MapScreenshooter screenshooter = MapScreenshooter.this;
                    ConversionRequest pending = screenshooter.request;
                    if (pending != null) {
                        screenshooter.launchConversion(pending, drawData);
                    }
                }
            }
        };
    }

    /**
     * Static accessors; CameraSyncTask reads renderQueue and startAction through
     * access$getRenderQueue$p and access$getStartAction$p.
     */
    public static final HandlerScheduler access$getRenderQueue$p(MapScreenshooter mapScreenshooter) {
        return mapScreenshooter.renderQueue;
    }

    public static final void access$saveDrawData(MapScreenshooter mapScreenshooter, MapView mapView, MapDrawData mapDrawData) {
        mapScreenshooter.setDrawData(mapView, mapDrawData);
    }

    public static final kotlin.jvm.functions.Function0 access$getStartAction$p(MapScreenshooter mapScreenshooter) {
        return mapScreenshooter.startAction;
    }

    /**
     * Replaces any earlier request. A non-null one arms the map-loaded callback; null stops
     * everything except an already launched job.
     */
    public final void start(ConversionRequest conversionRequest) {
        this.request = conversionRequest;
        // Resets the once-only guard so the new request can launch.
        this.started = false;
        if (conversionRequest != null) {
            MapView mapView = this.mapView;
            MapDrawData drawData = getDrawData(mapView);
            // First use on this view: tiles start false and map objects take the current
            // visibility.
            if (drawData == null) {
                drawData = new MapDrawData(false, this.visible, 1);
                setDrawData(mapView, drawData);
            }
            this.mapLoadedListener = new MapLoadedHandler(this, drawData, conversionRequest);
            this.mapView.getMap().setMapLoadedListener(this.mapLoadedListener);
            return;
        }
        // Stop path: detaches both listeners and cancels the camera task. clearView cancels the
        // job through meta.job.
        this.mapView.getMap().setMapLoadedListener(null);
        this.mapView.removeOnLayoutChangeListener(this.layoutListener);
        this.mapLoadedListener = null;
        this.renderQueue.cancel(this.startAction);
    }

    /**
     * Starts the save coroutine when tiles and map objects are both loaded and nothing has
     * launched since the last start. It is called from onMapLoaded, the layout listener and
     * setVisible.
     */
    public final void launchConversion(ConversionRequest conversionRequest, MapDrawData mapDrawData) {
        if (mapDrawData.tilesLoaded && mapDrawData.mapObjectsLoaded && !this.started) {
            this.started = true;
            MapView mapView = this.mapView;
            // The request must be a FileConversionRequest, or the cast throws ClassCastException.
            FileConversionRequest fileConversionRequest = (FileConversionRequest) conversionRequest;
            if (mapView == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "mapView");
                throw null;
            }
            GlideImageConverter glideImageConverter = fileConversionRequest.converter;
            File file = fileConversionRequest.file;
            // Runs ScreenshotSaveCoroutine on the IO dispatcher in GlobalScope, so no lifecycle
            // cancels it; meta.job is the handle for that.
            kotlinx.coroutines.Job job = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT,
                    new ScreenshotSaveCoroutine(glideImageConverter, mapView, file, null, fileConversionRequest));
            fileConversionRequest.meta.job = job;
        }
    }

    /**
     * Acts only on a change; the visibility becomes the mapObjectsLoaded flag.
     */
    public final void setVisible(boolean visible) {
        if (this.visible != visible) {
            this.visible = visible;
            MapView mapView = this.mapView;
            MapDrawData drawData = getDrawData(mapView);
            if (drawData == null) {
                drawData = new MapDrawData(false, visible, 1);
                setDrawData(mapView, drawData);
            }
            MapDrawData mapDrawData = drawData;
            mapDrawData.mapObjectsLoaded = visible;
            ConversionRequest conversionRequest = this.request;
            if (conversionRequest != null) {
                // Becoming visible after the tiles have loaded launches the conversion here.
                launchConversion(conversionRequest, mapDrawData);
            }
            // Cancels any queued camera task, then reposts it only when the map is visible without
            // tiles.
            this.renderQueue.cancel(this.startAction);
            if (visible && !mapDrawData.tilesLoaded) {
                this.renderQueue.post(this.startAction);
            }
        }
    }
}
