/*
 * Moves the map to the user's position once. subscribe registers with the location broadcaster
 * unless the static flag f.f_2 is already set. The first fix that finds a map recentres the camera
 * at its current zoom with animation and sets that flag. After that, later fixes and later
 * subscribe calls do nothing, including on other tracker instances.
 */
package app.ui.carmap;

import android.location.Location;

import app.cards.MapScreen;
import app.location.LocationBroadcaster;
import app.location.LocationObserver;

import com.yandex.mapkit.geometry.Point;

import d.i.a.b.e.r.f;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LocationTracker implements LocationObserver {
   public final LocationBroadcaster locationProvider;
   public final Function0<MapScreen> mapProvider;

   public final void subscribe() {
      if (!f.f_2) {
         this.locationProvider.addListener((LocationObserver)this);
      }

   }

   @Override
   public void onLocationChanged(Location location) {
      Intrinsics.checkParameterIsNotNull(location, "location");
      // The map is moved to the user's position only on the first fix.
      if (!f.f_2) {
         MapScreen map = this.mapProvider.invoke();
         // Without a map the flag stays unset, so the next fix tries again.
         if (map != null) {
            Point point = f.a(location);
            map.moveTo(point, map.getMap().getCameraPosition().getZoom(), true, app.offer.order.NoOpAction.instance);
            // Set only after the move, so a fix that could not move the map does not count as the
            // first.
            f.f_2 = true;
         }
      }

   }

   public LocationTracker(LocationBroadcaster locationProvider, Function0<? extends MapScreen> mapProvider) {
      Intrinsics.checkParameterIsNotNull(locationProvider, "locationProvider");
      Intrinsics.checkParameterIsNotNull(mapProvider, "mapProvider");
      this.locationProvider = locationProvider;
      this.mapProvider = (Function0<MapScreen>)mapProvider;
   }
}
