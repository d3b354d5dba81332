/*
 * Wraps a PhotoDamageView action as a no-argument callback: modes 0 and 2 reload its photos, and
 * mode 1 refreshes its views. The target must be a PhotoDamageView.
 */
package unnamed;

import app.accept.views.PhotoDamageView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateHandler extends Lambda implements Function0 {
   public final int mode;
   public final Object target;

   public StateHandler(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            PhotoDamageView.reloadPhotos((PhotoDamageView)this.target);
            return Unit.INSTANCE;
         case 1:
            PhotoDamageView.refreshViews((PhotoDamageView)this.target);
            return Unit.INSTANCE;
         case 2:
            PhotoDamageView.reloadPhotos((PhotoDamageView)this.target);
            return Unit.INSTANCE;
         default:
            // Any mode other than 0, 1 or 2 throws a NullPointerException.
            throw null;
      }
   }
}
