/*
 * Shared predicate that returns true only when its numeric argument, narrowed to int, is above
 * zero. Example: 0.9 narrows to 0 and gives false.
 */
package app.location.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositiveIntPredicate extends Lambda implements Function1 {
   public static final PositiveIntPredicate instance = new PositiveIntPredicate();

   public PositiveIntPredicate() {
      super(1);
   }

   @Override
   public Object invoke(Object value) {
      return Boolean.valueOf(((Number)value).intValue() > 0);
   }
}
