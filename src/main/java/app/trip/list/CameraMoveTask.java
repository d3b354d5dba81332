/*
 * Moves the map of a TripDetailsView when run. If the view has trip bounds, the camera fits that
 * box; otherwise it moves to the target point with the fixed value 17 and the flag false.
 */
package app.trip.list;

import com.yandex.mapkit.geometry.BoundingBox;

import app.welledex.model.GeoPoint;

public final class CameraMoveTask implements Runnable {
   public final TripDetailsView presenter;
   public final GeoPoint target;

   @Override
   public final void run() {
      TripDetailsView view = this.presenter;
      BoundingBox bounds = view.bounds;
      // Without trip bounds the camera is centred on the target point
      if (bounds == null) {
         view.mapView.moveTo(d.i.a.b.e.r.f.b(this.target), Float.valueOf(17.0F), false, null);
      } else {
         // The box move passes true where the point move passes false, so the two branches differ
         // in that flag as well as in what they show.
         view.mapView.moveToBox(bounds, true, null);
      }

   }

   public CameraMoveTask(TripDetailsView presenter, GeoPoint target) {
      this.presenter = presenter;
      this.target = target;
   }
}
