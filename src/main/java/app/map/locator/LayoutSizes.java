/*
 * Holds two pixel sizes, converted from density-independent units once, when the class is first
 * loaded.
 */
package app.map.locator;

import app.Dimens;

public final class LayoutSizes {
    public static final int ROUTE_PADDING_PX = (int) Dimens.dpToPx(22);
    public static final int ROUTE_MARGIN_PX = (int) Dimens.dpToPx(44);
}
