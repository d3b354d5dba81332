/*
 * Holds what a double-tap detector needs: the listener to notify, the default display's height,
 * the squared touch slop, and the system tap and double-tap timeouts, read once when the class
 * loads. The companion's isQuickTap compares the times of two events.
 */
package app.cards;

import android.content.Context;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TapGestureDetector {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * True only when both events exist and the second comes more than TAP_TIMEOUT minus 50 ms
         * after the first; with a 100 ms timeout, a 60 ms gap gives true and a 40 ms gap gives
         * false.
         */
        public final boolean isQuickTap(MotionEvent firstEvent, MotionEvent secondEvent) {
            return firstEvent != null && secondEvent != null && secondEvent.getEventTime() - firstEvent.getEventTime() > TapGestureDetector.TAP_TIMEOUT - 50;
        }
    }

    public interface TapListener {
        /** A second tap: where the first and the second touch went down. */
        void onDoubleTap(float firstX, float firstY, float secondX, float secondY);
    }

    public static final Companion Companion = new Companion(null);

    public final TapListener listener;
    public float downX;
    public MotionEvent secondTap;
    public MotionEvent firstTap;
    public boolean longPressPending;
    public final int touchSlopSquared;
    public final int screenHeight;
    public static final int DOUBLE_TAP_TIMEOUT = ViewConfiguration.getDoubleTapTimeout();
    public static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    public MotionEvent lastEvent;

    public TapGestureDetector(Context ctx, TapListener listener) {
        Intrinsics.checkParameterIsNotNull(ctx, "ctx");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        Object service = ctx.getSystemService("window");
        WindowManager manager = (WindowManager) (!(service instanceof WindowManager) ? null : service);
        Display display;
        int height;
        // Height falls back to 0 when the window service is not a WindowManager or has no default
        // display.
        if (manager != null && (display = manager.getDefaultDisplay()) != null) {
            height = display.getHeight();
        } else {
            height = 0;
        }
        this.screenHeight = height;
        ViewConfiguration vc = ViewConfiguration.get(ctx);
        Intrinsics.checkExpressionValueIsNotNull(vc, "ViewConfiguration.get(ctx)");

        int touchSlop = vc.getScaledTouchSlop();
        // The slop is squared, e.g. 8 px gives 64.
        this.touchSlopSquared = touchSlop * touchSlop;
    }
}
