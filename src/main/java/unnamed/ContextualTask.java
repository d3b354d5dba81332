package unnamed;

import app.offer.order.BookingPresenter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * task must be a CapturedArgs. Mode 0 shows the next landings with all four captured values; mode 1
 * starts the scanner again with only second and third.
 */
public final class ContextualTask extends Lambda implements Function0 {
   public final int mode;
   public final Object task;

   public ContextualTask(int mode, Object task) {
      super(0);
      this.mode = mode;
      this.task = task;
   }

   @Override
   public final Object invoke() {
      switch(this.mode) {
         case 0:
            CapturedArgs args = (CapturedArgs)this.task;
            BookingPresenter owner = args.owner;
            BookingPresenter.startLandings(owner, args.first, args.second, args.third, args.fourth);
            return Unit.INSTANCE;
         case 1:
            CapturedArgs capturedArgs = (CapturedArgs)this.task;
            capturedArgs.owner.startScanner(capturedArgs.second, capturedArgs.third);
            return Unit.INSTANCE;
         default:
            throw null;
      }
   }
}
