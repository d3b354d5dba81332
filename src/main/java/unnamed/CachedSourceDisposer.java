/*
 * Runs a deferred photo send for an acceptance flow. The captured source must be a
 * StepChangeHandler, and invoke() reads its presenterRef to find the AcceptancePresenter to act
 * on. Modes 0 and 1 run the same steps, and any other mode throws a NullPointerException through
 * throw null.
 */
package unnamed;

import app.accept.AcceptancePresenter;
import app.accept.AcceptancePresenter.StepChangeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CachedSourceDisposer extends Lambda implements Function0 {
   public final int mode;
   public final Object source;

   public CachedSourceDisposer(int mode, Object source) {
      super(0);
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            AcceptancePresenter presenter = (AcceptancePresenter)((StepChangeHandler)this.source).presenterRef.get();
            // presenterRef.get() can return null, in which case nothing is sent and Unit is still
            // returned.
            if (presenter != null) {
               AcceptancePresenter.sendPhotos(presenter);
            }

            return Unit.INSTANCE;
         case 1:
            AcceptancePresenter acceptancePresenter = (AcceptancePresenter)((StepChangeHandler)this.source).presenterRef.get();
            if (acceptancePresenter != null) {
               AcceptancePresenter.sendPhotos(acceptancePresenter);
            }

            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
