/*
 * Shows a FiltersView as panel content over a map and manages the map camera around it. hide()
 * saves the camera, pads the map's bottom by shiftOffset, re-centres the camera on its current
 * target, and only then starts listening for camera moves. show() stops listening and either
 * restores the saved camera or, if the user moved the map by gesture in between, discards it. The
 * userMoved flag links the two calls, and onStart and onStop pass through to the filter view.
 */
package app.car.preview;

import android.annotation.SuppressLint;
import android.content.Context;

import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;
import com.yandex.mobile.drive.view.filter.FiltersView;
import com.yandex.mobile.drive.view.map.MapView;

import app.Dimens;
import app.location.ui.LifecycleView;
import app.cards.MapScreen;
import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"ViewConstructor"})
public final class FiltersSheet extends ViewStyle implements LifecycleView {
    public final FiltersView filterView;
    public final int shiftOffset;
    public final int previewHeight;
    public final boolean adjustToVisibleOffset;
    public final int headerHeight;
    public boolean closeScrollOnTouchEvent;
    public final MapView map;
    public boolean userMoved;
    public final MapScreen.CameraMoveCallback cameraListener;

    // Both arguments are required; a null one throws before any field is set.
    public FiltersSheet(Context context, MapView mapView) {
        super(context, null);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (mapView == null) {
            Intrinsics.checkNotNullParameter(null, "map");
            throw null;
        }
        map = mapView;
        filterView = new FiltersView(context, null, 2, null);
        // 350 dp, used by hide() as extra bottom padding on the map.
        shiftOffset = (int) Dimens.dpToPx(350);
        previewHeight = (int) Dimens.dpToPx(0);
        headerHeight = (int) Dimens.dpToPx(0);
        adjustToVisibleOffset = true;
        cameraListener = new MapScreen.CameraMoveCallback() {
            @Override
            public void onCameraMove(CameraPosition position, CameraUpdateSource source, boolean finished) {
                if (position == null) {
                    Intrinsics.checkNotNullParameter(null, "position");
                    throw null;
                }
                if (source == null) {
                    Intrinsics.checkNotNullParameter(null, "source");
                    throw null;
                }

                // Remembers whether the user moved the map by gesture.
                FiltersSheet sheet = FiltersSheet.this;
                if (!sheet.userMoved) {
                    // Latches: once a gesture sets it, later programmatic moves do not clear it;
                    // only hide() resets it.
                    sheet.userMoved = source == CameraUpdateSource.GESTURES;
                }
            }
        };

        addView(filterView);
    }

    @Override
    public boolean getCloseScrollOnTouchEvent() {
        return closeScrollOnTouchEvent;
    }

    public final FiltersView getFilterView() {
        return filterView;
    }

    @Override
    public boolean getAdjustToVisibleOffset() {
        return adjustToVisibleOffset;
    }

    @Override
    public Integer getHeaderHeight() {
        return headerHeight;
    }

    @Override
    public int getPreviewHeight() {
        return previewHeight;
    }

    @Override
    public int getShiftOffset() {
        return shiftOffset;
    }

    @Override
    public void measureContent(int widthMeasureSpec, int heightMeasureSpec) {
        // Both dimensions are passed as exact sizes, and the sheet's height is the filter view's
        // bottom after it is placed at the top left.
        filterView.measure(ViewUtilsKt.exactSpec(widthMeasureSpec), ViewUtilsKt.exactSpec(heightMeasureSpec));
        ViewUtilsKt.layoutAt(filterView, 0, 0);
        setMeasuredDimension(widthMeasureSpec, filterView.getBottom());
    }

    @Override
    public void show() {
        filterView.show();
        // The listener is removed before the camera move below, so that move is not tracked.
        map.removeListener(cameraListener);
        if (userMoved) {
            map.clearSavedCameraPosition();
        } else {
            // Without a gesture, the camera returns to where hide() saved it.
            map.restoreCameraPosition();
        }
    }

    @Override
    public void hide() {
        filterView.hide();
        map.saveCameraPosition();
        // The bottom pad adds shiftOffset, so with mapPadding p the bottom is 350 dp plus p while
        // the other sides are p.
        map.setPadding(Dimens.mapPadding, Dimens.mapPadding, Dimens.mapPadding, (getShiftOffset() + Dimens.mapPadding));
        MapView mapView = map;
        CameraPosition cameraPosition = mapView.getMap().getCameraPosition();
        Intrinsics.checkExpressionValueIsNotNull(cameraPosition, "map.map.cameraPosition");
        mapView.moveTo(cameraPosition.getTarget(), Float.valueOf(10.0f), true, app.ui.util.NoOpAction.noOpAction);
        // Cleared, and the listener attached, after the move, so only gestures made until the
        // next show() set the flag.
        userMoved = false;
        map.addListener(cameraListener);
    }

    @Override
    public void onStart() {
        filterView.onStart();
    }

    @Override
    public void onStop() {
        filterView.onStop();
    }
}
