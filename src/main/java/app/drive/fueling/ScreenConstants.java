package app.drive.fueling;

import app.Dimens;

public final class ScreenConstants {
    /**
     * Panel preview height: 200 dp in pixels, computed once when the class loads.
     */
    public static final int previewHeight = ((int) Dimens.dpToPx(200));
}
