/*
 * Shared no-argument action. When ScreenActivity's holder has a current activity, it calls
 * showSupportMenu(true) on a ChatScreenFactory built for that activity. Otherwise it does nothing.
 */
package app.location.ui;

import app.ScreenActivity;
import app.support.chat.ChatScreenFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClearSessionAction extends Lambda implements Function0 {
   public static final ClearSessionAction instance = new ClearSessionAction();

   public ClearSessionAction() {
      super(0);
   }

   @Override
   public Object invoke() {
      ScreenActivity activity = ScreenActivity.holder.getCurrent();
      if(activity != null) {
         (new ChatScreenFactory(activity)).showSupportMenu(true);
      }

      return Unit.INSTANCE;
   }
}
