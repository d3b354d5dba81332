/*
 * Connects the map view to an OfferSheetView that the constructor creates and exposes as view.
 * Between onStart and onStop it listens to camera moves: when a gesture ends while the bottom
 * panel is shown, it projects the sheet's target screen point onto the map and shows it, and while
 * a gesture is still in progress it cancels pending work. Camera fitting calls applyPadding first,
 * so polygon bounds are framed above the area the sheet covers. Closing and open state are
 * delegated to the sheet.
 */
package app.address.picker;

import android.view.View;

import app.Dimens;
import app.location.LocationBroadcaster;
import app.map.panel.DrivingMapLayout.DrivingMapListener;
import app.cards.MapScreen;

import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.geometry.Polygon;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mobile.drive.view.map.MapView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OfferMapPresenter implements OfferSheetView.MapHost, MapScreen.CameraMoveCallback, ZoneStyle {
    public ZoneStyle.Callback2 callback;
    public final MapView mapView;
    public final DrivingMapListener listener;
    public final LocationBroadcaster locationProvider;
    /**
     * The sheet view created by this presenter; it also answers isTracking and handles closing.
     */
    public final OfferSheetView cameraController;
    public final View view;

    /**
     * The bottom padding adds the sheet's visible height to the 30 dp margin; for example, if 30
     * dp is 90 px and the sheet shows 600 px, the padding is 90 on three sides and 690 at the
     * bottom.
     */
    public final void applyPadding() {
        int visibleRegionHeight = this.cameraController.getVisibleRegionHeight();
        this.mapView.setPadding(Dimens.dpToPx(30), Dimens.dpToPx(30), Dimens.dpToPx(30), Dimens.dpToPx(30) + visibleRegionHeight);
    }

    @Override
    public void onCameraMove(CameraPosition position, CameraUpdateSource source, boolean finished){
        if(position == null){
            Intrinsics.checkNotNullParameter(null, "position");
            throw null;
        }
        else if(source == null){
            Intrinsics.checkNotNullParameter(null, "source");
            throw null;
        }
        else{
            // Only user gestures count, and only while the bottom panel is shown with a target
            // point; camera moves from any other source are ignored.
            if(source == CameraUpdateSource.GESTURES && this.cameraController.isBottomPanelShown() && this.cameraController.getTargetPoint() != null){
                if(finished){
                    // The target point is in screen coordinates, so screenToWorld gives the map
                    // point now under it after the drag.
                    Point point = this.mapView.screenToWorld(this.cameraController.getTargetPoint());
                    OfferSheetView controller = this.cameraController;
                    Intrinsics.checkExpressionValueIsNotNull(point, "point");
                    controller.showTargetPoint(d.i.a.b.e.r.f.c(point), false);
                }
                else {
                    // While the drag continues, pending sheet work is cancelled so it cannot act
                    // on a position that is about to change.
                    this.cameraController.cancelPending();
                }
            }
        }
    }

    /**
     * Closes the sheet with an animation and hands onClose to closeAnimated.
     */
    public void setOnClose(Function0<Unit> onClose){
        if(onClose == null){
            Intrinsics.checkNotNullParameter(null, "onClose");
            throw null;
        }
        else {
            this.cameraController.closeAnimated(onClose);
        }
    }

    /**
     * Padding is applied even when polygon is null, and in that case the camera does not move.
     */
    public void moveCameraToPolygon(Polygon polygon, Point point) {
        applyPadding();
        if(polygon != null){
            BoundingBox boundingBox = d.i.a.b.e.r.f.a(polygon);
            // With a point, the box is widened to include it, so both the zone and the point are
            // in view.
            if(point != null){
                this.mapView.moveToBox(com.yandex.mapkit.geometry.BoundingBoxHelper.getBounds(boundingBox, com.yandex.mapkit.geometry.BoundingBoxHelper.getBounds(point)), false, null);
            }
            else{
                this.mapView.moveToBox(boundingBox, false, null);
            }
        }
    }
    /**
     * Reports whether the sheet is open.
     */
    public boolean isTracking(){
        return this.cameraController.isOpen();
    }
    public void resetMapObjects(){
        // Null polygon and null point, with the default callbacks (mask 2).
        this.mapView.setPolygonTapHandler((Polygon) null, null);
        this.mapView.setPointTapHandler((Point) null, null);
    }
    @Override
    public void show(){}
    /**
     * Registering here must be matched by onStop, which removes the same listener.
     */
    @Override
    public void onStart(){
        this.mapView.addListener(this);
    }
    @Override
    public void hide(){}
    @Override
    public void onStop(){
        this.mapView.removeListener(this);
    }

    /**
     * All three arguments must be non-null; the sheet is created with this presenter as its host
     * and a ZoneOverlay over the same map.
     */
    public OfferMapPresenter(MapView mapView, DrivingMapListener listener, LocationBroadcaster locationProvider) {
        if(mapView == null){
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        else if(listener == null){
            Intrinsics.checkNotNullParameter(null, "listener");
            throw null;
        }
        else if(locationProvider == null){
            Intrinsics.checkNotNullParameter(null, "locationProvider");
            throw null;
        }
        else{
            this.mapView = mapView;
            this.listener = listener;
            this.locationProvider = locationProvider;
            // The last argument is the default-argument mask.
            this.cameraController = new OfferSheetView(this.mapView.getContext(), null, this, new ZoneOverlay(this.mapView));
            this.view = this.cameraController;
        }
    }
}
