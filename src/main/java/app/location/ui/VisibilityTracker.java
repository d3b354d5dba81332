/*
 * Drives a LifecycleView through two independent flags. active gates the view's show/hide
 * callbacks, and started gates onStart/onStop and visibility. Each transition calls the view at
 * most once per state change. start implies show, and hide implies stop. On start, a view that was
 * not visible is made visible and the optional measurer is told its current size.
 */
package app.location.ui;

import android.view.View;

import app.map.panel.ViewStyle;
import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VisibilityTracker<T extends View & LifecycleView> {

    /**
     * Forwards only on the switch from inactive to active.
     */
    public final void show() {
        if(!this.active) {
            this.active = true;
            this.view.hide();
        }
    }

    public final void hide() {
        // Stopping first means a hidden tracker is never left started.
        this.stop();
        if(this.active) {
            this.active = false;
            this.view.show();
        }
    }

    public final void start() {
        // Activation comes before start, so onStart always runs on an active tracker.
        this.show();
        if(!this.started) {
            this.started = true;
            this.view.onStart();
            // Visibility and the measurer's notification change only if the view was not already
            // visible.
            if(!ViewUtilsKt.isViewVisible(this.view)) {
                this.view.setVisibility(View.VISIBLE);
                ViewStyle currentMeasurer = this.measurer;
                if(currentMeasurer != null) {
                    // The measurer receives its own measured width and height; a null measurer is
                    // skipped.
                    currentMeasurer.onOffsetChanged(currentMeasurer.getMeasuredWidth(), currentMeasurer.getMeasuredHeight());
                }
            }
        }
    }

    /**
     * Calls onStop once per started period and makes a visible view INVISIBLE, keeping its layout
     * space.
     */
    public final void stop() {
        if(this.started) {
            this.started = false;
            this.view.onStop();
            if(ViewUtilsKt.isViewVisible(this.view)) {
                this.view.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * view must be non-null; measurer may be null.
     */
    public VisibilityTracker(@NotNull T view, @Nullable ViewStyle measurer) {
        if(view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        } else {
            this.view = view;
            this.measurer = measurer;
        }
    }

    // Bit 1 of mask means measurer was omitted by the caller
    public VisibilityTracker(View view, ViewStyle measurer, int mask) {
        // The raw view is cast to T without checks.
        this((T)view, (mask & 2) != 0 ? null : measurer);
    }

    public final ViewStyle measurer;
    public final T view;
    /**
     * True between start and stop.
     */
    public boolean started;
    /**
     * True between show and hide.
     */
    public boolean active;
}
