package app.welledex.model;

/**
 * Pairs a text label with the map point it belongs to.
 */
public final class PointLabel {
    public final String label;
    public final GeoPoint point;

    public PointLabel(String str, GeoPoint geoPoint) {
        this.label = str;
        this.point = geoPoint;
    }
}
