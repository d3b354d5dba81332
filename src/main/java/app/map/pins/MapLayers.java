/*
 * Holds one visibility tracker per kind of map object, together with fixed zoom bounds and the map
 * type. The car, station, zone and marker layers use a NoOpVisibilityAnimator, while the two
 * cluster layers use a VisibilityVisitor. Each tracker is created with null as its second
 * argument.
 */
package app.map.pins;

import app.cars.map.MapObjectVisibilityTracker;
import app.cars.map.NoOpVisibilityAnimator;
import app.cars.map.VisibilityVisitor;
import com.yandex.mapkit.map.MapType;

public class MapLayers {
    public final float minZoom;
    public final float maxZoom;
    public final MapObjectVisibilityTracker carLayer = new MapObjectVisibilityTracker(new NoOpVisibilityAnimator(), null);
    public final MapObjectVisibilityTracker stationLayer = new MapObjectVisibilityTracker(new NoOpVisibilityAnimator(), null);
    public final MapObjectVisibilityTracker zoneLayer = new MapObjectVisibilityTracker(new NoOpVisibilityAnimator(), null);
    public final MapObjectVisibilityTracker markerLayer = new MapObjectVisibilityTracker(new NoOpVisibilityAnimator(), null);
    public final MapObjectVisibilityTracker clusterLayer = new MapObjectVisibilityTracker(new VisibilityVisitor(), null);
    public final MapObjectVisibilityTracker clusterMarkerLayer = new MapObjectVisibilityTracker(new VisibilityVisitor(), null);

    public MapLayers() {
        // The zoom bounds are fixed at construction: 14.5 to 16.
        this.minZoom = 14.5F;
        this.maxZoom = 16.0F;
    }

    public final MapObjectVisibilityTracker getZoneLayer() {
        return this.zoneLayer;
    }

    public final MapObjectVisibilityTracker getMarkerLayer() {
        return this.markerLayer;
    }

    public final MapObjectVisibilityTracker getClusterMarkerLayer() {
        return this.clusterMarkerLayer;
    }

    /**
     * Unlike the layer getters, this method is not final, so a subclass can return another map
     * type; here it is always the vector map.
     */
    public MapType getMapType() {
        return MapType.VECTOR_MAP;
    }

    // used by CarMapView.refreshLayers: the route's places show from the zoom at which single cars give way
    // to zones and markers.
    public final float placesMinZoom = 14.5F;
}
