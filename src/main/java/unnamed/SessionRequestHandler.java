/*
 * Handles a Unit event for a BenefitsPresenter. Mode 0 opens a screen through the presenter's
 * navigator with a null argument, and mode 1 pops the current screen from the navigator's
 * activity. The navigator must be a BenefitsScreen, or the cast throws.
 */
package unnamed;

import app.ScreenActivity;
import app.promo.benefits.BenefitsPresenter;
import app.promo.benefits.BenefitsScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SessionRequestHandler extends Lambda implements Function1 {
   public final int mode;
   public final Object target;

   public SessionRequestHandler(int mode, Object target) {
      super(1);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke(Object arg) {
      switch(this.mode) {
         case 0: {
            Unit value = (Unit)arg;
            // The Unit argument carries no data but must not be null; Intrinsics throws and names
            // it.
            if (value == null) {
               Intrinsics.checkNotNullParameter(null, "it");
               throw null;
            } else {
               ((BenefitsScreen)((BenefitsPresenter)this.target).navigator).openScreen(null);
               return Unit.INSTANCE;
            }
         }
         case 1: {
            Unit value = (Unit)arg;
            if (value == null) {
               Intrinsics.checkNotNullParameter(null, "it");
               throw null;
            } else {
               ScreenActivity activity = ((BenefitsScreen)((BenefitsPresenter)this.target).navigator).getActivity();
               // getActivity can return null, in which case nothing is popped and Unit is still
               // returned.
               if (activity != null) {
                  activity.popScreen(true);
               }

               return Unit.INSTANCE;
            }
         }
         default:
            throw null;
      }
   }
}
