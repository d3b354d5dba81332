/*
 * Sequence filter used by PlaceholderRow.layoutChildren to keep only visible pills; it throws on a
 * null element. The untyped invoke casts its argument to PlaceholderView and boxes the result.
 */
package app.offers.brief;

import app.ui.util.ViewUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VisiblePlaceholderPredicate extends Lambda implements Function1 {
  public static final VisiblePlaceholderPredicate INSTANCE = new VisiblePlaceholderPredicate();

  public VisiblePlaceholderPredicate() {
    super(1);
  }

  public final boolean invoke(PlaceholderView it) {
    if (it == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }

    return ViewUtilsKt.isViewVisible(it);
  }

  @Override
  public Object invoke(Object view) {
    return invoke((PlaceholderView)view);
  }
}
