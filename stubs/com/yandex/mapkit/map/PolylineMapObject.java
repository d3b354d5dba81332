package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;

/** Stand-in for the maker's MapKit line on the map: keeps its shape, colour and widths. */
public class PolylineMapObject extends MapObject {
    private Polyline geometry;
    private int strokeColor;
    private float strokeWidth;
    private float outlineWidth;
    private boolean innerOutlineEnabled;

    PolylineMapObject(MapObjectCollection parent, Polyline geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Polyline getGeometry() {
        return geometry;
    }

    public void setGeometry(Polyline geometry) {
        this.geometry = geometry;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int color) {
        this.strokeColor = color;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float width) {
        this.strokeWidth = width;
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    public void setOutlineWidth(float width) {
        this.outlineWidth = width;
    }

    public boolean isInnerOutlineEnabled() {
        return innerOutlineEnabled;
    }

    public void setInnerOutlineEnabled(boolean enabled) {
        this.innerOutlineEnabled = enabled;
    }

    @Override
    void accept(MapObjectVisitor visitor) {
        visitor.onPolylineVisited(this);
    }
}
