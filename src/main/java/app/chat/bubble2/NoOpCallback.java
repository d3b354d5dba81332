/*
 * A Function0 that does nothing and returns Unit, used as MessageAdapter's onRetryClick until
 * another callback is assigned.
 */
package app.chat.bubble2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback
  extends Lambda
  implements Function0
{
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  public NoOpCallback()
  {
    super(0);
  }

  @Override
  public Object invoke()
  {
    return Unit.INSTANCE;
  }
}
