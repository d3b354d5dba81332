package app.drive.fueling;

import app.Dimens;

public final class ScreenConstants {
    /**
     * Panel preview height: 200 dp in pixels, computed once when the class loads.
     */
    public static final int previewHeight = ((int) Dimens.dpToPx(200));

    /** How long the walk and drive routes the ride's map shows take to draw in, in ms. */
    public static final long routeAnimationDuration = 300L;
}
