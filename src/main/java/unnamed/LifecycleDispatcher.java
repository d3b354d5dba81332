/*
 * Turns one of three about-screen links into a no-argument callback: mode 0 opens the contract,
 * mode 1 the mobile agreement, and mode 2 the terms of use.
 */
package unnamed;

import d.a.a.a.a.about.AboutActions;
import d.a.a.a.a.about.AboutCallbacks;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LifecycleDispatcher extends Lambda implements Function0 {
   public final int mode;
   public final Object target;

   public LifecycleDispatcher(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         // The target is cast to AboutCallbacks.Listener and then to AboutActions, so the object
         // must implement both types or a ClassCastException is thrown.
         case 0:
            ((AboutActions)((AboutCallbacks.Listener)this.target)).openContract();
            return Unit.INSTANCE;
         case 1:
            ((AboutActions)((AboutCallbacks.Listener)this.target)).openMobileAgreement();
            return Unit.INSTANCE;
         case 2:
            ((AboutActions)((AboutCallbacks.Listener)this.target)).openTermsOfUse();
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
