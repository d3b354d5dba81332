/*
 * Pixel sizes, truncated to int, that BubbleProvider uses to lay out and draw its bubble.
 */
package app.map.marker;

import app.Dimens;

public final class PinDimens {
    public static final int smallPadding = ((int) Dimens.dpToPx(6));

    public static final int horizontalPadding = ((int) Dimens.dpToPx(8));

    public static final int spacing = ((int) Dimens.dpToPx(4));

    public static final int verticalPadding = ((int) Dimens.dpToPx(10));
}
