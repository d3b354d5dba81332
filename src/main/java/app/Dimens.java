package app;

import android.content.res.Resources;

import app.location.ui.StatusBarScrimView;

import kotlin.jvm.internal.Intrinsics;

public final class Dimens {
    public static final float density;
    public static final int dp18;
    public static final int dp200;
    public static final int dp2;
    public static final int dp38;
    public static final int dp60;
    public static final float dp60Float;
    public static final float dp90;
    public static final float dp90Offset;
    public static final int dp220;

    static {
        Resources system = Resources.getSystem();

        Intrinsics.checkNotNullExpressionValue(system, "Resources.getSystem()");
        // Uses the system display metrics. For example, 480 dpi gives 3.0, so dp60 is 180 px.
        float scale = ((float) system.getDisplayMetrics().densityDpi) / 160;
        // This must be assigned before any dpToPx call below, or those values come out 0.
        density = scale;
        dp90 = dpToPx(90);
        // The int casts truncate. At 2.625 (420 dpi), 38 dp is 99.75, stored as 99.
        dp200 = (int) dpToPx(200);
        dp2 = (int) dpToPx(2);
        dp38 = (int) dpToPx(38);
        dp220 = (int) dpToPx(220);
        dp18 = (int) dpToPx(18);
        dp60 = (int) dpToPx(60);
        dp60Float = dpToPx(60);
        // Computed once at class initialisation. Later changes to that height do not update it.
        dp90Offset = dp90 + StatusBarScrimView.companion.getStatusBarHeight();
    }

    // ---- Added for the callers in the app parts (shared helpers). Initialised after the block
    // above, which sets density first.

    /** The margin between the map's content and the panels over it. */
    public static final float mapPadding = dpToPx(16);

    public static final float dpToPx(double image) {
        return ((float) image) * density;
    }

    public static final float dpToPx(int image) {
        return ((float) image) * density;
    }

    public static final float dpToPx(float dp) {
        return dp * density;
    }

    public static final float dp(int dp) {
        return ((float) dp) * density;
    }

    public static final float dp(float dp) {
        return dp * density;
    }

    public static final float dp(double dp) {
        return ((float) dp) * density;
    }

    public static final float toPx(int dp) {
        return ((float) dp) * density;
    }

    public static final float toPx(float dp) {
        return dp * density;
    }

    /** Height of a full-width button: 48 dp. */
    public static final int buttonHeight = (int) dpToPx(48);

    /** Height of the ride panel's footer (AcceptFooter): its two full-width buttons and the 17 dp between them. */
    public static final int footerHeight = 2 * buttonHeight + (int) dpToPx(17);

    /** Top and bottom padding of the older acceptance steps' content (their title sits this far down): 38 dp. */
    public static final int verticalPadding = (int) dpToPx(38);

    /** The display's height in pixels, from the system display metrics. */
    public static final int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
}
