/*
 * Connects the tap detector to a CarMapView. It holds the shared start-zoom holder and a weak view
 * reference, which dispatchTouchEvent reads when it applies the drag zoom.
 */
package app.cards;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Ref;

public final class ZoomGestureBinder implements TapGestureDetector.TapListener {
    public final Ref.ObjectRef<Float> startZoom;
    public final WeakReference viewRef;

    public ZoomGestureBinder(Ref.ObjectRef<Float> objectRef, WeakReference weakReference) {
        this.startZoom = objectRef;
        this.viewRef = weakReference;
    }

    @Override
    public void onDoubleTap(float firstX, float firstY, float secondX, float secondY) {
    }
}
