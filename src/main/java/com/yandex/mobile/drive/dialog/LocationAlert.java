/*
 * Location overlay that inflates its layout into the dialog, wires the settings view to a shared
 * click action, and cycles the overlay color between a bottom and a top color. One value animator
 * runs back and forth indefinitely, and window visibility drives it. It starts or resumes when the
 * window becomes visible, and it pauses when the window is hidden, so the loop does not run
 * off-screen.
 */
package com.yandex.mobile.drive.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.carsharing.mobile.app.res.Colors;
import app.ViewIds;
import com.carsharing.mobile.app.res.Layouts;
import com.carsharing.mobile.app.ui.OverlayColorListener;
import com.carsharing.mobile.app.ui.SettingsClickAction;
import app.ui.util.ViewUtilsKt;

/**
 * Location alert overlay with animated overlay colors
 */

public final class LocationAlert extends CommonDialog {

    public final View           settingsView;
    public final ValueAnimator  overlayAnimator;

    public LocationAlert(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views directly, so the findViewById
        // below can reach the settings view.
        LayoutInflater.from(context).inflate(Layouts.view_location_overlay, this);

        View settings = findViewById(ViewIds.settings);
        this.settingsView = settings;

        ValueAnimator animator = ValueAnimator.ofArgb(
                ViewUtilsKt.getColor(context, Colors.overlay_bot),
                ViewUtilsKt.getColor(context, Colors.overlay_top)
        );
        // One pass takes 8000 ms. REVERSE with INFINITE repeats goes bottom to top color and back
        // again without a jump.
        animator.setDuration(8000L);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        // The listener is given this view to apply each interpolated ARGB value.
        animator.addUpdateListener(new OverlayColorListener(this));
        this.overlayAnimator = animator;
        ViewUtilsKt.setOnClick(settingsView, SettingsClickAction.INSTANCE);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // 0 is View.VISIBLE. A paused animator is resumed so it keeps its current color. start is
        // called only when the animator is neither paused nor running, because start begins again
        // from the first color.
        if (visibility == 0) {
            if (overlayAnimator.isPaused()) {
                overlayAnimator.resume();
            } else if (!overlayAnimator.isRunning()) {
                overlayAnimator.start();
            }
        } else {
            // Only a running animator is paused; the resume branch above later continues from this
            // point.
            if (overlayAnimator.isRunning()) {
                overlayAnimator.pause();
            }
        }
    }
}
