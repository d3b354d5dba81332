package app.location.ui;

import n1.Unit;
import n1.w.b.Function0;
import n1.w.c.Lambda;

/**
 * Shared default action that does nothing and returns Unit.
 */
public final class NoOpAction2 extends Lambda implements Function0 {
   public static final NoOpAction2 instance = new NoOpAction2();

   public NoOpAction2() {
      super(0);
   }

   @Override
   public Object invoke() {
      return Unit.a;
   }
}
