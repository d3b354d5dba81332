/*
 * Shared animation constants: a 60 dp shift converted to pixels once, when the class loads, and
 * two accelerate interpolators.
 */
package app.scanner.overlay;

import android.view.animation.AccelerateInterpolator;

import app.Dimens;

public final class ScannerAnimations {
    public static final float SHIFT_DP = Dimens.dpToPx(60);

    public static final AccelerateInterpolator ACCELERATE_IN = new AccelerateInterpolator();

    public static final AccelerateInterpolator ACCELERATE_OUT = new AccelerateInterpolator();
}
