/*
 * Shows the alert held by an AlertController2 when invoked. Modes 0 and 1 run the same steps, and
 * the target must be an AlertController2.
 */
package unnamed;

import app.location.ui.AlertController2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiverCallback extends Lambda implements Function0 {
   public final int mode;
   public final Object target;

   public ReceiverCallback(int mode, Object target) {
      super(0);
      this.mode = mode;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            AlertController2 controller = (AlertController2)this.target;
            // The alert is read from the controller through getAlert at call time, so the alert
            // shown is whichever one the controller holds at that moment.
            controller.show(AlertController2.getAlert(controller));
            return Unit.INSTANCE;
         case 1:
            AlertController2 alertController = (AlertController2)this.target;
            alertController.show(AlertController2.getAlert(alertController));
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
