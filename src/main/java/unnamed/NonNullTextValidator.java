/*
 * Accepts a String, rejects null and otherwise returns Unit without using the value. Both shared
 * instances, modes 0 and 1, behave the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonNullTextValidator extends Lambda implements Function1 {
   public static final NonNullTextValidator defaultValidator = new NonNullTextValidator(0);
   public static final NonNullTextValidator alternateValidator = new NonNullTextValidator(1);
   public final int mode;

   public NonNullTextValidator(int mode) {
      super(1);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object arg) {
      int i = this.mode;
      switch(i) {
         case 0:
            // A null argument is reported by Intrinsics under the name it, which throws. A
            // non-null string of any content, empty included, passes, while a non-String argument
            // fails the cast with a ClassCastException.
            if ((String)arg == null) {
               Intrinsics.checkNotNullParameter(null, "it");
               throw null;
            }
            return Unit.INSTANCE;
         case 1:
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
