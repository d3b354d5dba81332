/*
 * Runnable that starts a focus event. If the gesture key maps to FOCUS_WITH_MARKER in the outer
 * view's d_4 map, it places the FocusMarkerLayout's marker at the touch point and animates it in.
 * It then calls onFocusStart on each CameraListener in j. A null key skips the marker and only
 * notifies listeners.
 */
package app.camera2;

import android.graphics.PointF;

import com.otaliastudios.cameraview.CameraView;

public class FocusMarkerTask implements Runnable {

    public final CameraView.a view;
    public final PointF point;
    public final Gesture key;

    public FocusMarkerTask(CameraView.a thiz, Gesture key, PointF point) {
        this.view = thiz;
        this.key = key;
        this.point = point;
    }

    @Override
    public void run() {
        if (key != null) {
            GestureAction action = view.this$0.d_4.get(key);
            if (action == GestureAction.FOCUS_WITH_MARKER) {
                // Center the marker on the focus point and animate it in.
                FocusMarkerLayout layout = view.this$0.n;
                // Cancels the layout's pending task and any running animations first, so a new
                // focus restarts the marker from a known state instead of mixing with a previous
                // run.
                layout.removeCallbacks(layout.pendingTask);
                layout.markerContainer.clearAnimation();
                layout.markerFill.clearAnimation();
                // Subtracts half the container width from both coordinates, and the cast to int
                // truncates the result. For example, point (200.7, 300) with width 60 gives
                // translation (170, 270).
                float x = (int) (point.x - layout.markerContainer.getWidth() / 2);
                float y = (int) (point.y - layout.markerContainer.getWidth() / 2);
                layout.markerContainer.setTranslationX(x);
                layout.markerContainer.setTranslationY(y);
                // The container starts enlarged at 1.36 and fully opaque, and the fill starts at
                // scale zero. The two animateMarker calls that follow take values 1.0, 1.0 and a
                // 300 ms duration argument.
                layout.markerContainer.setScaleX(1.36F);
                layout.markerContainer.setScaleY(1.36F);
                layout.markerContainer.setAlpha(1.0F);
                layout.markerFill.setScaleX(0.0F);
                layout.markerFill.setScaleY(0.0F);
                layout.markerFill.setAlpha(1.0F);
                FocusMarkerLayout.animateMarker(layout.markerContainer, 1.0F, 1.0F, 300L, 0L, null);
                // Only the fill animation gets a MarkerAnimationListener bound to the layout; the
                // container animation gets null.
                FocusMarkerLayout.animateMarker(layout.markerFill, 1.0F, 1.0F, 300L, 0L, new MarkerAnimationListener(layout));
            }
        }
        for (CameraListener listener : view.this$0.j) {
            listener.onFocusStart();
        }
    }
}
