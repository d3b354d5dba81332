/*
 * Shared default onFilled handler for CodeEntryView. It casts its two arguments to the view and
 * the entered string, throws Kotlin's null-parameter exception if either is null, and otherwise
 * does nothing. An argument of the wrong type fails the cast first.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFilledHandler extends Lambda implements Function2 {
   public static final NoOpFilledHandler instance = new NoOpFilledHandler();

   public NoOpFilledHandler() {
      super(2);
   }

   @Override
   public Object invoke(Object view, Object code) {
      CodeEntryView entryView = (CodeEntryView)view;
      String value = (String)code;
      if(entryView == null) {
         Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
         throw null;
      } else if(value == null) {
         Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
         throw null;
      }
      return Unit.INSTANCE;
   }
}
