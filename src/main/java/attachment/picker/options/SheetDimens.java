/*
 * Pixel sizes for the options sheet, computed once by Dimens.dpToPx when the class is initialised.
 */
package attachment.picker.options;

import app.Dimens;

public final class SheetDimens {
    public static final float peekHeight = Dimens.dpToPx(56);
    public static final float cornerRadius = Dimens.dpToPx(20);
}
