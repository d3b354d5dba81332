package app.offer.order;

/**
 * No-op passed to showLanding for its unused hook.
 */
public final class EmptyCallback extends n1.w.c.l implements n1.w.b.a {
  public static final EmptyCallback INSTANCE = new EmptyCallback();

  public EmptyCallback() {
    super(0);
  }

  @Override
  public Object invoke() {
    return n1.o.a;
  }
}
