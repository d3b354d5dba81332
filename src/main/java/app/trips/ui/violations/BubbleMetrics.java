/*
 * Shared pixel sizes for violation bubbles: the arrow half-width, and padding whose tall bottom
 * leaves room below the bubble body.
 */
package app.trips.ui.violations;

import android.graphics.Rect;

import app.Dimens;

public final class BubbleMetrics {
    public static final float arrowHalfWidth = Dimens.dpToPx(4);
    public static final Rect padding = new Rect(((int) Dimens.dpToPx(8)), ((int) Dimens.dpToPx(4)), ((int) Dimens.dpToPx(8)), (int) Dimens.dpToPx(32));
}
