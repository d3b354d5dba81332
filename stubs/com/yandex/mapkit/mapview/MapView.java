package com.yandex.mapkit.mapview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.ScreenRect;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.Map;
import com.yandex.mapkit.map.MapWindow;

/**
 * Stand-in for the maker's MapKit map view: a plain FrameLayout that draws nothing and holds a
 * MapWindow sized to the view, so that the app's map code can move the camera, add map objects and
 * convert between screen and world points.
 */
public class MapView extends FrameLayout {
    private final MapWindow mapWindow = new MapWindow();
    private boolean started;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Map getMap() {
        return mapWindow.getMap();
    }

    public MapWindow getMapWindow() {
        return mapWindow;
    }

    /** The map's size in pixels (0 before layout). */
    public int width() {
        return getWidth();
    }

    public int height() {
        return getHeight();
    }

    /** The renderer would drop its tile caches; the stand-in holds none. */
    public void onMemoryWarning() {
    }

    public void onStart() {
        started = true;
    }

    public void onStop() {
        started = false;
    }

    public ScreenPoint worldToScreen(Point point) {
        return mapWindow.worldToScreen(point);
    }

    public Point screenToWorld(ScreenPoint screenPoint) {
        return mapWindow.screenToWorld(screenPoint);
    }

    public ScreenRect getFocusRect() {
        return mapWindow.getFocusRect();
    }

    public void setFocusRect(ScreenRect focusRect) {
        mapWindow.setFocusRect(focusRect);
    }

    public void setZoomFocusPoint(ScreenPoint point) {
        mapWindow.setFocusPoint(point);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mapWindow.setSize(w, h);
    }
}
