/*
 * Pairs label text with the GeoPoint it is drawn at; either one may be null.
 */
package app.welledex.model;

public final class PointLabel {
    public final String label;
    public final GeoPoint point;

    public PointLabel(String label, GeoPoint point) {
        this.label = label;
        this.point = point;
    }
}
