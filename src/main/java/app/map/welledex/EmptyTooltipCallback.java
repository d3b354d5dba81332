/*
 * Shared one-argument callback that ignores its value and returns Unit, for places that need a
 * tooltip listener that does nothing.
 */
package app.map.welledex;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class EmptyTooltipCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {

  public static final EmptyTooltipCallback INSTANCE = new EmptyTooltipCallback();

  public EmptyTooltipCallback() {
    super(1);
  }

  @Override
  public Unit invoke(Object value) {
    return Unit.INSTANCE;
  }
}
