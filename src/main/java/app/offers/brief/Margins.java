/*
 * Shared 22dp side margin for the skeleton's left-hand placeholder bars.
 */
package app.offers.brief;

import static app.Dimens.dpToPx;

public final class Margins {
  public static final int sideMargin = (int)dpToPx(22);
}
