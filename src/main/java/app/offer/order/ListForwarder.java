package app.offer.order;

import java.util.List;

/**
 * Forwards the list as is, null included, to the wrapped callback.
 */
public final class ListForwarder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final kotlin.jvm.functions.Function1 callback;

  public ListForwarder(kotlin.jvm.functions.Function1 function1) {
    super(1);
    this.callback = function1;
  }

  @Override
  public Object invoke(Object obj) {
    List list = (List) obj;
    this.callback.invoke(list);
    return kotlin.Unit.INSTANCE;
  }
}
