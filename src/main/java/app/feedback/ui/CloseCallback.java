package app.feedback.ui;

import java.lang.ref.WeakReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Forwards a tap on the close button to the view's current close handler, if the view is still alive. */
public final class CloseCallback extends Lambda implements Function0 {
   /**
    * Weak, so that this callback never keeps the view reachable by itself.
    */
   public final WeakReference reference;

   @Override
   public Object invoke() {
      Object view = this.reference.get();
      Function0<Unit> onCloseTapped;
      if (view != null) {
         // A cleared reference means the view is gone, and the tap is dropped.
         onCloseTapped = ((SummaryView)view).getOnCloseTapped();
         if (onCloseTapped != null) {
            onCloseTapped.invoke();
         }
      }

      return Unit.INSTANCE;
   }

   public CloseCallback(WeakReference reference) {
      super(0);
      this.reference = reference;
   }
}
