/*
 * Callback for the place request from showCarWithMarker. When the answer is present and has a
 * point, it hands a point built from it, together with the car's position, to fitBetween, which
 * frames both. A null answer or point leaves the camera alone. The answer is always read as a
 * FuelingStation.
 */
package app.cards;

import com.yandex.mapkit.geometry.Point;

import app.welledex.model.FuelingStation;
import app.welledex.model.GeoPoint;
import app.welledex.model.SessionMarker;
import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CarTapCameraMover extends Lambda<Unit> implements Function1<SessionMarker, Unit> {
    public final Point target;
    public final CarMapView mapView;

    public CarTapCameraMover(Point point, CarMapView carMapView) {
        super(1);
        this.target = point;
        this.mapView = carMapView;
    }

    @Override
    public Unit invoke(SessionMarker sessionMarker) {
        SessionMarker sessionMarker2 = sessionMarker;
        if (sessionMarker2 != null) {
            GeoPoint geoPoint = ((FuelingStation) sessionMarker2).point;
            if (geoPoint != null) {
                CarMapView.access$fitBetween(this.mapView, d.i.a.b.e.r.f.b(geoPoint), this.target);
            }
        }
        return Unit.INSTANCE;
    }
}
