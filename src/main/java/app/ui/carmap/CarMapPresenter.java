package app.ui.carmap;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.api.UserOptionsLoader;
import app.cars.map.CachedCarListLoader;
import app.cars.map.CarListLoader;
import app.cars.map.ScreenPointProjector;
import app.welledex.model.Filter;
import app.welledex.model.SettingList;
import app.cluster.ClusterShortcutPresenter;
import app.cards.MapScreen;
import app.demomode.DemoModeCarListLoader;
import app.drive.fueling.OfferCallback;
import app.drive.fueling.StateMover;
import app.location.LocationBroadcaster;
import app.map.panel.DrivingMapLayout;
import app.map.panel.NestedScrollLayout;
import app.offer.order.BookingPresenter;
import app.screens.doc.BaseScreen;
import app.ui.filter.FilterSelectionListener;
import app.ui.util.ViewUtilsKt;
import app.Dimens;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Offer;

import d.i.a.b.e.r.f;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CarMapPresenter extends BaseCarMapPresenter<BookingPresenter> implements OfferCallback, FilterSelectionListener {
  public static final CarMapFactory Companion = new CarMapFactory(null);
  public final ClusterShortcutPresenter clusterLayer;
  public final CameraListener2 clusterCameraListener;
  /**
   * Starts true, is rewritten on every camera move, and is checked both before and inside the
   * asynchronous cluster query.
   */
  public boolean followingCamera;

  public CarMapPresenter(BaseScreen parentScreen, DrivingMapLayout root, LocationBroadcaster locationProvider, BookingPresenter bookingPresenter, CarListLoader carLoader, DefaultConstructorMarker marker) {
    super(parentScreen, root, locationProvider, bookingPresenter, carLoader);
    // The cluster layer gets the layout, its preview panel and a projector built from the root's
    // map; the booking presenter receives its events.
    ClusterShortcutPresenter clusterPresenter = new ClusterShortcutPresenter(root, root.previewPanel, new ScreenPointProjector(root.getMap()));
    clusterPresenter.listener = bookingPresenter;
    clusterLayer = clusterPresenter;
    clusterCameraListener = new CameraListener2(this);
    followingCamera = true;
  }

  /**
   * Static accessor used by the ClusterUpdate callback inside updateClusters.
   */
  public static final ClusterShortcutPresenter getClusterLayer(CarMapPresenter presenter) {
    return presenter.clusterLayer;
  }

  /**
   * No map, or a map that is not ready, hides the shortcut. A ready map with a camera that is not
   * following does nothing. Otherwise the map is asked for the cars and points in view.
   */
  public final void updateClusters() {
    MapScreen map = getMap();
    if (map != null && map.isReady()) {
      if (followingCamera) {
        final class ClusterUpdate extends Lambda implements Function2 {
          public ClusterUpdate() {
            super(2);
          }

          @Override
          public Object invoke(Object carsObj, Object pointsObj) {
            List cars = (List) carsObj;
            List points = (List) pointsObj;
            Intrinsics.checkParameterIsNotNull(cars, "cars");
            Intrinsics.checkParameterIsNotNull(points, "points");
            CarMapPresenter presenter = CarMapPresenter.this;
            // Checked again here, so a result that arrives after the camera stops following
            // changes nothing.
            if (presenter.followingCamera) {
              ClusterShortcutPresenter cluster = getClusterLayer(presenter);
              // keepVisible stays true for the whole update (hide() is blocked) and is cleared at the end.
              cluster.keepVisible = true;
              // Car count from the previous pass, compared below to detect a change.
              int size = cluster.cars.size();
              cluster.cars = cluster.counter.filterCarsOnScreen((Collection) cars);
              List<Point> listPoints = cluster.counter.filterPointsOnScreen(points);
              // The shortcut only needs an update when it is hidden or the car count changed.
              int changed = ViewUtilsKt.isViewVisible(cluster.shortcutView) && cluster.cars.size() == size ? 0 : 1;
              // Example for the next check: visible shortcut, 4 cars before and 4 now gives
              // changed 0 and no refresh; a hidden shortcut or 4 becoming 6 gives 1.
              int newSize = cluster.cars.size();
              SettingList.Options options = UserOptionsLoader.instance.getOptions();
              // hasNearbyCars is consulted only when the count is at most the threshold (10 when no
              // options are loaded) and some car or point is visible. Otherwise the flag is true.
              boolean withinLimit = newSize <= (options != null ? options.clusterThreshold : 10) && (!cluster.cars.isEmpty() || !listPoints.isEmpty())
                  ? cluster.counter.hasNearbyCars(cluster.cars, Dimens.dpToPx(25)) : true;
              // The projection cache is emptied after filtering and the nearby check, so the next
              // pass projects positions afresh.
              cluster.counter.screenPointCache.clear();
              // Example with threshold 10: 12 cars skip hasNearbyCars and show the count if
              // changed, while 7 cars depend on it. No cars and no points also pass, which shows a
              // count of 0.
              if (withinLimit && changed != 0) {
                cluster.shortcutView.setCount(cluster.cars.size());
                cluster.shortcutView.setVisibility(View.VISIBLE);
                NestedScrollLayout root = cluster.root.get();
                if (root != null) {
                  // The root is re-measured at its current size so that the newly shown shortcut
                  // gets laid out.
                  root.measureAndLayout(root.getMeasuredWidth(), root.getMeasuredHeight());
                }
              }
              cluster.keepVisible = false;
            }
            return Unit.INSTANCE;
          }
        }
        map.findCarsInView(new ClusterUpdate());
      }
    } else {
      clusterLayer.hide();
    }
  }

  @Override
  public void onOfferSelected(Offer offer) {
    Intrinsics.checkParameterIsNotNull(offer, "offer");
    // The offer goes to the booking presenter with no extra argument.
    stateManager.onOfferSelected(offer, null);
  }

  @Override
  public void onCarSelected(BaseCarMapPresenter.Mode mode, Car car, String requestId, Function0<Unit> action) {
    Intrinsics.checkParameterIsNotNull(car, "car");
    Intrinsics.checkParameterIsNotNull(requestId, "newCache");
    if (mode != null) {
      switch (mode) {
        case ROUTE:
          {
            BaseCarMapPresenter.StateHost host = this.stateManager;
            MapScreen map = getMap();
            ((BookingPresenter) host).updateMapPadding(map);
            MapScreen map2 = getMap();
            if (map2 != null) {
              map2.afterMapReady(null);
            }
            break;
          }
        case CAR:
          {
            BaseCarMapPresenter.StateHost host = this.stateManager;
            MapScreen map = getMap();
            ((BookingPresenter) host).updateMapPadding(map);
            MapScreen map2 = getMap();
            if (map2 != null) {
              map2.moveTo(car.getPoint(), map2.getMap().getCameraPosition().getZoom(), true, app.offer.order.NoOpAction.instance);
            }
            break;
          }
        default:
          break;
      }
    }
    CarActionRunner carActions = CarActionRunner.INSTANCE;
    // The screen is held only weakly by the offer callback.
    WeakReference reference = new WeakReference<>(screen);
    BookingPresenter booking = this.stateManager;
    // requestId is stored on the booking presenter before loadOffers starts.
    booking.requestId = requestId;
    booking.loadOffers(car, requestId, action, new CarSelectionCallback2(this, carActions, reference));
  }

  @Override
  public void onFiltersSelected(Set<Filter> filters) {
    Intrinsics.checkParameterIsNotNull(filters, "filters");
    MapScreen map = getMap();
    if (map != null) {
      // LinkedHashSet drops repeated ids and keeps the filters' iteration order.
      LinkedHashSet<Long> ids = new LinkedHashSet<>();
      Iterator<Filter> iterator = filters.iterator();
      while (iterator.hasNext()) {
        ids.add(iterator.next().id);
      }
      map.setHiddenIds(ids);
    }
  }

  @Override
  public boolean handleIntent(Intent intent) {
    Intrinsics.checkParameterIsNotNull(intent, "event");
    Uri data = intent.getData();
    // Deep link of the form yandexdrive://cars/<car id>: select that car once the layout opens.
    if (data != null && Intrinsics.areEqual(data.getScheme(), "yandexdrive")
        && Intrinsics.areEqual(data.getHost(), "cars")) {
      List<String> pathSegments = data.getPathSegments();
      Intrinsics.checkExpressionValueIsNotNull(pathSegments, "data.pathSegments");
      String carId = kotlin.collections.CollectionsKt.firstOrNull(pathSegments);
      if (carId != null) {
        // Set before the lookup runs; CarSelectionCallback later clears it when the car is found.
        selectedCarId = carId;
        CarLookupAction lookup = new CarLookupAction(this, carId);
        root.addOnOpenListener(lookup);
        return true;
      }
    }
    super.handleIntent(intent);
    return false;
  }

  @Override
  public void detachMap(MapScreen map) {
    Intrinsics.checkParameterIsNotNull(map, "map");
    super.detachMap(map);
    // Removes the listener that startOver adds.
    map.removeListener(clusterCameraListener);
  }

  @Override
  public void startOver() {
    // The base reset runs first, then the cluster camera listener is registered on the current
    // map.
    super.startOver();
    MapScreen listenerMap = getMap();
    if (listenerMap != null) {
      listenerMap.addListener(clusterCameraListener);
    }
    // When the layout is closed, the map drops its selected car, refreshes parameters, rechecks
    // distance, clears the polygon tap handler and resets state. getMap is read again before each
    // step.
    boolean notOpen = !root.isOpen();
    if (notOpen) {
      MapScreen map = getMap();
      if (map != null) {
        map.setSelectedCar(null);
      }
    }
    if (notOpen) {
      MapScreen map = getMap();
      if (map != null) {
        map.refreshParameters();
      }
      MapScreen map2 = getMap();
      if (map2 != null) {
        map2.checkDistance(null, null, app.drive.fueling.ScreenConstants.routeAnimationDuration);
      }
      MapScreen map3 = getMap();
      if (map3 != null) {
        map3.setPolygonTapHandler((Polygon) null, null);
      }
      MapScreen map4 = getMap();
      if (map4 != null) {
        map4.resetState();
      }
    }
  }

  @Override
  public void onStop2() {
    super.onStop2();
    // Hides the shortcut and unregisters the camera listener, so no cluster updates run while
    // stopped.
    clusterLayer.hide();
    MapScreen map = getMap();
    if (map != null) {
      map.removeListener(clusterCameraListener);
    }
  }

  public static final class CarMapFactory {
    public CarMapFactory(DefaultConstructorMarker marker) {
    }

    /**
     * Demo mode picks the demo car loader, otherwise the cached one. filtersListener is assigned
     * after construction because the presenter needs the booking presenter first.
     */
    public final CarMapPresenter create(LocationBroadcaster locationProvider, BaseScreen parent, DrivingMapLayout root, StateMover stateMover, boolean demoMode) {
      Intrinsics.checkParameterIsNotNull(locationProvider, "locationProvider");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(root, "root");
      Intrinsics.checkParameterIsNotNull(stateMover, "stateMover");
      BookingPresenter bookingPresenter = new BookingPresenter(locationProvider, parent, root, demoMode, stateMover);
      CarListLoader carLoader = demoMode ? new DemoModeCarListLoader() : new CachedCarListLoader();
      CarMapPresenter presenter = new CarMapPresenter(parent, root, locationProvider, bookingPresenter, carLoader, null);
      bookingPresenter.filtersListener = presenter;
      return presenter;
    }
  }
}
