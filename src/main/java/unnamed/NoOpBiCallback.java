/*
 * Provides a two-argument callback that takes a ButtonActionType and a FadeOverlayView. It checks
 * that neither is null and otherwise does nothing but return Unit. The two shared instances, modes
 * 0 and 1, behave the same, and other modes throw a NullPointerException.
 */
package unnamed;

import app.quarenor.LandingInfo.CommonLanding.ButtonActionType;
import app.overlay.FadeOverlayView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpBiCallback extends Lambda implements Function2 {
   /**
    * Shared instances for mode 0 and mode 1. The class holds no other state, so each can be reused
    * by any number of callers.
    */
   public static final NoOpBiCallback defaultCallback = new NoOpBiCallback(0);
   public static final NoOpBiCallback alternateCallback = new NoOpBiCallback(1);
   public final int mode;

   public NoOpBiCallback(int mode) {
      super(2);
      this.mode = mode;
   }

   @Override
   public final Object invoke(Object arg1, Object arg2) {
      switch(this.mode) {
         case 0:
            ButtonActionType action = (ButtonActionType)arg1;
            FadeOverlayView overlay = (FadeOverlayView)arg2;
            // The first argument is checked before the second, so when both are null the error
            // names parameter 0. Intrinsics throws on a null value, so the throw null after it is
            // not reached.
            if (action == null) {
               Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
               throw null;
            } else if (overlay == null) {
               Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
               throw null;
            } else {
               return Unit.INSTANCE;
            }
         case 1:
            ButtonActionType actionType = (ButtonActionType)arg1;
            FadeOverlayView overlayView = (FadeOverlayView)arg2;
            if (actionType == null) {
               Intrinsics.checkNotNullParameter(null, "<anonymous parameter 0>");
               throw null;
            } else if (overlayView == null) {
               Intrinsics.checkNotNullParameter(null, "<anonymous parameter 1>");
               throw null;
            } else {
               return Unit.INSTANCE;
            }
         default:
            throw null;
      }
   }
}
