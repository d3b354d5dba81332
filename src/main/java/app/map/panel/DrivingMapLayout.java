/*
 * Builds the map panel for a drive by stacking a presenter view, a cluster sheet, a cluster count
 * preview, a top info view and a fueling/parking state strip over the map, then sizes and places
 * them in measureAndLayout. Close requests go first to the presenter's camera controller, then to
 * the cluster sheet, and only after that to the base panel. A cluster tap on the map closes the
 * scroll and opens the sheet on that cluster; choosing a car there asks the MapPresenter to show
 * its card, with a callback that reopens the sheet. The layout is the strip's StateCallback:
 * onFuelingStateChanged and onParkingStateChanged switch the map overlay and the station layer,
 * and setSession decides which strip buttons show.
 */
package app.map.panel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import app.Dimens;
import app.accounts.Metrica;
import app.accounts.AddressSyncAccount;
import app.drive.common.AnalyticsReporter;
import app.cluster.ClusterCarCollection;
import app.cluster.ClusterCountView;
import app.cluster.ClusterSheet;
import app.demomode.DemoModeTopView;
import app.location.LocationBroadcaster;
import app.main.MapPresenter;
import app.cards.CarMapView;
import app.map.locator.LayoutSizes;
import app.address.picker.OfferMapPresenter;
import app.address.picker.ZoneStyle;
import app.ui.util.ViewUtilsKt;

import com.yandex.mobile.drive.R;
import com.yandex.mobile.drive.model.entity.Car;
import com.yandex.mobile.drive.model.entity.CarList;
import com.yandex.mobile.drive.model.entity.Session;
import com.yandex.mobile.drive.view.map.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.lang.ref.WeakReference;

@SuppressLint({"ViewConstructor"})
public final class DrivingMapLayout extends MapPanel<MapView> implements StatePanel.StateCallback, ClusterSheet.CarSelectListener {
    // Same listener object handed to the base panel; onCarSelected casts it to MapPresenter, so it
    // must be one for car selection to work.
    public final DrivingMapListener listener2;
    public final ClusterSheet clusterLayer;
    // Declared as ZoneStyle but always the OfferMapPresenter built in the constructor, and every
    // use below casts it back to that type.
    public final ZoneStyle fixPointController;
    public final DemoModeTopView infoView;
    // Created GONE; animateLocator lifts it by the scroll's preview height.
    public final ClusterCountView previewPanel;
    // Kept at the bottom edge by measureAndLayout, with this layout passed in as its callback.
    public final StatePanel drivingSwitch;
    // Last value given to setSession and returned by getSession; it may be null.
    public Session session2;

    public interface DrivingMapListener extends MapPanel.PanelListener {
    }

    @Override
    public void onTranslationChanged(float translation) {
        // Only the strip follows this translation; the other overlay views stay where
        // measureAndLayout put them.
        this.drivingSwitch.setTranslationY(translation);
    }

    // Registered on the map view for cluster taps; it holds the layout only weakly, so once the
    // layout is collected a tap does nothing.
    public static final class OnClusterSelectCallback extends Lambda implements Function1 {
        public final WeakReference layoutReference;

        public OnClusterSelectCallback(WeakReference weakReference) {
            super(1);
            this.layoutReference = weakReference;
        }

        @Override
        public Object invoke(Object obj) {
            CarList.Cluster cluster = (CarList.Cluster) obj;
            // A null cluster ends in an exception naming the parameter.
            if (cluster != null) {
                DrivingMapLayout drivingMapLayout = (DrivingMapLayout) this.layoutReference.get();
                if (drivingMapLayout != null) {
                    // The scroll closes before the sheet gets the tapped cluster as its provider
                    // and opens.
                    drivingMapLayout.getScroll().close();
                    drivingMapLayout.clusterLayer.setClusterProvider(new ClusterCarCollection(cluster));
                    drivingMapLayout.clusterLayer.open();
                }
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "cluster");
            throw null;
        }
    }

    // Handed to the car card as its way back; it reopens the sheet without setting a provider, so
    // the sheet shows the cluster it last had.
    public static final class ClusterReturnCallback extends Lambda implements Function0 {
        public final WeakReference layoutReference;

        public ClusterReturnCallback(WeakReference weakReference) {
            super(0);
            this.layoutReference = weakReference;
        }

        @Override
        public Object invoke() {
            DrivingMapLayout drivingMapLayout = (DrivingMapLayout) this.layoutReference.get();
            if (drivingMapLayout != null) {
                drivingMapLayout.getScroll().close();
                drivingMapLayout.clusterLayer.open();
            }
            return Unit.INSTANCE;
        }
    }

    @Override
    public void onCarSelected(Car car) {
        // Each selection wraps this layout in a fresh weak reference for the return callback; a
        // null car throws instead.
        if (car != null) {
            WeakReference weakReference = new WeakReference(this);
            ((MapPresenter) this.listener2).showCarCard(car, new ClusterReturnCallback(weakReference));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "car");
        throw null;
    }

    @Override
    public void addOnOpenListener(Function0<Unit> action) {
        // Exactly one target gets the action: the cluster sheet if it is open, else the camera
        // controller while the presenter is tracking, else the base panel.
        if (action != null) {
            if (this.clusterLayer.isOpen()) {
                this.clusterLayer.animateClose(action);
            } else if (isOpen()) {
                ((OfferMapPresenter) this.fixPointController).cameraController.closeAnimated(action);
            } else {
                super.addOnOpenListener(action);
            }
        } else {
            Intrinsics.checkNotNullParameter(null, "action");
            throw null;
        }
    }

    @Override
    public void onFuelingStateChanged(boolean active) {
        // The scroll hint is visible exactly while fueling is active, and the map overlay follows
        // the same flag.
        ViewUtilsKt.setVisible(getScroll().getHint(), active);
        if (active) {
            getMap().showOverlay();
        } else {
            getMap().hideOverlay();
        }
    }

    public void setLockAndScroll(boolean z, int i) {
        setLock(z);
        // While the presenter is tracking, the lock only fades the camera background and i goes
        // unused; otherwise the scroll's shown state receives both values.
        if (isOpen()) {
            ((OfferMapPresenter) this.fixPointController).cameraController.fadeBackground(z);
        } else {
            getScroll().setShown(z, i);
        }
    }

    @Override
    public void onParkingStateChanged(boolean active) {
        // Station display follows the flag both ways; the analytics event, the layer and hiding
        // the car happen only when turning on.
        getMap().setShowStations(active);
        if (active) {
            // Mask 14 marks the three null arguments as defaulted.
            AnalyticsReporter.reportEvent$default(AnalyticsReporter.INSTANCE, Metrica.MetricaEvent.FuelShowMap, null, null, null, 14);
            getMap().showStationsLayer();
            CarMapView map = (MapView) getMap();
            Session session = getSession();
            // With no session there is no car, so hideCar receives null.
            map.hideCar(session != null ? session.car : null);
            return;
        }
        // Turning off hides only the layer; this method does not show the car again.
        getMap().hideStationsLayer();
    }

    @Override
    public void animateLocator(boolean animate) {
        // The base animation runs first, then the camera controller and the cluster sheet follow
        // the same flag.
        super.animateLocator(animate);
        ((OfferMapPresenter) this.fixPointController).cameraController.setVisibleAnimated(animate);
        ClusterCountView clusterCountView = this.previewPanel;
        this.clusterLayer.setExpanded(animate);
        // This is set the same way for either flag: with a preview height of 300 px, the count
        // view gets translationY -300.
        clusterCountView.setTranslationY(-(float) getScroll().getPreviewHeight());
    }

    @Override
    public boolean isOpen() {
        // Here "open" means the presenter is tracking; addOnOpenListener and setLockAndScroll
        // branch on it.
        return ((OfferMapPresenter) this.fixPointController).isTracking();
    }

    @Override
    public void addExtraViews() {
        // Drawing order follows elevation first and add order second: the cluster sheet, added
        // after the presenter view and also at 9dp, draws over it, the preview and info view sit
        // lower at 5dp, and the strip gets no elevation here.
        addView(this.infoView);
        addView(this.previewPanel);
        addView(this.drivingSwitch);
        addView(((OfferMapPresenter) this.fixPointController).view);
        addView(this.clusterLayer);
    }

    public final StatePanel getDrivingSwitch() {
        return this.drivingSwitch;
    }

    // Returns the OfferMapPresenter under its ZoneStyle type.
    public final ZoneStyle getFixPointController() {
        return this.fixPointController;
    }

    @Override
    public Session getSession() {
        return this.session2;
    }

    @Override
    public boolean closeScroll() {
        // Priority: a collapse by the camera controller, then closing an open cluster sheet (both
        // report true), and only otherwise the base result.
        boolean handled = ((OfferMapPresenter) this.fixPointController).cameraController.collapseIfOpen();
        boolean consumed = true;
        if (!handled) {
            if (this.clusterLayer.isOpen()) {
                this.clusterLayer.animateClose();
            } else {
                consumed = super.closeScroll();
            }
        }
        return consumed;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Address sync resumes and starts after the base panel starts and before the presenter;
        // onStop pauses it after the base stops.
        AddressSyncAccount.instance.resume();
        AddressSyncAccount.instance.startSync();
        this.fixPointController.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        AddressSyncAccount.instance.pause();
        this.fixPointController.onStop();
    }

    @Override
    public void setSession(Session session) {
        this.session2 = session;
        boolean z = true;
        // The fueling button shows only when fuelingAbility equals Boolean.TRUE; a null session, a
        // null flag or false hides it.
        this.drivingSwitch.setFuelingStateVisibility(Intrinsics.areEqual(session != null ? session.fuelingAbility : null, Boolean.valueOf(z)));
        // Parking visibility reflects whether the map is ready at the moment of this call; nothing
        // here updates it later.
        this.drivingSwitch.setParkingStateVisibility(getMap().isMapReady());
    }

    @Override
    public void measureAndLayout(int width, int height) {
        // The base layout runs first, and the overlay views are then placed over it.
        super.measureAndLayout(width, height);
        View buildInfoView = getBuildInfoView();
        // The build info view, when the base provides one, is measured at full size and placed at
        // the left-margin dimension and 41dp from the top.
        if (buildInfoView != null) {
            int dimensionPixelOffset = getResources().getDimensionPixelOffset(R.dimen.build_info_left_margin);
            buildInfoView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
            ViewUtilsKt.setOrigin(buildInfoView, dimensionPixelOffset, (int) Dimens.dpToPx(41));
        }
        // Height 0 is passed because the strip always takes its own panelHeight; at 12+43+26 =
        // 81dp it sits 81dp above the bottom, rounding aside.
        this.drivingSwitch.measureAndLayout(width, 0);
        StatePanel statePanel = this.drivingSwitch;
        ViewUtilsKt.setOrigin(statePanel, 0, height - statePanel.getMeasuredHeight());
        ((OfferMapPresenter) this.fixPointController).view.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
        ViewUtilsKt.setOrigin(((OfferMapPresenter) this.fixPointController).view, 0, 0);
        // Like the presenter view, the cluster sheet covers the whole layout from the top-left
        // corner.
        this.clusterLayer.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(height));
        ViewUtilsKt.setOrigin(this.clusterLayer, 0, 0);
        // The preview keeps its natural width and a fixed height of ROUTE_MARGIN_PX, which the
        // origin below relies on.
        this.previewPanel.measure(ViewUtilsKt.unspecifiedSpec, ViewUtilsKt.exactSpec(LayoutSizes.ROUTE_MARGIN_PX));
        ClusterCountView clusterCountView = this.previewPanel;
        // Sits ROUTE_PADDING_PX from the left and bottom. For example, with height=1000, padding 40
        // and margin 100, its top is at 860.
        ViewUtilsKt.setOrigin(clusterCountView, LayoutSizes.ROUTE_PADDING_PX, (height - LayoutSizes.ROUTE_PADDING_PX) - LayoutSizes.ROUTE_MARGIN_PX);
        // The info view spans the full width and is 115dp tall at the top edge.
        this.infoView.measure(ViewUtilsKt.exactSpec(width), ViewUtilsKt.exactSpec(Dimens.dpToPx(115)));
        ViewUtilsKt.setOrigin(this.infoView, 0, 0);
    }

    public DrivingMapLayout(Context context, LocationBroadcaster locationBroadcaster, DrivingMapListener drivingMapListener, MapPanel.PanelViewProvider panelViewProvider, MapView mapView) {
        // The base constructor receives the arguments before the null checks below run.
        super(context, locationBroadcaster, drivingMapListener, panelViewProvider, mapView);
        // Each null parameter ends in an exception naming it, checked in parameter order.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else if (locationBroadcaster == null) {
            Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        } else if (drivingMapListener == null) {
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        } else if (panelViewProvider == null) {
            Intrinsics.checkNotNullParameter(null, "viewProvider");
            throw null;
        } else if (mapView != null) {
            this.listener2 = drivingMapListener;
            OfferMapPresenter offerMapPresenter = new OfferMapPresenter(mapView, this.listener2, locationBroadcaster);
            // Elevation 9dp puts the presenter view and cluster sheet above the 5dp preview and
            // info view.
            offerMapPresenter.view.setElevation(Dimens.dpToPx(9));
            this.fixPointController = offerMapPresenter;
            ClusterSheet clusterSheet = new ClusterSheet(context, null, this);
            clusterSheet.setElevation(Dimens.dpToPx(9));
            this.clusterLayer = clusterSheet;
            ClusterCountView clusterCountView = new ClusterCountView(context);
            // The preview takes no room, while the info view keeps its slot.
            clusterCountView.setVisibility(View.GONE);
            clusterCountView.setElevation(Dimens.dpToPx(5));
            this.previewPanel = clusterCountView;
            DemoModeTopView demoModeTopView = new DemoModeTopView(context);
            demoModeTopView.setVisibility(View.INVISIBLE);
            demoModeTopView.setElevation(Dimens.dpToPx(5));
            this.infoView = demoModeTopView;
            // Mask 2 drops only the attribute set; bit 4 is clear, so this layout stays the
            // callback.
            StatePanel statePanel = new StatePanel(context, null, this, 2);
            this.drivingSwitch = statePanel;
            // Every overlay field is assigned by this point; the cluster tap callback is attached
            // only after setupViews.
            setupViews();
            WeakReference weakReference = new WeakReference(this);
            // The map view holds the callback, and the callback holds this layout only weakly.
            mapView.setOnClusterTapped(new OnClusterSelectCallback(weakReference));
        } else {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
    }
}
