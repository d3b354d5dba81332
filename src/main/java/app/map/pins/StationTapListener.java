/*
 * Tap listener for a station's placemark that holds the station, its image and a tap callback.
 * Every tap runs the callback and is reported as handled. distanceToStation gives the distance
 * from a given point to the station's point.
 */
package app.map.pins;

import app.welledex.model.FuelingStation;
import app.welledex.model.GeoPoint;
import app.welledex.model.SessionMarker;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.MapObject;
import com.yandex.mapkit.map.MapObjectTapListener;
import com.yandex.runtime.image.ImageProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class StationTapListener implements MapObjectTapListener {
    public final SessionMarker station;
    public final ImageProvider image;
    private final Function0<Unit> onTap;

    /**
     * Casts to FuelingStation, so any other SessionMarker throws ClassCastException. With no
     * station point the result is Float.MAX_VALUE.
     */
    public final float distanceToStation(Point to) {
        Intrinsics.checkParameterIsNotNull(to, "to");
        GeoPoint stationPoint = ((FuelingStation) station).point;
        // A station without a point gets Float.MAX_VALUE, so it compares as farther than any real
        // distance; otherwise the result is distanceTo between values the helpers derive from both
        // points.
        return stationPoint != null ? d.i.a.b.e.r.f.b(to).distanceTo(d.i.a.b.e.r.f.a(stationPoint)) : Float.MAX_VALUE;
    }

    public final SessionMarker getStation() {
        return this.station;
    }

    public final ImageProvider getImage() {
        return this.image;
    }

    public final Function0<Unit> getOnTap() {
        return this.onTap;
    }

    @Override
    public boolean onMapObjectTap(MapObject mapObject, Point point) {
        Intrinsics.checkParameterIsNotNull(mapObject, "mapObject");
        Intrinsics.checkParameterIsNotNull(point, "point");
        this.onTap.invoke();
        // Returns true whatever onTap does.
        return true;
    }

    public StationTapListener(SessionMarker station, ImageProvider image, Function0<Unit> onTap) {
        Intrinsics.checkParameterIsNotNull(station, "station");
        Intrinsics.checkParameterIsNotNull(image, "image");
        Intrinsics.checkParameterIsNotNull(onTap, "onTap");
        this.station = station;
        this.image = image;
        this.onTap = onTap;
    }
}
