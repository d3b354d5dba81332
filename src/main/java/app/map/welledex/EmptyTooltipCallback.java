package app.map.welledex;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * One shared instance that ignores its argument and does nothing.
 */
public final class EmptyTooltipCallback extends l implements kotlin.jvm.functions.Function1 {

  public static final EmptyTooltipCallback INSTANCE = new EmptyTooltipCallback();

  public EmptyTooltipCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    return o.a;
  }
}
