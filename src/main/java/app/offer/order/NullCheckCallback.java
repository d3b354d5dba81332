package app.offer.order;

import app.quarenor.LandingInfo;

/**
 * A null LandingInfo ends in throw null. Any other value is accepted without action.
 */
public final class NullCheckCallback extends n1.w.c.l implements n1.w.b.b {
  public static final NullCheckCallback INSTANCE = new NullCheckCallback();

  public NullCheckCallback() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    LandingInfo landingInfo = (LandingInfo) obj;
    if (landingInfo != null) {
      return n1.o.a;
    }
    n1.w.c.k.a("it");
    throw null;
  }
}
