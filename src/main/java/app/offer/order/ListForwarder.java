package app.offer.order;

import java.util.List;

/**
 * Forwards the list as is, null included, to the wrapped callback.
 */
public final class ListForwarder extends n1.w.c.l implements n1.w.b.b {
  public final n1.w.b.b callback;

  public ListForwarder(n1.w.b.b function1) {
    super(1);
    this.callback = function1;
  }

  @Override
  public Object invoke(Object obj) {
    List list = (List) obj;
    this.callback.invoke(list);
    return n1.o.a;
  }
}
