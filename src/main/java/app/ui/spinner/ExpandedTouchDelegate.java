/*
 * Forwards touches on a parent view to one delegate view so the whole parent acts as the
 * delegate's touch area. A gesture is captured only if it starts inside the parent; later events
 * are passed on while it lasts, with x pinned to the delegate's horizontal centre. Once a pointer
 * leaves the parent by more than the touch slop, events are moved far outside the delegate so it
 * sees the touch as having left it.
 */
package app.ui.spinner;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public final class ExpandedTouchDelegate extends TouchDelegate {

    public final ViewGroup parentView;

    public final View delegateView;

    public final int touchSlop;

    public final Rect parentBounds;

    public final Rect expandedBounds;

    /**
     * True from a down inside the parent until cancel; it decides whether move, up and pointer
     * events are forwarded.
     */
    public boolean touchActive;

    public ExpandedTouchDelegate(@NonNull final ViewGroup parent, @NonNull final View delegateView) {
        // The empty Rect given to the base class is not consulted, since onTouchEvent below is
        // fully overridden and never calls super.
        super(new Rect(), delegateView);
        this.parentView = parent;
        this.delegateView = delegateView;

        parentBounds = new Rect();
        expandedBounds = new Rect();

        final ViewConfiguration viewConfiguration = ViewConfiguration.get(parentView.getContext());
        touchSlop = viewConfiguration.getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(@NonNull final MotionEvent event) {
        boolean handled = false;

        final ViewGroup parent = this.parentView;
        // Left and top stay 0, so parentBounds is the parent's own area in its coordinates;
        // expandedBounds grows it by touchSlop on each side. Example: a 200×100 parent with slop
        // 16 gives (-16, -16, 216, 116).
        parentBounds.right = parent.getWidth();
        parentBounds.bottom = parent.getHeight();
        expandedBounds.set(parentBounds);
        expandedBounds.inset(-touchSlop, -touchSlop);

        final int eventX = (int) event.getX();
        final int eventY = (int) event.getY();

        final boolean delegateTouch;
        boolean withinBounds = true;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchActive = parentBounds.contains(eventX, eventY);
                delegateTouch = touchActive;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                delegateTouch = touchActive;
                if (delegateTouch && !expandedBounds.contains(eventX, eventY)) {
                    withinBounds = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel is still forwarded so the delegate can reset, and then the gesture ends.
                delegateTouch = touchActive;
                touchActive = false;
                break;
            default:
                // Other actions are not forwarded and return false.
                delegateTouch = false;
        }

        if (delegateTouch) {
            if (withinBounds) {
                // Changes the caller's event in place: x moves to the delegate's centre and y is
                // kept as given.
                event.setLocation(delegateView.getWidth() / 2, event.getY());
            } else {
                // Report the touch outside of the delegate view
                final float location = -(touchSlop * 2);
                // Example: slop 16 places the event at (-32, -32).
                event.setLocation(location, location);
            }
            handled = delegateView.dispatchTouchEvent(event);
        }

        return handled;
    }
}
