/*
 * Overlay asking for location access. It inflates its layout, sends taps on the settings view to
 * ResetStateAction, and cycles its background between two colors with a ValueAnimator that runs
 * only while the window is visible.
 */
package app.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.drive.common.ColorRes;
import app.drive.common.LayoutIds;
import app.drive.common.ViewIds;
import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class LocationOverlayView extends FadeOverlayView {
    public final View settingsView;
    public final ValueAnimator colorAnimator;

    /**
     * When visible, a paused animator resumes from its current color and one not yet running is
     * started; the constructor does not start it, so this is its first start. When hidden, a
     * running animator pauses and keeps its position.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if(visibility == View.VISIBLE) {
            if(this.colorAnimator.isPaused()) {
                this.colorAnimator.resume();
            } else if(!this.colorAnimator.isRunning()) {
                this.colorAnimator.start();
            }
        } else if(this.colorAnimator.isRunning()) {
            this.colorAnimator.pause();
        }
    }

    public LocationOverlayView(Context context, AttributeSet attributeSet, int mask) {
        super(context, (mask & 2) != 0 ? null : attributeSet);
        if(context != null) {
            // Two-argument inflate with this as root attaches the inflated views directly to the
            // overlay.
            LayoutInflater.from(context).inflate(LayoutIds.view_location_overlay, this);
            View settings = this.findViewById(ViewIds.settings);
            Intrinsics.checkNotNullExpressionValue(settings, "findViewById(R.id.settings)");
            this.settingsView = settings;
            // Animates ARGB values from overlay_bot to overlay_top; each value goes to a listener
            // that holds this view.
            ValueAnimator colorAnimatorLocal = ValueAnimator.ofArgb(
                    new int[] {
                            ViewUtilsKt.getColor(context, ColorRes.overlay_bot),
                            ViewUtilsKt.getColor(context, ColorRes.overlay_top)
                    });
            colorAnimatorLocal.setDuration(8000L);
            // The color runs from bottom to top and back, 8 s each way, without end.
            colorAnimatorLocal.setRepeatMode(ValueAnimator.REVERSE);
            colorAnimatorLocal.setRepeatCount(ValueAnimator.INFINITE);
            colorAnimatorLocal.addUpdateListener(new BackgroundColorListener(this));
            Intrinsics.checkNotNullExpressionValue(colorAnimatorLocal, "ValueAnimator.ofArgb(\n  \u2026e as Int)\n        }\n    }");
            this.colorAnimator = colorAnimatorLocal;
            // Taps on the settings view open the system location settings through
            // PermissionManager.
            ViewUtilsKt.tapDelayed(this.settingsView, ResetStateAction.INSTANCE);
        } else {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }
}
