/*
 * Passes ApiResult values on to a wrapped callback. Successful results arrive after a fixed delay,
 * posted through an Android Handler as a DelayedInvocation, while other results arrive at once.
 */
package app.chat.mapper;

import android.os.Handler;

import app.api.ApiResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DelayedDispatcher extends Lambda implements Function1 {
   public final Function1 action;
   public final long delayMillis;

   public DelayedDispatcher(Function1 action, long delayMillis) {
      super(1);
      this.action = action;
      this.delayMillis = delayMillis;
   }

   @Override
   public Object invoke(Object o) {
      // The no-argument Handler binds to the calling thread's Looper, so the delayed call runs
      // back on that thread.
      ApiResult it = (ApiResult)o;
      // successful results are handed on only after the delay
      if (it != null && it.success) {
         (new Handler()).postDelayed((Runnable)(new DelayedInvocation(this, it)), delayMillis);
      } else {
         // Null and unsuccessful results reach the callback synchronously, on the calling thread.
         this.action.invoke(it);
      }
      return Unit.INSTANCE;
   }
}
