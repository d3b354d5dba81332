/*
 * Card row sizes: a 38dp row height and 14dp inner spacing.
 */
package app.offers.brief;

import static app.Dimens.dpToPx;

public final class Dimens {
  public static final float offerWidth = dpToPx(38);
  public static final int spacing = (int)dpToPx(14);
}
