/*
 * Drives the car map screen by tying a CarsLoader, a LocationTracker and a camera listener to
 * whichever MapScreen is attached. Car selection goes through the BookingPresenter that
 * stateManager is cast to: the map selection is updated, the booking presenter shows the car, then
 * the camera is focused and the subclass's onCarSelected takes over. Lifecycle hooks come in
 * pairs. attachMap and refreshIfNeeded start loading and listening. onStop2 and cancelRefresh stop
 * the loader, drop its pending tasks and detach listeners.
 */
package app.ui.carmap;

import android.content.Context;
import android.location.Location;

import androidx.core.graphics.ColorUtils;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Session;

import app.address.picker.OfferMapPresenter;
import app.cards.MapScreen;
import app.cars.map.CarListLoader;
import app.cars.map.CarsLoader;
import app.drive.common.ColorRes;
import app.drive.fueling.ScreenPresenter;
import app.location.LocationBroadcaster;
import app.map.panel.HeaderSlideView;
import app.map.panel.ScrollController;
import app.map.panel.ViewStyle;
import app.offer.order.BookingPresenter;
import app.screens.doc.BaseScreen;
import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;
import java.util.UUID;

/**
 * At runtime T must be a BookingPresenter, because the constructor and most methods cast
 * stateManager to it; any other StateHost fails with ClassCastException as soon as the constructor
 * runs.
 */
public abstract class BaseCarMapPresenter<T extends BaseCarMapPresenter.StateHost> extends ScreenPresenter implements CarsLoader.CarsView, MapScreen.MapTapListener {
   public String selectedCarId;
   public final ScrollController root;
   public final T stateManager;
   public final ViewStyle mapView;
   /**
    * Subscribed in refreshIfNeeded and removed from its provider in cancelRefresh.
    */
   public final LocationTracker locationTracker;
   /** True until LoadResultTask has drawn the first load's cars on the map. */
   public boolean firstLoad = true;
   public final CarsLoader carSelector;
   public final MapScreen.CameraMoveCallback cameraListener;

   public BaseCarMapPresenter(BaseScreen parent, ScrollController root, LocationBroadcaster locationProvider, T stateManager, CarListLoader carsProvider) {
      super(parent);
      this.root = root;
      this.stateManager = stateManager;
      this.mapView = ((BookingPresenter)stateManager).carPreviewPresenter;
      // The tracker gets the map through a function rather than a stored reference, so each call
      // sees the map attached at that moment, or null.
      this.locationTracker = new LocationTracker(locationProvider, new Function0() {
         public MapScreen invoke() {
            return BaseCarMapPresenter.this.getMap();
         }
      });
      // This presenter is registered as the loader's CarsView.
      this.carSelector = new CarsLoader(this, null, carsProvider, 2);
      this.cameraListener = new MapScreen.CameraMoveCallback() {
         public void onCameraMove(CameraPosition position, CameraUpdateSource source, boolean finished) {
            // Only a finished camera move asks for a car reload, delayed by 1000 ms; moves still
            // in progress request nothing.
            if(finished) {
               CarsLoader.schedule(BaseCarMapPresenter.this.carSelector, 1000L, null, 2);
            }

         }
      };
      // The panel starts closed and blank: empty header and value text, no badge, no notification.
      // Its preview height is taken from the preview presenter.
      root.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
      root.getScroll().setPreviewHeight(this.mapView.getPreviewHeight());
      root.getScroll().setHeaderText("");
      root.getScroll().setValueText("");
      root.getScroll().setBadge((Integer)null);
      HeaderSlideView scroll = root.getScroll();
      Context context = this.mapView.getContext();
      // The tint is the fade colour with its alpha set to 128 of 255, which is roughly half
      // opacity.
      scroll.setTint(ColorUtils.setAlphaComponent(ViewUtilsKt.getColorCompat(context, ColorRes.fade), 128));
      root.getScroll().setNotification(null);
   }

   @Override
   public void onLoaded() {
      // Removes the layer that onOutdated puts up.
      MapScreen map = this.getMap();
      if(map != null) {
         map.clearOutdatedLayer();
      }

   }

   /**
    * A clustered car is first shown on the map. Selection highlighting is then decided by the
    * booking presenter's mode: a null mode hides it and either Mode shows it.
    */
   public final void selectCar(Car car, Function0<Unit> completion) {
      if(car.cluster != null) {
         MapScreen map = this.getMap();
         if(map != null) {
            map.showCar(car);
         }
      }

      Mode mode = ((BookingPresenter)this.stateManager).mode;
      this.selectCar(car, mode != null, mode, completion);
   }

   /**
    * With no map attached this does nothing at all, and the completion is never invoked.
    */
   public final void selectCar(final Car car, boolean showSelection, final Mode mode, Function0<Unit> onDone) {
      // The pin tap and the found-car path pass no completion; the card's steps take a no-op then.
      final Function0<Unit> completion = onDone != null ? onDone : app.ui.util.NoOpAction.noOpAction;
      MapScreen currentMap = this.getMap();
      if(currentMap != null) {
         final MapScreen map = currentMap;
         if(showSelection) {
            map.showSelection();
         } else {
            map.hideSelection();
         }

         map.setSelectedCar(car);
         // Each selection gets a fresh random id, which is passed on to onCarSelected.
         final String requestId = UUID.randomUUID().toString();
         T manager = this.stateManager;
         ((BookingPresenter)manager).showCar(car, new Function0() {
            public Object invoke() {
               T currentManager = BaseCarMapPresenter.this.stateManager;
               Point position = car.getPoint();
               Integer course = car.getCourse();
               ((BookingPresenter)currentManager).focusMap(map, position, course);
               BaseCarMapPresenter.this.onCarSelected(mode, car, requestId, completion);
               return Unit.INSTANCE;
            }
         }, completion);
      }

   }

   @Override
   public void onTap(MapScreen map) {
      // Tapping empty map closes the panel.
      this.root.getScroll().close();
   }

   /**
    * Called only from inside showCar's callback, after the camera has been focused. It receives
    * the requestId made for this selection and the completion, which is a no-op when the caller
    * passed none.
    */
   public abstract void onCarSelected(Mode mode, Car car, String requestId, Function0<Unit> completion);

   // Returns true when the request was handled here instead of by the base presenter.
   @Override
   public boolean handleLocation(Location location) {
      boolean expanded = this.root.getScroll().isExpanded();
      boolean handled = true;
      // While the panel is expanded, location updates refocus the camera on the selected car
      // rather than on the user. With no car selected, the position and course passed are null.
      // When collapsed, the base handling runs only if the fix-point camera controller is not
      // open; otherwise the update is swallowed.
      if(expanded) {
         Car car = ((BookingPresenter)this.stateManager).getCar();
         MapScreen map = this.getMap();
         if(map != null) {
            T manager = this.stateManager;
            Point position = car != null ? car.getPoint() : null;
            Integer course = car != null ? Integer.valueOf(car.getCourse()) : null;
            ((BookingPresenter)manager).focusMap(map, position, course);
         }
      } else {
         T manager = this.stateManager;
         this.getMap();
         if(!((OfferMapPresenter)((BookingPresenter)manager).root.getFixPointController()).cameraController.isOpen()) {
            super.handleLocation(location);
            handled = false;
         }
      }

      return handled;
   }

   @Override
   public void onSessionChanged(Session session) {
      ((BookingPresenter)this.stateManager).setSession(session);
      CarsLoader loader = this.carSelector;
      Car car;
      // A null session clears the loader's current car. Otherwise the session's car becomes
      // current and is marked as ordered.
      if(session != null) {
         car = session.car;
      } else {
         car = null;
      }

      loader.currentCar = car;
      if(car != null) {
         car.setOrdered(true);
      }

   }

   @Override
   public void attachMap(MapScreen map) {
      super.attachMap(map);
      CarsLoader loader = this.carSelector;
      // Un-stopping the loader and restarting its outdated check undoes onStop2. This presenter
      // then receives both camera moves and empty-map taps, and any earlier selection is cleared.
      loader.stopped = false;
      loader.scheduleOutdatedCheck();
      map.setMapStyle(MapScreen.MapStyle.Default);
      map.addListener(this.cameraListener);
      map.setMapTapListener(this);
      map.setShowCities(true);
      map.setSelectedCar(null);
   }

   @Override
   public boolean runWhenMapReady(Function0<Unit> completion) {
      MapScreen map = this.getMap();
      if(map != null) {
         map.setOnReady(completion);
      }

      return true;
   }

   @Override
   public void onOutdated() {
      MapScreen map = this.getMap();
      if(map != null) {
         map.showOutdatedLayer();
      }

   }

   @Override
   public Session getShownSession() {
      return ((BookingPresenter)this.stateManager).carPreviewPresenter.getSession();
   }

   @Override
   public final ViewStyle getRouter() {
      return this.mapView;
   }

   /**
    * Returns false until the preview presenter reports ready, and true after that; the base
    * implementation's result is not used.
    */
   @Override
   public boolean isInteractive() {
      boolean interactive;
      if(!((BookingPresenter)this.stateManager).carPreviewPresenter.isReady()) {
         super.isInteractive();
         interactive = false;
      } else {
         interactive = true;
      }

      return interactive;
   }

   @Override
   public void startOver() {
      T manager = this.stateManager;
      // A new request id stored on the booking presenter sets this flow apart from the previous
      // one. The preview is then emptied, reset and stops scanning before the panel is reopened.
      String requestId = UUID.randomUUID().toString();
      ((BookingPresenter)manager).requestId = requestId;
      ((BookingPresenter)this.stateManager).carPreviewPresenter.setCar(null);
      BookingPresenter presenter = (BookingPresenter)this.stateManager;
      presenter.carPreviewPresenter.reset();
      presenter.carPreviewPresenter.stopScanning();
      ScrollViewHolder holder = presenter.scrollController;
      ScrollCollapseAction action = new ScrollCollapseAction(holder);
      // If the preview container has not been laid out yet, the action is deferred through
      // androidx's OneShotPreDrawListener. That listener runs it once, just before the next draw,
      // and then removes itself.
      if(androidx.core.view.ViewCompat.isLaidOut(holder.view)) {
         action.invoke();
      } else {
         androidx.core.view.OneShotPreDrawListener.add(holder.view, action::invoke);
      }
   }

   @Override
   public void onStop2() {
      // Stopping the loader and removing its outdated task reverses attachMap.
      CarsLoader loader = this.carSelector;
      loader.stopped = true;
      loader.handler.removeCallbacks(loader.outdatedTask);

      // Listeners are held weakly. Any that have been collected return null and are skipped.
      for(WeakReference reference : loader.listeners) {
         CarsLoader.CarsListener listener = (CarsLoader.CarsListener)reference.get();
         if(listener != null) {
            listener.onStopped();
         }
      }

      // Also clears the over-header view, hides cities and removes the camera listener added in
      // attachMap.
      this.root.getScroll().setOverHeader(null);
      MapScreen map = this.getMap();
      if(map != null) {
         map.setShowCities(false);
      }

      MapScreen currentMap = this.getMap();
      if(currentMap != null) {
         currentMap.removeListener(this.cameraListener);
      }

   }

   @Override
   public void onResume() {
      // Scanning follows the resume/pause cycle, so it runs only while the screen is resumed.
      super.onResume();
      ((BookingPresenter)this.stateManager).carPreviewPresenter.startScanning();
   }

   @Override
   public void onPause() {
      super.onPause();
      ((BookingPresenter)this.stateManager).carPreviewPresenter.stopScanning();
   }

   @Override
   public void refreshIfNeeded() {
      // The loader is unpaused and a load is scheduled with no delay. cancelRefresh reverses each
      // step here: it pauses the loader, removes loadTask, stops the preview and takes the tracker
      // off the location provider.
      this.scheduleRefresh();
      CarsLoader loader = this.carSelector;
      loader.paused = false;
      CarsLoader.schedule(loader, 0L, null, 3);
      ((BookingPresenter)this.stateManager).carPreviewPresenter.onStart();
      this.locationTracker.subscribe();
   }

   @Override
   public void cancelRefresh() {
      super.cancelRefresh();
      CarsLoader loader = this.carSelector;
      loader.paused = true;
      loader.handler.removeCallbacks(loader.loadTask);
      ((BookingPresenter)this.stateManager).carPreviewPresenter.onStop();
      LocationTracker tracker = this.locationTracker;
      tracker.locationProvider.removeListener(tracker);
   }

   public interface StateHost {
   }

   /**
    * In selectCar, any Mode shows the selection highlight, while a null mode hides it.
    */
   public static enum Mode {
      ROUTE,
      CAR;
   }
}
