/*
 * A Function0 that does nothing and returns Unit; MessageView passes it as the retry callback for
 * stacked photo copies.
 */
package app.chat.bubble2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction
  extends Lambda
  implements Function0
{
  public static final NoOpAction INSTANCE = new NoOpAction();

  public NoOpAction()
  {
    super(0);
  }

  @Override
  public Object invoke()
  {
    return Unit.INSTANCE;
  }
}
