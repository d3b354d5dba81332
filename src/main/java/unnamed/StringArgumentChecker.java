/*
 * Accepts a String and only checks that it is not null before returning Unit; the value itself is
 * never used. The three shared instances, modes 0 to 2, behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StringArgumentChecker extends Lambda implements Function1 {
   public static final StringArgumentChecker defaultChecker = new StringArgumentChecker(0);
   public static final StringArgumentChecker alternateChecker = new StringArgumentChecker(1);
   public static final StringArgumentChecker fallbackChecker = new StringArgumentChecker(2);
   /**
    * Fixed at construction. Values other than 0, 1 and 2 make invoke throw a NullPointerException.
    */
   public final int mode;

   public StringArgumentChecker(int mode) {
      super(1);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object arg) {
      int i = this.mode;
      switch(i) {
         case 0:
            // A null argument makes Intrinsics throw with the name it, and a non-String argument
            // fails the cast instead. An empty string passes.
            if ((String)arg == null) {
               Intrinsics.checkNotNullParameter(null, "it");
               throw null;
            } else {
               return Unit.INSTANCE;
            }
         case 1:
            if ((String)arg == null) {
               Intrinsics.checkNotNullParameter(null, "it");
               throw null;
            } else {
               return Unit.INSTANCE;
            }
         case 2:
            if ((String)arg == null) {
               Intrinsics.checkNotNullParameter(null, "it");
               throw null;
            } else {
               return Unit.INSTANCE;
            }
         default:
            throw null;
      }
   }
}
