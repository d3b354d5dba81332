/*
 * Keeps the in-ride map, the bottom sheet and the session in step. The constructor builds the
 * driving view, the offer switch manager and the station panel, requests the station map and
 * applies the first session. A tap on a station marker reaches showStationOnMap, which swaps the
 * sheet over to the station panel and frames the car and the station. startOver and resetScroll
 * swap it back to the driving view. The session lives only in drivingView, and setSession pushes
 * it on to the car marker, the locator and any fueling screen. refreshIfNeeded starts the
 * one-second run loop and cancelRefresh stops it.
 */
package app.drive.fueling;

import android.content.Context;
import android.location.Location;

import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.Fueling;
import com.yandex.mobile.drive.model.entity.FuelingStationDto;
import com.yandex.mobile.drive.model.entity.Offer;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.model.entity.ShortCar;

import app.Dimens;
import app.ScreenActivity;
import app.keys.LinkOpener;
import app.keys.OpenUrlAction;
import app.keys.PermissionManager;
import app.api.ApiConfig;
import app.welledex.model.FuelingStation;
import app.welledex.model.FuelingStationMapper;
import app.welledex.model.GeoPoint;
import app.offer.order.OfferSwitchManager;
import app.location.LocationBroadcaster;
import app.main.ActiveRidePresenter;
import app.main.CameraPermissionCallback;
import app.main.CloseCarAction;
import app.main.FinishSessionAction;
import app.main.WebScreen;
import app.screens.doc.BaseScreen;
import app.screens.doc.DocScreen;
import app.fuel.station.FuelingPresenter;
import app.fuel.station.FuelingScreen;
import app.ui.markup.TagFormatter;
import app.cards.MapScreen;
import app.map.panel.DrivingMapLayout;
import app.map.panel.HeaderSlideView;
import app.map.panel.ViewStyle;
import app.ui.widget.FuelStationView;
import app.ui.widget.OrderedView;
import app.ui.util.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.lang.ref.WeakReference;

/**
 * Presenter for the in-ride screen. It switches the bottom panel between the driving view and the
 * fuel station panel, draws the offer overlays on the map and runs the once-a-second ride timer.
 * selectedStation is non-null from a station tap until startOver clears it.
 */
public final class DrivePresenter extends ScreenPresenter implements OfferCallback, Runnable, MapScreen.MapTapListener, OrderedView.Listener, OfferSwitchManager.OfferSwitchListener, FuelStationView.FuelStationListener, FuelingScreen.ScreenListener {
   /**
    * Has no members, yet every use in these files casts the held object to ActiveRidePresenter.
    * Anything passed in as callbacks must be one, or those calls throw ClassCastException.
    */
   public interface DriveCallbacks {


   }

   public final DrivingMapLayout root;
   public final OrderedView drivingView;
   public final OrderedView.PropertiesProvider mapStateProvider;
   /**
    * Held weakly so this presenter does not keep its owner alive. Each use calls get() and does
    * nothing once the reference is cleared.
    */
   public final WeakReference<DriveCallbacks> callbacks;
   public final LocationBroadcaster locationProvider;
   public final FuelStationView stationPanel;
   /**
    * Stays null until detachMap creates it, so every use checks it first.
    */
   public LocatorController locationController;

   public final OfferSwitchManager stateController;
   public ViewStyle content;

   /**
    * A null value means the driving view is showing. showStationOnMap reads the previous value to
    * choose between the first show and a swap.
    */
   public FuelingStation selectedStation;
   /**
    * Starts as "" and is replaced only by a non-null fueling description in setSession. It is then
    * passed into each new FuelingScreen.
    */
   public String fuelingId;
   /**
    * The fueling screen shown most recently; setSession pops the top screen before it pushes a new
    * one.
    */
   public FuelingScreen fuelingRequest;

   public DrivePresenter(Context context, LocationBroadcaster locationProvider, BaseScreen screen, DrivingMapLayout layout,
                         Session session, StateMover mover, DriveCallbacks callbacks) {
      super(screen);

      this.locationProvider = locationProvider;
      root = layout;
      this.callbacks = new WeakReference<>(callbacks);

      // getMap() is read on each call, so the answer follows the current map and is false until
      // that map reports it is ready.
      mapStateProvider = new OrderedView.PropertiesProvider() {
         @Override
         public boolean isAvailable() {
            MapScreen map = DrivePresenter.this.getMap();
            return map != null && map.isMapReady();
         }
      };
      drivingView = new OrderedView(context, this.locationProvider, this, mapStateProvider);

      stateController = new OfferSwitchManager(screen, root, mover, this);
      stationPanel = new FuelStationView(context, null, this, 2);
      fuelingId = "";
      content = drivingView;

      // This is the same closed state with a small preview that resetScroll restores. The hint
      // stays hidden until onHide shows it.
      root.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
      root.getScroll().setPreviewHeight(MapSizes.SMALL_SIZE);
      ViewUtilsKt.setVisible(root.getScroll().getHint(), false);
      root.getScroll().setBadge((Integer) null);

      ViewUtilsKt.setVisible(root.getDrivingSwitch(), true);

      // The stations arrive asynchronously in StationsMapHandler, which posts the marker update
      // onto root.
      ApiConfig.INSTANCE.fetchFuelingMap(new StationsMapHandler(this));

      WeakReference weakThis = new WeakReference<>(this);

      drivingView.setOnDetails(new OfferHandler(weakThis));
      // setSession runs last because it uses drivingView, stateController and root's sheet, and
      // all of them must already exist.
      active = true;
      setSession(session);
   }

   /**
    * Static accessor used by SetStationAction and SetReadyStationAction to reach the panel.
    */
   public static final FuelStationView getStationPanel(DrivePresenter presenter) {
      return presenter.stationPanel;
   }

   // Shows the tapped station in the panel; if a station is already shown, the panel is swapped over to the new one.
   public static final void showStationOnMap(DrivePresenter presenter, FuelingStation station) {
      MapScreen map = presenter.getMap();
      if (map != null) {
         GeoPoint geoPoint = station.point;
         // A station with no point is ignored: selectedStation, the sheet and the map all stay as
         // they are.
         if (geoPoint != null) {
            Point point = d.i.a.b.e.r.f.b(geoPoint);
            if (presenter.selectedStation != null) {
               // The panel is already open, so the swap is left to a ShowStationAction block
               // action, which reopens the sheet and sets the new station.
               presenter.root.getScroll().setBlockAction(new ShowStationAction(presenter, station));
            } else {
               // First selection: the driving switch is hidden, the sheet is fully opened with no
               // preview and its content becomes the station panel. The presenter also becomes the
               // map tap listener, so a tap on the map closes the sheet.
               ViewUtilsKt.setVisible(presenter.root.getDrivingSwitch(), false);
               presenter.root.getScroll().setStartState(HeaderSlideView.PanelState.Opened);
               presenter.root.getScroll().setCounterAlwaysVisible(true);
               presenter.root.getScroll().setPreviewHeight(0);
               presenter.stationPanel.setStation(station);
               presenter.setContent(presenter.stationPanel);
               map.setMapTapListener(presenter);
            }
            // Assigned only after the branch, because the branch tests the value it had before.
            presenter.selectedStation = station;
            presenter.showCarOnMap(map, point);
            map.moveToUserLocation(EmptyAction.INSTANCE);
         }
      }
   }

   public final void showCarOnMap(MapScreen map, Point dst) {
      // The top inset starts just below the hint; the bottom one leaves room for the opened panel.
      // For example, with the hint bottom at 200, mapPadding 16 and LARGE_SIZE 400, the padding is
      // 16, 216, 16, 416.
      float top = root.getScroll().getHint().getBottom() + Dimens.mapPadding;
      float bottom = MapSizes.LARGE_SIZE;
      float side = Dimens.mapPadding;
      map.setPadding(side, top, side, bottom + side);
      Session session = getSession();
      Car car = session != null ? session.car : null;
      // With no session or car, the car point and course go through as null.
      map.checkDistanceWithRadius(car != null ? car.getPoint() : null, dst, car != null ? Double.valueOf(car.getCourse()) : null, ScreenConstants.routeAnimationDuration);
      WeakReference ref = new WeakReference<>(this);
      // Each call requests fueling info again. handleLocation calls this method on location
      // updates while a station is selected, so those updates repeat the request.
      ApiConfig.INSTANCE.fetchFuelingInfo(new FuelingInfoHandler(ref));
   }

   public final void updateNotification() {
      HeaderSlideView scroll = root.getScroll();
      Session session = this.getSession();
      // formatTime is null-guarded, so a missing session or time shows "" rather than a stale
      // value.
      String text = session != null ? session.formatTime() : null;
      if (text == null) {
         text = "";
      }

      scroll.setValueText(text);
      scroll = root.getScroll();
      String header = root.getContext().getString(R.string.state_in_drive);
      scroll.setHeaderText(header);
      HeaderSlideView notificationScroll = root.getScroll();
      Context context = root.getContext();
      Session current = getSession();
      String s = current != null ? current.notification : null;

      // A null notification is formatted as "". Links in the tagged text are bound to
      // OpenUrlAction.
      notificationScroll.setNotification(TagFormatter.instance.format(context, s != null ? s : "", OpenUrlAction.INSTANCE));
   }

   public final void showOfferArea() {
      MapScreen map = getMap();
      if (map != null) {
         Session session = this.getSession();
         Offer offer;
         // With no session or current offer, a null polygon is passed, which is the same call
         // clearOverlays makes, so the overlay is removed.
         Polygon polygon = session != null && (offer = session.getCurrentOffer()) != null ? offer.getFinishPolygon() : null;
         map.setPolygonTapHandler(polygon, null);
      }

      // getMap() is read again rather than reused; the point overlay follows the same null rule as
      // the polygon.
      map = getMap();
      if (map != null) {
         Session session = this.getSession();
         Offer offer;
         Point point = session != null && (offer = session.getCurrentOffer()) != null ? offer.getFinishPoint() : null;
         map.setPointTapHandler(point, null);
      }

   }

   public final void clearOverlays() {
      MapScreen map = getMap();
      if (map != null) {
         map.setPolygonTapHandler((Polygon) null, null);
      }

      map = this.getMap();
      if (map != null) {
         map.setPointTapHandler((Point) null, null);
      }

   }

   // The panel's sheet closed (ScreenPresenter.onPanelClosed), as the map tap and the fueling's end close it.
   @Override
   public void startOver() {
      OfferSwitchManager controller = stateController;
      // Overlays are cleared only while offers are shown and isAllowedAction returns false.
      if (controller.isOffersShown() && !controller.isAllowedAction.invoke().booleanValue()) {
         clearOverlays();
      }

      // The station reset runs only if a station was selected. It drops the map tap listener,
      // passes nulls to end the car-to-station framing and restores the switch and the counter
      // flag. resetScroll then puts drivingView back.
      if (selectedStation != null) {
         selectedStation = null;

         MapScreen map = getMap();
         if (map != null) {
            map.setMapTapListener(null);
         }

         map = this.getMap();
         if (map != null) {
            map.checkDistanceWithRadius(null, null, null, ScreenConstants.routeAnimationDuration);
         }

         ViewUtilsKt.setVisible(root.getDrivingSwitch(), true);
         root.getScroll().setCounterAlwaysVisible(false);
         this.resetScroll();
      }

   }

   @Override
   public void onHide() {
      // Undoes the driving layout: the switch is hidden with its selection cleared, the hint the
      // constructor hid is shown and both overlays are removed.
      ViewUtilsKt.setVisible(root.getDrivingSwitch(), false);
      root.getDrivingSwitch().clearSelection();
      ViewUtilsKt.setVisible(root.getScroll().getHint(), true);
      clearOverlays();
   }

   public final void resetScroll() {
      root.getScroll().setStartState(HeaderSlideView.PanelState.Closed);
      root.getScroll().setPreviewHeight(MapSizes.SMALL_SIZE);
      setContent(drivingView);
   }

   @Override
   public void refreshIfNeeded() {
      super.refreshIfNeeded();
      // Removing before posting leaves a single tick pending, so repeated refreshes do not make
      // the timer run faster.
      root.removeCallbacks(this);
      root.post(this);
      LocatorController locator = locationController;
      if (locator != null) {
         Session session = this.getSession();
         Car car = session != null ? session.car : null;
         locator.scheduleMove(car != null ? car.getPoint() : null);
      }

   }

   @Override
   public void cancelRefresh() {
      super.cancelRefresh();
      LocatorController locator = locationController;
      if (locator != null) {
         // Mirrors refreshIfNeeded: detaches the locator's camera listener, cancels and forgets
         // its pending move, and stops the tick loop.
         locator.map.removeListener(locator.cameraListener);
         Runnable hideRunnable = locator.pendingMove;
         if (hideRunnable != null) {
            locator.handler.removeCallbacks(hideRunnable);
            locator.pendingMove = null;
         }
      }

      root.removeCallbacks(this);
   }

   @Override
   public boolean isInteractive() {
      boolean handled;
      // Returns true only when it closed an expanded sheet; otherwise nothing changes.
      if (root.getScroll().isExpanded()) {
         root.getScroll().close(EmptyAction.INSTANCE);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public boolean handleBack(Function0<Unit> cb) {
      // Returns true in every case. cb is handed only to the locator, together with the car point
      // or null; with no locator, this method does not pass cb on.
      Point point = null;
      LocatorController locator = this.locationController;
      if (locator != null) {
         Session session = this.getSession();
         if (session != null) {
            Car car = session.car;
            if (car != null) {
               point = car.getPoint();
            }
         }

         locator.show(point, cb);
      }

      return true;
   }

   @Override
   public boolean handleLocation(Location location) {
      MapScreen map = getMap();
      if (map != null) {
         FuelingStation station = this.selectedStation;
         if (station != null) {
            GeoPoint geoPoint = station.point;
            if (geoPoint != null) {
               this.showCarOnMap(map, d.i.a.b.e.r.f.b(geoPoint));
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public void onSessionStarted(Session session) {
      // The sheet goes back to the driving view before the new session is applied.
      this.resetScroll();
      setSession(session);
   }

   @Override
   public void onCarClick() {
      // Needs a session, a live callbacks owner and an activity; if any one is missing the tap
      // does nothing.
      if (getSession() != null) {
         DriveCallbacks driveCallbacks = callbacks.get();
         if (driveCallbacks != null) {
            ActiveRidePresenter driver = (ActiveRidePresenter) driveCallbacks;
            ScreenActivity activity = driver.getActivity();
            if (activity != null) {
               PermissionManager.instance.requestCamera(new CameraPermissionCallback(driver, activity));
            }
         }
      }

   }

   @Override
   public void onFuelClick() {
      // Puts the switch into fueling mode and closes the sheet so the map is visible.
      root.getDrivingSwitch().selectFueling();
      root.getScroll().close(EmptyAction.INSTANCE);
   }

   @Override
   public void onHeatClick() {
      root.getDrivingSwitch().showHeatMode();
      root.getScroll().close(EmptyAction.INSTANCE);
   }

   @Override
   public void onPhotoClick() {
      ScreenActivity activity = screen.getActivity();
      if (activity != null) {
         Session session = getSession();
         if (session != null) {
            // Opens the document screen for the current session; there is no screen without a
            // session or activity.
            DocScreen scr = new DocScreen(activity, true, session);
            activity.showScreen(scr, true);
         }
      }

   }

   @Override
   public void onParkingClick() {
      Session session = getSession();
      if (session != null) {
         DriveCallbacks driveCallbacks = callbacks.get();
         if (driveCallbacks != null) {
            ActiveRidePresenter driver = (ActiveRidePresenter) driveCallbacks;
            // Hands closing the car to the ride presenter, bound to the current session.
            driver.applyState(new CloseCarAction(driver, session));
         }
      }

   }

   @Override
   public void onHelpClick() {
   }

   @Override
   public void onOfferDetailsClick() {
   }

   @Override
   public void onCancelClick() {
      Session session = getSession();
      if (session != null) {
         DriveCallbacks driveCallbacks = callbacks.get();
         if (driveCallbacks != null) {
            ActiveRidePresenter driver = (ActiveRidePresenter) driveCallbacks;
            // Same route as onParkingClick, but it ends the session.
            driver.applyState(new FinishSessionAction(driver, session));
         }
      }

   }

   @Override
   public void onChanged() {
      // Opens the sheet only while it shows drivingView, so the station panel is not disturbed.
      if (drivingView.equals(root.getScroll().getView())) {
         root.getScroll().open(EmptyAction.INSTANCE, false, null, null, EmptyAction.INSTANCE);
      }

   }

   @Override
   public void onPriceClick() {
      LinkOpener.INSTANCE.openLink("https://help.service.example/", false);
   }

   @Override
   public void onOffersReset() {
      // Order matters: header text first, then offer overlays, then the sheet goes back to the
      // driving view.
      this.updateNotification();
      this.showOfferArea();
      this.resetScroll();
   }

   @Override
   public void onDismiss() {
      this.showOfferArea();
      this.handleLocation(locationProvider.lastLocation);
   }

   @Override
   public void onBlinkClick() {
      // Blanks the header before the switch. While offers are shown, run and setSession skip the
      // timer and header updates, so these stay blank.
      root.getScroll().setValueText("");
      root.getScroll().setHeaderText("");
      root.getScroll().setNotification(null);
      OfferSwitchManager controller = stateController;
      Session session = getSession();
      ShortCar car = session != null ? session.car : null;
      // The switch is keyed by the car id, which is null when there is no session or car.
      controller.switchOffer(car != null ? car.getId() : null);
   }

   @Override
   public void onOfferSelected(Offer offer) {
      stateController.showOffer(offer, null);
   }

   @Override
   public void onTap(MapScreen map) {
      // Reached only while a station is selected, because showStationOnMap registers this listener
      // and startOver removes it.
      root.getScroll().close(EmptyAction.INSTANCE);
   }

   @Override
   public void onLandingChanged(ViewStyle screen) {
      content = screen;
      root.getScroll().setView(content);
   }

   @Override
   public void detachMap(MapScreen map) {
      Point point = null;
      super.detachMap(map);
      // Restores the small-preview padding, with a bottom of SMALL_SIZE + mapPadding. It then
      // builds a new LocatorController on each call and moves it to the car point, or to null.
      float side = Dimens.mapPadding;
      float bottom = MapSizes.SMALL_SIZE + Dimens.mapPadding;
      map.setPadding(side, side, side, bottom);
      locationController = new LocatorController(map, drivingView, root.getLocatorView());
      LocatorController locator = locationController;
      if (locator != null) {
         Session session = getSession();
         if (session != null) {
            Car car = session.car;
            if (car != null) {
               point = car.getPoint();
            }
         }
         locator.scheduleMove(point);
      }

   }

   @Override
   public void showDialog(Function0<Unit> completion) {
   }

   @Override
   public void showToast(String message) {
      // The message is opened as a WebScreen on the owner's activity, and only when the owner and
      // its activity still exist.
      DriveCallbacks driveCallbacks = callbacks.get();
      if (driveCallbacks != null) {
         ScreenActivity activity = ((ActiveRidePresenter) driveCallbacks).getActivity();
         if (activity != null) {
            WebScreen.Companion.open(activity, message);
         }
      }
   }

   @Override
   public void setSession(Session session) {
      // Stored first, because getSession reads it back from drivingView.
      drivingView.setSession(session);
      if (session != null) {
         Car car = session.car;
         if (car != null) {
            MapScreen map = getMap();
            if (map != null) {
               map.showCarAnimated(car, false);
            }

            LocatorController locator = locationController;
            if (locator != null) {
               // Moves the locator to the car without waiting for a result.
               locator.update(car.getPoint(), EmptyAction.INSTANCE);
            }
         }
      }

      // The fueling id changes only when a description is present. A fueling screen is built only
      // when the status, the station and an activity all exist.
      if (session != null) {
         Session.User user = session.user;
         if (user != null) {
            Fueling fueling = user.getFueling();
            if (fueling != null) {
               String fuelingId = fueling.getDescription();
               if (fuelingId != null) {
                  this.fuelingId = fuelingId;
               }

               String statId = fueling.getStatus();
               if (statId != null) {
                  FuelingStationDto stationDto = fueling.getStation();
                  if (stationDto != null) {
                     FuelingStation station1 = FuelingStationMapper.toFuelingStation(stationDto);
                     ScreenActivity activity = screen.getActivity();
                     if (activity != null) {
                        // When a fueling screen was shown earlier, the top screen is popped before
                        // the new one is pushed.
                        if (fuelingRequest != null) {
                           activity.popScreen(true);
                        }

                        FuelingScreen newScreen = new FuelingScreen(activity, station1, this.fuelingId, this);
                        String oldStatus = fueling.getStatus();
                        FuelingPresenter presenter = (FuelingPresenter) newScreen.presenter;
                        // Unless a cancel is pending, the new screen is marked ready and fed the
                        // current status at once.
                        if (!presenter.cancelPending) {
                           presenter.readyToStart = true;
                           presenter.onStatusChanged(statId, oldStatus, null);
                        }

                        fuelingRequest = newScreen;
                        activity.showScreen(newScreen, true);
                     }
                  }
               }
            }
         }
      }

      OfferSwitchManager controller = stateController;
      // While offers are shown, the header is left alone so the offer switch keeps what it set.
      if (!controller.isOffersShown()) {
         updateNotification();
      }

      // An alpha of 128 out of 255 makes the blue_state tint about half transparent.
      this.root.getScroll().setTint(androidx.core.graphics.ColorUtils.setAlphaComponent(d.i.a.b.e.r.f.b(root.getContext(), R.color.blue_state), 128));
      this.root.getScroll().setCounterAlwaysVisible(true);
      boolean offersShown = controller.isOffersShown();
      // Overlays are redrawn unless offers are shown on a collapsed sheet.
      if (!offersShown || root.getScroll().isExpanded()) {
         showOfferArea();
      }

   }

   public final void setContent(ViewStyle screen) {
      content = screen;
      root.getScroll().setView(content);
   }

   @Override
   public Session getSession() {
      // drivingView holds the only copy of the session, so this reads it back from there.
      return drivingView.getSession();
   }

   @Override
   public ViewStyle getRouter() {
      return content;
   }

   // Ticks once a second to advance the ride time and refresh the timer text.
   @Override
   public void run() {
      drivingView.setSession(getSession());
      Session session = getSession();
      if (session != null) {
         Session current = getSession();
         // Adds one per tick; for example, 59.0 becomes 60.0. A missing session counts from 0.0.
         session.setOldStateRiding((current != null ? current.getOldStateRiding() : 0.0D) + (double)1);
      }

      OfferSwitchManager controller = stateController;
      // While offers are shown, the timer text is left unchanged.
      if (!controller.isOffersShown()) {
         HeaderSlideView scroll = root.getScroll();
         Session current = getSession();
         String text = current != null ? current.formatTime() : null;
         if (text == null) {
            text = "";
         }

         scroll.setValueText(text);
      }

      // Removing before postDelayed keeps a single pending tick; the loop goes on until
      // cancelRefresh removes it.
      root.removeCallbacks(this);
      root.postDelayed(this, 1000L);
   }
}
