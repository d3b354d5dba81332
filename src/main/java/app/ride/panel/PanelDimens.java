/*
 * Collapsed ride panel preview height, from Dimens.dpToPx(200), cast to int once at class load.
 */
package app.ride.panel;

import app.Dimens;

public final class PanelDimens {
    public static final int peekHeight = (int) Dimens.dpToPx(200);
}
