package app.offer.order;

/**
 * No-op passed to CardsListScreen so that screen has a callback.
 */
public final class EmptyHandler extends n1.w.c.l implements n1.w.b.a {
  public static final EmptyHandler INSTANCE = new EmptyHandler();

  public EmptyHandler() {
    super(0);
  }

  @Override
  public Object invoke() {
    return n1.o.a;
  }
}
