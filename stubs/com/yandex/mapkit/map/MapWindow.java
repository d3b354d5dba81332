package com.yandex.mapkit.map;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.Point;

/**
 * Stand-in for the maker's MapKit window: the map and its size on screen. Converts between world and
 * screen points around the camera target (Web Mercator, 256-pixel tiles, rotated by the azimuth,
 * tilt ignored). A window of no size yet counts as one pixel square.
 */
public class MapWindow {
    static final double TILE_SIZE = 256.0;

    private final Map map;
    private int width;
    private int height;
    private ScreenRect focusRect;
    private ScreenPoint focusPoint;

    public MapWindow() {
        this.map = new Map(this);
    }

    public Map getMap() {
        return map;
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return Math.max(width, 1);
    }

    public int height() {
        return Math.max(height, 1);
    }

    public ScreenRect getFocusRect() {
        return focusRect;
    }

    public void setFocusRect(ScreenRect focusRect) {
        this.focusRect = focusRect;
    }

    public ScreenPoint getFocusPoint() {
        return focusPoint;
    }

    public void setFocusPoint(ScreenPoint focusPoint) {
        this.focusPoint = focusPoint;
    }

    /**
     * Both conversions put the camera target at the middle of the window and never read focusPoint
     * or focusRect, unlike MapKit, where a set focus point is the screen point at which the camera
     * target is shown.
     */
    public ScreenPoint worldToScreen(Point point) {
        CameraPosition camera = map.getCameraPosition();
        double scale = TILE_SIZE * Math.pow(2, camera.getZoom());
        double dx = (mercatorX(point.getLongitude()) - mercatorX(camera.getTarget().getLongitude())) * scale;
        double dy = (mercatorY(point.getLatitude()) - mercatorY(camera.getTarget().getLatitude())) * scale;
        double angle = Math.toRadians(-camera.getAzimuth());
        double rx = dx * Math.cos(angle) - dy * Math.sin(angle);
        double ry = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new ScreenPoint((float) (width() / 2.0 + rx), (float) (height() / 2.0 + ry));
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        CameraPosition camera = map.getCameraPosition();
        double scale = TILE_SIZE * Math.pow(2, camera.getZoom());
        double rx = screenPoint.getX() - width() / 2.0;
        double ry = screenPoint.getY() - height() / 2.0;
        double angle = Math.toRadians(camera.getAzimuth());
        double dx = rx * Math.cos(angle) - ry * Math.sin(angle);
        double dy = rx * Math.sin(angle) + ry * Math.cos(angle);
        double x = mercatorX(camera.getTarget().getLongitude()) + dx / scale;
        double y = mercatorY(camera.getTarget().getLatitude()) + dy / scale;
        return new Point(latitudeOf(y), longitudeOf(x));
    }

    /** 0..1 from 180°W eastwards. */
    static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** 0..1 from the north edge southwards. */
    static double mercatorY(double latitude) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, latitude));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitudeOf(double x) {
        return x * 360.0 - 180.0;
    }

    static double latitudeOf(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }
}
