/*
 * Wraps one of three ClusterSheet actions as a no-argument callback, chosen by mode: 0 refreshes
 * the sheet, 1 triggers loading cars, and 2 shows the keyboard for its search field. The target
 * must be a ClusterSheet or the cast throws.
 */
package unnamed;

import app.cluster.ClusterSheet;
import app.ui.util.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileDispatcher extends Lambda implements Function0 {
   public final int mode;
   public final Object target;

   public FileDispatcher(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            ClusterSheet.refresh((ClusterSheet)this.target, null, 1);
            return Unit.INSTANCE;
         case 1:
            ClusterSheet.triggerLoadCars((ClusterSheet)this.target);
            return Unit.INSTANCE;
         case 2:
            ViewUtilsKt.showKeyboard(ClusterSheet.getSearchField((ClusterSheet)this.target), 0, 1);
            return Unit.INSTANCE;
         default:
            // Modes outside 0 to 2 throw a NullPointerException.
            throw null;
      }
   }
}
