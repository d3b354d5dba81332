package com.yandex.mapkit.map;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mapkit.geometry.Subpolyline;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Stand-in for the maker's MapKit line coloured by segment: keeps its shape, the palette (colour
 * index to colour), each segment's colour index and the widths.
 */
public class ColoredPolylineMapObject extends MapObject {
    private Polyline geometry;
    private List<Integer> colors = new ArrayList<>();
    private final TreeMap<Integer, Integer> palette = new TreeMap<>();
    private float gradientLength;
    private float strokeWidth;
    private float outlineWidth;
    private boolean innerOutlineEnabled;
    private List<Subpolyline> hiddenParts = new ArrayList<>();

    ColoredPolylineMapObject(MapObjectCollection parent, Polyline geometry) {
        super(parent);
        this.geometry = geometry;
    }

    public Polyline getGeometry() {
        return geometry;
    }

    public void setGeometry(Polyline geometry) {
        this.geometry = geometry;
    }

    public List<Integer> getColors() {
        return colors;
    }

    public void setColors(List<Integer> colors) {
        this.colors = new ArrayList<>(colors);
    }

    public void setPaletteColor(int colorIndex, int color) {
        palette.put(colorIndex, color);
    }

    public Integer getPaletteColor(int colorIndex) {
        return palette.get(colorIndex);
    }

    public float getGradientLength() {
        return gradientLength;
    }

    public void setGradientLength(float length) {
        this.gradientLength = length;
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

    /** The parts of the line not drawn (replaces the earlier ones). */
    public void hide(List<Subpolyline> parts) {
        this.hiddenParts = new ArrayList<>(parts);
    }

    @Override
    void accept(MapObjectVisitor visitor) {
        visitor.onColoredPolylineVisited(this);
    }
}
