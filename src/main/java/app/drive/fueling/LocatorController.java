/*
 * Decides whether the locator button over the map should show, which it does when the target point
 * is out of sight, and moves the camera to that point. scheduleMove waits half a second on the
 * main looper, then show hides the locator and calls update. update moves the camera unless the
 * user has panned since, and after the move it sets the locator's visibility and attaches the
 * gesture listener. That listener sets movedByUser on the first gesture and re-checks visibility
 * for targetPoint on every gesture after. movedByUser and targetPoint are the state these paths
 * share.
 */
package app.drive.fueling;

import android.os.Handler;
import android.os.Looper;

import app.cards.MapScreen;
import app.map.locator.CompassButton;
import app.ui.widget.OrderedView;

import com.yandex.mapkit.ScreenPoint;
import com.yandex.mapkit.geometry.Point;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.mapkit.map.CameraUpdateSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A controller that shows and hides the locator. */
public final class LocatorController {
    public final MapScreen.CameraMoveCallback cameraListener;
    /**
     * Bound to the main looper, so the delayed move runs on the UI thread.
     */
    public final Handler handler;
    /**
     * The delayed move from scheduleMove; a newer call cancels and replaces it.
     */
    public Runnable pendingMove;
    public Point targetPoint;
    /**
     * While set, update leaves the camera alone and only refreshes the locator; show and
     * scheduleMove clear it.
     */
    public boolean movedByUser;
    public final MapScreen map;
    public final OrderedView locatorHolder;
    public final CompassButton locatorView;

    public LocatorController(MapScreen mapScreen, OrderedView orderedView, CompassButton compassButton) {
        this.map = mapScreen;
        this.locatorHolder = orderedView;
        this.locatorView = compassButton;
        this.handler = new Handler(Looper.getMainLooper());
        this.cameraListener = new MapScreen.CameraMoveCallback() {
            @Override // app.cards.MapScreen.CameraMoveCallback
            public void onCameraMove(CameraPosition cameraPosition, CameraUpdateSource cameraUpdateSource, boolean finished) {
                if (!LocatorController.this.movedByUser && cameraUpdateSource == CameraUpdateSource.GESTURES) {
                    LocatorController.this.movedByUser = true;
                }
                // Both checks require GESTURES, so camera changes from any other source leave the
                // locator as it is.
                if (LocatorController.this.movedByUser && cameraUpdateSource == CameraUpdateSource.GESTURES) {
                    LocatorController.this.locatorView.animateVisible(LocatorController.this.isLocatorNeeded(LocatorController.this.targetPoint));
                }
            }
        };
    }

    /**
     * Clearing movedByUser makes update always move the camera; both locator views stay hidden
     * until the move finishes.
     */
    public final void show(Point point, Function0<Unit> function0) {
        this.movedByUser = false;
        this.locatorHolder.setLocatorVisible(false);
        this.locatorView.animateVisible(false);
        update(point, function0);
    }

    /** Returns true when the point is not in sight: the camera is rotated, zoomed out or the point is off screen. */
    public final boolean isLocatorNeeded(Point point) {
        // A null point needs no locator. A rotated camera or a zoom below 14.5 always needs it:
        // zoom 14.0 returns true without projecting. At zoom 15, a point projected to (-3, 200)
        // returns true, and one at (100, 200) inside the view returns false.
        if (point != null) {
            boolean cameraRotated = this.locatorView.getCameraRotated();
            MapScreen mapScreen = this.map;
            boolean offScreen = false;
            if (!cameraRotated) {
                if (!(mapScreen.getZoom() < 14.5d)) {
                    ScreenPoint screenPoint = mapScreen.getViewForMap().worldToScreen(point);
                    // With a margin of zero, a point counts as off screen only once it leaves the
                    // view's measured bounds.
                    float edge = 0;
                    if (screenPoint.getX() < edge || screenPoint.getY() < edge || screenPoint.getX() > ((float) mapScreen.getViewForMap().getMeasuredWidth()) || screenPoint.getY() > ((float) mapScreen.getViewForMap().getMeasuredHeight())) {
                        offScreen = true;
                    }
                    return offScreen;
                }
            }
            return true;
        }
        return false;
    }

    public final void scheduleMove(final Point point) {
        this.locatorHolder.setLocatorVisible(false);
        this.movedByUser = false;
        // Cancelling the earlier runnable collapses rapid calls into one move, run 500 ms after
        // the last call.
        if (this.pendingMove != null) {
            this.handler.removeCallbacks(this.pendingMove);
        }
        this.pendingMove = new Runnable() {
            @Override
            public final void run() {
                // The gesture listener is attached once the camera has reached the point
                LocatorController.this.show(point, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        LocatorController.this.map.addListener(LocatorController.this.cameraListener);
                        return Unit.INSTANCE;
                    }
                });
            }
        };
        this.handler.postDelayed(this.pendingMove, 500L);
    }

    public final void update(final Point point, final Function0<Unit> function0) {
        // Stored first, so the gesture listener judges visibility against the latest point.
        this.targetPoint = point;
        if (!this.movedByUser) {
            // The completion runs after the animated move, so visibility is checked at the final
            // camera position before the caller's callback runs.
            this.map.moveTo(point, null, true, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    LocatorController.this.locatorView.animateVisible(LocatorController.this.isLocatorNeeded(point));
                    function0.invoke();
                    return Unit.INSTANCE;
                }
            });
        } else {
            // After a user gesture the camera stays where the user put it, and function0 is not
            // invoked on this path.
            this.locatorView.animateVisible(isLocatorNeeded(point));
        }
    }
}
