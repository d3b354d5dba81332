/*
 * Hosts a single bottom-centered button over the map panel and sits in its holder only while a
 * button is set. setButton swaps the child inside a delayed transition. It adds this view to the
 * holder when a button arrives and removes it from the holder when the button is cleared.
 * ScannerFiltersView uses it to show its apply button between onStart and onStop.
 */
package app.scanner.overlay;

import android.annotation.SuppressLint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.yandex.mobile.drive.R;

import app.map.panel.MeasuringLayout;
import app.ui.util.ViewUtilsKt;
import d.i.a.b.e.r.f;

@SuppressLint("ViewConstructor")
public final class OverlayButtonView extends FrameLayout {
    public final int buttonHeight;
    public View button;
    public final int edgeSpacing;
    public final MeasuringLayout overlayHolder;
    public final LayoutParams layoutParams;

    public OverlayButtonView(MeasuringLayout overlayHolder) {
        super(overlayHolder.getContext());
        this.overlayHolder = overlayHolder;
        this.buttonHeight = getResources().getDimensionPixelSize(R.dimen.button_height);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.spacing_edge);
        this.edgeSpacing = dimensionPixelSize;
        // The button is placed at the bottom center with edge spacing on the left, right and
        // bottom, and its height spec comes from button_height.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtilsKt.exactSpec(this.buttonHeight));
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        params.leftMargin = dimensionPixelSize;
        params.rightMargin = dimensionPixelSize;
        params.bottomMargin = dimensionPixelSize;
        this.layoutParams = params;
    }

    public final View getButton() {
        return this.button;
    }

    public final void setButton(View value) {
        // Nothing to do when the same button is already shown
        if (value == null || !f.a(this, value)) {
            androidx.transition.TransitionManager.beginDelayedTransition(this, null);
            if (value != null) {
                // The old button is removed before the new one is added, so replacing keeps a
                // single button in this view.
                removeView(this.button);
                addView(value, this.layoutParams);
                if (!f.a(this.overlayHolder, this)) {
                    this.overlayHolder.addView(this);
                }
            } else {
                // Clearing removes both the button and this whole view from the holder.
                removeView(this.button);
                this.overlayHolder.removeView(this);
            }
            this.button = value;
        }
    }
}
