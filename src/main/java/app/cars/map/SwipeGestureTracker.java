/*
 * Follows a single-finger vertical drag that starts near the right edge of a view and turns each
 * move into a new position value. A down event in the edge zone starts tracking, and each move
 * after it returns an offset. Up, cancel or a mostly horizontal move resets the state. The fields
 * hold the last coordinates, timestamp and velocities that onTouch and computeOffset share.
 */
package app.cars.map;

import android.view.MotionEvent;

import app.Dimens;

import com.yandex.metrica.YandexMetrica;

public final class SwipeGestureTracker {
    public static final float swipeThreshold = Dimens.dpToPx(40);
    public Float lastX;
    public long lastEventTime;
    public Float lastY;
    public float maxVelocityX;
    public float maxVelocityY;
    public boolean tracking;

    public final float computeOffset(float lastPosition, float startX, float startY, MotionEvent event) {
        // The vertical move in pixels is divided by Dimens.density and by 70, then added to
        // lastPosition: at density 2, a 140 px drag down adds 1.
        float result = (event.getY() - startY) / Dimens.density / 70 + lastPosition;
        // Velocities are pixels per millisecond of event time since the previous event, and each
        // call keeps only the latest pair.
        float currentVelocityX = Math.abs((event.getX() - startX) / ((float) (event.getEventTime() - this.lastEventTime)));
        this.maxVelocityX = currentVelocityX;
        this.maxVelocityY = Math.abs((event.getY() - startY) / ((float) (event.getEventTime() - this.lastEventTime)));
        this.lastY = Float.valueOf(event.getY());
        this.lastX = Float.valueOf(event.getX());
        this.lastEventTime = event.getEventTime();
        return result;
    }

    public final Float onTouch(MotionEvent event, int width, float lastPosition) {
        try {
            // Gesture end, cancel or a mostly horizontal move stops tracking
            if ((event != null && event.getAction() == MotionEvent.ACTION_UP) || (event != null && event.getAction() == MotionEvent.ACTION_CANCEL) || (this.maxVelocityX > this.maxVelocityY && this.maxVelocityX > Dimens.dpToPx(0.5d))) {
                reset();
            } else if (event != null && event.getPointerCount() == 1 && (((float) width) - event.getX() <= swipeThreshold || this.tracking)) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    this.tracking = true;
                    this.lastY = Float.valueOf(event.getY());
                    this.lastX = Float.valueOf(event.getX());
                    this.lastEventTime = event.getEventTime();
                    this.maxVelocityX = 0.0f;
                    this.maxVelocityY = 0.0f;
                } else {
                    Float startX = this.lastX;
                    Float startY = this.lastY;
                    // Any event that reaches here and is not a move following a tracked down
                    // resets the state and returns null.
                    if (startX != null && startY != null && event.getAction() == MotionEvent.ACTION_MOVE && this.tracking) {
                        return Float.valueOf(computeOffset(lastPosition, startX.floatValue(), startY.floatValue(), event));
                    }
                    reset();
                }
            }
            return null;
        } catch (Throwable t) {
            try {
                String message = t.getMessage();
                YandexMetrica.reportError(message == null ? "empty message" : message, t);
                return null;
            } catch (Throwable th) {
                return null;
            }
        }
    }

    public final void reset() {
        this.tracking = false;
        this.lastY = null;
        this.lastX = null;
        this.lastEventTime = 0L;
        this.maxVelocityX = 0.0f;
        this.maxVelocityY = 0.0f;
    }
}
