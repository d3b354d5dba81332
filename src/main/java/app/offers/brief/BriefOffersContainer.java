/*
 * Scrolled content holder for BriefOffersView; its layout simply takes the width and height it is
 * given as its measured size.
 */
package app.offers.brief;

import android.content.Context;

import app.map.panel.NestedScrollLayout;

public final class BriefOffersContainer extends NestedScrollLayout {
  public BriefOffersContainer(Context context, Context tmp) {
    super(tmp, null, 2, null);
  }

  @Override
  public void layoutChildren(int widthSpec, int heightSpec) {
    this.setMeasuredDimension(widthSpec, heightSpec);
  }
}
