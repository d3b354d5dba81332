/*
 * Adapts a list result to a plain callback: invoke demands a non-null List and forwards it
 * unchanged.
 */
package app.support.chat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListResultCallback
  extends Lambda
  implements Function1
{
  public final Function1 callback;
  
  public ListResultCallback(Function1 callback)
  {
    super(1);
    this.callback = callback;
  }
  
  @Override
  public Object invoke(Object value)
  {
    List list = (List) value;
    // A null result fails here with a Kotlin null-check exception and never reaches the callback;
    // a value that is not a List fails the cast above.
    if (list == null) {
      Intrinsics.checkNotNullParameter(null, "it");
      throw null;
    }
    callback.invoke(list);
    return Unit.INSTANCE;
  }
}
