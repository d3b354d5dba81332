/*
 * Supplies a no-argument callback that does nothing and returns Unit. The two shared instances use
 * modes 0 and 1, which behave the same, and any other mode throws a NullPointerException.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
   public static final NoOpCallback defaultCallback = new NoOpCallback(0);
   public static final NoOpCallback alternateCallback = new NoOpCallback(1);
   public final int mode;

   public NoOpCallback(int mode) {
      super(0);
      this.mode = mode;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            return Unit.INSTANCE;
         case 1:
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
