/*
 * Base overlay that adds itself full-size to a parent and hands its content to the show helper
 * with a fixed 400 ms duration. The constructor makes it clickable, focusable and raised to
 * elevation 100, so it takes touches meant for the views beneath it.
 */
package app.overlay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;

import app.ui.util.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public class FadeOverlayView extends ConstraintLayout {
    public final long durationMs;

    public long getDuration() {
        return durationMs;
    }

    public final void showIn(ViewGroup parent) {
        if (parent != null) {
            // Alpha is zeroed before the view joins the parent, so it is not drawn at full opacity
            // before show runs.
            this.getContent().setAlpha(0.0F);
            parent.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            ViewUtilsKt.show$default(this.getContent(), this.getDuration(), null, 2);
        } else {
            Intrinsics.checkNotNullParameter(null, "parent");
            throw null;
        }

    }

    public View getContent() {
        return this;
    }

    public FadeOverlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        this.durationMs = 400L;
        this.setId(ViewCompat.generateViewId());
        this.setClickable(true);
        this.setFocusable(true);
        this.setElevation(100.0F);
    }
}
