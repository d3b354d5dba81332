package com.yandex.mapkit.map;

import android.graphics.PointF;

import com.yandex.mapkit.geometry.Point;
import com.yandex.runtime.image.ImageProvider;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the maker's MapKit placemark: keeps its point, icon, icon style, direction, opacity and scale function. */
public class PlacemarkMapObject extends MapObject {
    private Point geometry;
    private ImageProvider icon;
    private IconStyle iconStyle;
    private float direction;
    private float opacity = 1.0f;
    private List<PointF> scaleFunction = new ArrayList<>();

    PlacemarkMapObject(MapObjectCollection parent, Point geometry, ImageProvider icon, IconStyle iconStyle) {
        super(parent);
        this.geometry = geometry;
        this.icon = icon;
        this.iconStyle = iconStyle != null ? iconStyle : new IconStyle();
    }

    public Point getGeometry() {
        return geometry;
    }

    public void setGeometry(Point geometry) {
        this.geometry = geometry;
    }

    public ImageProvider getIcon() {
        return icon;
    }

    public void setIcon(ImageProvider icon) {
        this.icon = icon;
    }

    public void setIcon(ImageProvider icon, IconStyle style) {
        this.icon = icon;
        this.iconStyle = style;
    }

    public IconStyle getIconStyle() {
        return iconStyle;
    }

    public void setIconStyle(IconStyle style) {
        this.iconStyle = style;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** (zoom, scale) pairs. */
    public void setScaleFunction(List<PointF> points) {
        this.scaleFunction = new ArrayList<>(points);
    }

    public List<PointF> getScaleFunction() {
        return scaleFunction;
    }

    @Override
    void accept(MapObjectVisitor visitor) {
        visitor.onPlacemarkVisited(this);
    }
}
