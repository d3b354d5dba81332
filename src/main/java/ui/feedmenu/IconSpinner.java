/*
 * Runnable that spins an icon: each run turns it by a small step and reposts itself on the parent
 * view, until its callbacks are removed. The spinning flag stops setSpinning(true) from starting a
 * second chain of steps.
 */
package ui.feedmenu;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class IconSpinner implements Runnable {
    public final ImageView iconView;
    public final View parentView;
    public boolean spinning;

    // Turns the icon a little and schedules the next step about one frame later
    public void run() {
        float rotation = this.iconView.getRotation();
        // Each step adds 1.152 degrees every 16 ms, which gives at most 72 degrees per second, or
        // one full turn in five seconds.
        this.iconView.setRotation(1.152F + rotation);
        this.parentView.postDelayed(this, 16L);
    }

    public final void setSpinning(boolean newValue) {
        if (newValue) {
            if (!this.spinning) {
                this.spinning = true;
                this.parentView.post((Runnable) this);
            }
        } else {
            // Turning the spinner off resets the icon to upright. stop, by contrast, only cancels
            // the pending steps.
            this.iconView.setRotation(0.0F);
            this.parentView.removeCallbacks((Runnable) this);
            this.spinning = false;
        }

    }

    public final void stop() {
        this.parentView.removeCallbacks((Runnable) this);
        this.spinning = false;
    }

    public IconSpinner(View parent, ImageView image) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        } else if (image == null) {
            Intrinsics.checkNotNullParameter(null, "image");
            throw null;
        } else {
            this.parentView = parent;
            this.iconView = image;
        }
    }
}
