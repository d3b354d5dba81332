/*
 * Loading row of three gray pills, 70, 134 and 110dp wide, laid out like the brief offer cards:
 * starting 20dp from the left, 7dp apart, at the 38dp row height.
 */
package app.offers.brief;

import android.content.Context;
import android.util.AttributeSet;

import app.map.panel.NestedScrollLayout;
import app.ui.util.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

import static app.Dimens.dpToPx;

public final class PlaceholderRow extends NestedScrollLayout {
  public final List<PlaceholderView> placeholderRows;

  public PlaceholderRow(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, (defStyleAttr & 2) != 0 ? null : attrs);
    if (context == null) {
      Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }

    placeholderRows = kotlin.collections.CollectionsKt.listOf(new PlaceholderView[]{
      new PlaceholderView(context, null, 70, 2),
      new PlaceholderView(context, null, 134, 2),
      new PlaceholderView(context, null, 110, 2)});
    Iterator iterator = placeholderRows.iterator();

    while(iterator.hasNext()) {
      PlaceholderView placeholder = (PlaceholderView)iterator.next();
      this.addView(placeholder);
    }

  }

  @Override
  public void layoutChildren(int widthSpec, int heightSpec) {
    int height = (int)Dimens.offerWidth;

    // Hidden pills are skipped and leave no gap.
    kotlin.sequences.Sequence visiblePlaceholders = kotlin.sequences.SequencesKt.filter(kotlin.collections.CollectionsKt.asSequence((Iterable) placeholderRows), VisiblePlaceholderPredicate.INSTANCE);
    int left = (int)dpToPx(20);

    // With all three shown, the pills land at 20..90, 97..231 and 238..348dp.
    for (Iterator iterator = visiblePlaceholders.iterator(); iterator.hasNext();) {
      PlaceholderView placeholder = (PlaceholderView) iterator.next();
      // The 0 width spec is ignored: PlaceholderView takes its width from its own dp value and
      // uses the height argument as it is.
      placeholder.layoutChildren(0, height);
      ViewUtilsKt.setOrigin(placeholder, left, 0);
      left = placeholder.getRight() + (int)dpToPx(7);
    }

    dpToPx(13);
    // The row reports the width it is given, not the pills' total width.
    this.setMeasuredDimension(widthSpec, height);
  }
}
