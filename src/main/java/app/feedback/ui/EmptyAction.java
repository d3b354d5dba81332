/*
 * Shared zero-argument callback that does nothing and returns Unit; SummaryView starts with it as
 * its close handler.
 */
package app.feedback.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
   public static final EmptyAction INSTANCE = new EmptyAction();

   @Override
   public Object invoke() {
      return Unit.INSTANCE;
   }

   public EmptyAction() {
      super(0);
   }
}
