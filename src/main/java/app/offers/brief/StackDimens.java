package app.offers.brief;

import static app.Dimens.dpToPx;

/**
 * Card sizes come from GradientColors: height from maxWidth, width from minWidth and step from
 * margin. startMargin is 22dp.
 */
public final class StackDimens {
  public static final float height;
  public static final float width;
  public static final int step;
  public static final int startMargin;

  static {
    height = GradientColors.maxWidth;
    width = GradientColors.minWidth;
    step = GradientColors.margin;
    int margins = (int)dpToPx(22);
    startMargin = margins;
  }
}
