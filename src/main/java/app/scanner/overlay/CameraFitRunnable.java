/*
 * Moves the map camera so a scan area fits on screen with the scan point in the middle.
 * ScanAreaController posts one instance on its main-thread handler after it shows a new radius
 * polygon, and removes any earlier pending one first. When run, it reads the controller's map,
 * takes the bounds of the area ring and widens them into a box centered on the scan point before
 * moving the map to that box.
 */
package app.scanner.overlay;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.BoundingBoxHelper;
import com.yandex.mapkit.geometry.LinearRing;

import app.welledex.model.GeoPoint;
import app.cards.MapScreen;
import d.i.a.b.e.r.f;

public final class CameraFitRunnable implements Runnable {
    public final ScanAreaController controller;
    public final LinearRing ring;
    public final GeoPoint area;

    public CameraFitRunnable(ScanAreaController controller, LinearRing ring, GeoPoint area) {
        this.controller = controller;
        this.ring = ring;
        this.area = area;
    }

    @Override
    public final void run() {
        ScanAreaController controller = this.controller;
        LinearRing ring = this.ring;
        GeoPoint center = this.area;
        MapScreen map = controller.map;
        BoundingBox bounds = BoundingBoxHelper.getBounds(ring);
        map.moveToBox(centeredOn(bounds, f.b(center)), true, null);
    }

    /** The smallest box centered on center that holds bounds, so the scan point stays in the middle. */
    private static BoundingBox centeredOn(BoundingBox bounds, com.yandex.mapkit.geometry.Point center) {
        double lat = center.getLatitude();
        double lon = center.getLongitude();
        // Each half-span is the larger distance from the center to either edge. For latitudes 10
        // to 14 around a center of 11, halfLat is max(3, 1) = 3, so the box runs from 8 to 14.
        double halfLat = Math.max(Math.abs(bounds.getNorthEast().getLatitude() - lat), Math.abs(lat - bounds.getSouthWest().getLatitude()));
        double halfLon = Math.max(Math.abs(bounds.getNorthEast().getLongitude() - lon), Math.abs(lon - bounds.getSouthWest().getLongitude()));
        return new BoundingBox(new com.yandex.mapkit.geometry.Point(lat - halfLat, lon - halfLon),
                new com.yandex.mapkit.geometry.Point(lat + halfLat, lon + halfLon));
    }
}
