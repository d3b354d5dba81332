package com.yandex.mapkit.map;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Stand-in for the maker's MapKit map. Nothing is rendered: the map keeps its camera, its map
 * objects and layers, its settings and listeners. A move sets the camera at once (an animation is
 * not played) and tells the camera listeners, with the source APPLICATION, that it is finished.
 * Screen geometry comes from the MapWindow (Web Mercator, 256-pixel tiles, north up, no tilt).
 */
public class Map {
    /** Told when a move is over. */
    public interface CameraCallback {
        void onMoveFinished(boolean completed);
    }

    private final MapWindow window;
    private CameraPosition cameraPosition = new CameraPosition(new Point(0.0, 0.0), 1.0f, 0.0f, 0.0f);
    private final MapObjectCollection mapObjects = new MapObjectCollection(null);
    private final java.util.Map<String, MapObjectCollection> layers = new LinkedHashMap<>();
    private final SublayerManager sublayerManager = new SublayerManager();
    private final List<CameraListener> cameraListeners = new ArrayList<>();
    private final List<InputListener> inputListeners = new ArrayList<>();
    private MapLoadedListener mapLoadedListener;
    private MapType mapType = MapType.VECTOR_MAP;
    private String mapStyle;
    private boolean rotateGesturesEnabled = true;
    private boolean tiltGesturesEnabled = true;
    private boolean zoomGesturesEnabled = true;
    private boolean scrollGesturesEnabled = true;
    private boolean fastTapEnabled;
    private boolean modelsEnabled = true;

    Map(MapWindow window) {
        this.window = window;
        sublayerManager.append("mapkit_map_objects");
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void move(CameraPosition position) {
        setCamera(position, CameraUpdateSource.APPLICATION);
    }

    public void move(CameraPosition position, Animation animation, CameraCallback callback) {
        setCamera(position, CameraUpdateSource.APPLICATION);
        if (callback != null) {
            callback.onMoveFinished(true);
        }
    }

    /** The camera that shows the whole box in the window, north up (its float zoom a step below, so the visible region holds the box's edges). */
    public CameraPosition cameraPosition(BoundingBox box) {
        double west = MapWindow.mercatorX(box.getSouthWest().getLongitude());
        double east = MapWindow.mercatorX(box.getNorthEast().getLongitude());
        double north = MapWindow.mercatorY(box.getNorthEast().getLatitude());
        double south = MapWindow.mercatorY(box.getSouthWest().getLatitude());
        double spanX = Math.max(Math.abs(east - west), 1e-12);
        double spanY = Math.max(Math.abs(south - north), 1e-12);
        double scale = Math.min(window.width() / spanX, window.height() / spanY);
        float zoom = Math.max(0f, Math.nextDown((float) Math.min(21.0, Math.log(scale / MapWindow.TILE_SIZE) / Math.log(2))));
        Point center = new Point(MapWindow.latitudeOf((north + south) / 2), MapWindow.longitudeOf((west + east) / 2));
        return new CameraPosition(center, zoom, 0.0f, 0.0f);
    }

    public VisibleRegion getVisibleRegion() {
        float w = window.width();
        float h = window.height();
        return new VisibleRegion(
                window.screenToWorld(new ScreenPoint(0, 0)),
                window.screenToWorld(new ScreenPoint(w, 0)),
                window.screenToWorld(new ScreenPoint(0, h)),
                window.screenToWorld(new ScreenPoint(w, h)));
    }

    public MapObjectCollection getMapObjects() {
        return mapObjects;
    }

    /** The collection drawn in its own layer; the same id gives the same collection. */
    public MapObjectCollection addMapObjectLayer(String layerId) {
        MapObjectCollection layer = layers.get(layerId);
        if (layer == null) {
            layer = new MapObjectCollection(null);
            layers.put(layerId, layer);
            sublayerManager.append(layerId);
        }
        return layer;
    }

    public SublayerManager getSublayerManager() {
        return sublayerManager;
    }

    public void addCameraListener(CameraListener listener) {
        if (!cameraListeners.contains(listener)) {
            cameraListeners.add(listener);
        }
    }

    public void removeCameraListener(CameraListener listener) {
        cameraListeners.remove(listener);
    }

    public void addInputListener(InputListener listener) {
        if (!inputListeners.contains(listener)) {
            inputListeners.add(listener);
        }
    }

    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    /** The listener is told at once: the stand-in has nothing to load. */
    public void setMapLoadedListener(MapLoadedListener listener) {
        this.mapLoadedListener = listener;
        if (listener != null) {
            listener.onMapLoaded(new MapLoadStatistics(0));
        }
    }

    public MapType getMapType() {
        return mapType;
    }

    public void setMapType(MapType type) {
        this.mapType = type;
    }

    /** Keeps the style JSON; true when it was taken. */
    public boolean setMapStyle(String style) {
        this.mapStyle = style;
        return true;
    }

    public String getMapStyle() {
        return mapStyle;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGesturesEnabled;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        this.tiltGesturesEnabled = enabled;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGesturesEnabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        this.zoomGesturesEnabled = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGesturesEnabled;
    }

    public void setScrollGesturesEnabled(boolean enabled) {
        this.scrollGesturesEnabled = enabled;
    }

    public boolean isFastTapEnabled() {
        return fastTapEnabled;
    }

    public void setFastTapEnabled(boolean enabled) {
        this.fastTapEnabled = enabled;
    }

    public boolean isModelsEnabled() {
        return modelsEnabled;
    }

    public void setModelsEnabled(boolean enabled) {
        this.modelsEnabled = enabled;
    }

    private void setCamera(CameraPosition position, CameraUpdateSource source) {
        this.cameraPosition = position;
        for (CameraListener listener : new ArrayList<>(cameraListeners)) {
            listener.onCameraPositionChanged(this, position, source, true);
        }
    }
}
