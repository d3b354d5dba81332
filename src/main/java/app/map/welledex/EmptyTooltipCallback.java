package app.map.welledex;

import n1.o;
import n1.w.c.l;

/**
 * One shared instance that ignores its argument and does nothing.
 */
public final class EmptyTooltipCallback extends l implements n1.w.b.b {

  public static final EmptyTooltipCallback INSTANCE = new EmptyTooltipCallback();

  public EmptyTooltipCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object value) {
    return o.a;
  }
}
