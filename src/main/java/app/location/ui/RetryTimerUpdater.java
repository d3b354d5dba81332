/*
 * Callback handed to onRepeat. Given a timeout in seconds, or null for the 30-second default, it
 * restarts the countdown of the CodeEntryView still held by its parent action's weak reference. If
 * that view is gone, nothing happens, and an argument that is not an Integer fails the cast.
 */
package app.location.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RetryTimerUpdater extends Lambda implements Function1 {
   public final RepeatRequestAction parent;

   public RetryTimerUpdater(RepeatRequestAction parent) {
      super(1);
      this.parent = parent;
   }

   @Override
   public Object invoke(Object timeout) {
      Integer timeoutSeconds = (Integer)timeout;
      CodeEntryView entryView = (CodeEntryView)this.parent.viewRef.get();
      if(entryView != null) {
         CountdownTextView timerView = entryView.timer;
         if(timerView != null) {
            timerView.restartTimer(timeoutSeconds);
         }
      }

      return Unit.INSTANCE;
   }
}
